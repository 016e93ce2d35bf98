package app.homescreen.listeners;

import Employservice.EmployService;

import activity.main.homeScreenActivity;

import android.view.View;

import app.data.PlaylistStore;

/**
 * Starts playback, or stops the service and updates the playback UI when it is busy.
 */
public final class ServiceToggleClickListener implements View.OnClickListener {
    public final homeScreenActivity activity;

    public ServiceToggleClickListener(homeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        homeScreenActivity host = activity;
        // The busy flag picks the action: idle starts playback, busy stops the service.
        if (!PlaylistStore.busy) {
            host.startPlayback();
        } else {
            // The busy flag is not cleared here; ResetFlagRunnable clears it.
            EmployService.stop();
            host.updatePlayback(false);
        }
    }
}
