/*
 * Opens the activity's popup menu as a drop-down under its anchor view. It builds the MenuPopup
 * and its focus listener on the first click and reuses them afterwards.
 */
package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import android.view.View;

import app.equalizer.listeners.MenuPopup;

/**
 * Opens the action popup menu below the anchor view, creating it on first use.
 */
public final class PopupOpenClickListener implements View.OnClickListener {
    public final homeScreenActivity activity;

    public PopupOpenClickListener(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        homeScreenActivity host = activity;
        // The popup is cached on the activity, so the focus listener is attached only once.
        if (host.popupMenu == null) {
            host.popupMenu = new MenuPopup(host, host.new PopupCallback());
            host.popupMenu.getContentView().setOnFocusChangeListener(new PopupFocusListener(host));
        }
        host.popupMenu.setFocusable(true);
        // The popup is shifted 20 pixels right of the anchor's left edge, with no vertical offset.
        host.popupMenu.showAsDropDown(host.anchorView, 20, 0);
        host.popupMenu.update();
    }
}
