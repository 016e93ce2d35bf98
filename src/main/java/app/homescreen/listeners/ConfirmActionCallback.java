/*
 * Handles the restore-factory dialog. On a confirmed choice it reports the event through
 * StatsReporter and starts a background thread that runs ResetFlagRunnable against the same
 * activity. A declined choice does nothing.
 */
package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import app.comm.StatsReporter;
import app.dialog.RestoreFactoryDialog;

/**
 * Handles confirmation of the restore-factory dialog.
 */
public final class ConfirmActionCallback implements RestoreFactoryDialog.RestoreListener {
    public final homeScreenActivity activity;

    public ConfirmActionCallback(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(boolean confirmed) {
        homeScreenActivity host = activity;
        if (confirmed) {
            StatsReporter.restoreFactory();
            StatsReporter.restoreFactory();
            // The reset runs on a new thread, so onConfirm returns before the busy flag is
            // cleared.
            new Thread(new ResetFlagRunnable(host)).start();
        }
    }
}
