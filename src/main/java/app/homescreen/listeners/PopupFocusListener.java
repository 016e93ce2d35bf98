package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import android.view.View;

/**
 * Focus change listener attached to the popup menu content view. Dismisses
 * the popup when it loses focus.
 */
public final class PopupFocusListener implements View.OnFocusChangeListener {
    public final homeScreenActivity activity;

    public PopupFocusListener(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        homeScreenActivity host = activity;
        // Only losing focus dismisses; gaining focus leaves the popup shown.
        if (!hasFocus) {
            host.popupMenu.dismiss();
        }
    }
}
