/*
 * Asks the home screen activity to refresh its state only when the mode dialog confirms index 1.
 * Any other index, and any unconfirmed change, is ignored.
 */
package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import app.dialog.ModeSelectDialog;

/**
 * Refreshes the home screen when the second option is confirmed.
 */
public final class ModeChangeListener implements ModeSelectDialog.ValueChangeListener {
    public final homeScreenActivity activity;

    public ModeChangeListener(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChanged(int index, boolean confirmed) {
        homeScreenActivity host = activity;
        // Both conditions must hold. For example, (1, true) refreshes, while (1, false) and (0,
        // true) return without doing anything.
        if (confirmed && index == 1) {
            host.refreshState();
        }
    }
}
