/*
 * Started on its own thread by ConfirmActionCallback. It clears PlaylistStore's shared busy flag,
 * then tells the activity to update playback with false.
 */
package app.homescreen.listeners;

import activity.main.homeScreenActivity;

import app.data.PlaylistStore;

/**
 * Clears the busy flag and refreshes the playback UI.
 */
public final class ResetFlagRunnable implements Runnable {
    public final homeScreenActivity activity;

    public ResetFlagRunnable(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        homeScreenActivity host = activity;
        PlaylistStore.busy = false;
        host.updatePlayback(false);
    }
}
