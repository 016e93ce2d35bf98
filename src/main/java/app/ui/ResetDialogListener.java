/*
 * Handles a ResetDialog choice by switching DeviceUtils between linked and unlinked mode and
 * redrawing the owning OutputFragment.
 */
package app.ui;

import android.content.Intent;

import app.dialog.ResetDialog;
import app.data.PlaylistStore;
import app.comm.StatsReporter;
import app.state.AppState;
import app.util.DeviceUtils;

public final class ResetDialogListener implements ResetDialog.ResetListener {
    public final OutputFragment owner;

    public ResetDialogListener(OutputFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChoice(int which, boolean confirmed) {
        OutputFragment fragment = owner;
        // A dialog that is not confirmed changes nothing.
        if (confirmed) {
            boolean linked;
            // Choice 0 selects linked mode; every other index selects unlinked.
            if (which == 0) {
                linked = true;
            } else {
                linked = false;
            }
            DeviceUtils.setLinkedMode(linked);
            // The owner's link state is reset to false before it redraws.
            fragment.updateLinkState(false);
            fragment.refreshView();
            // Only while the amplifier is connected is the state marked modified and a notify 0
            // refresh broadcast sent.
            if (PlaylistStore.busy) {
                AppState.modified = true;
                StatsReporter.setFlag(true);
                Intent it = new Intent();
                it.setAction("freshen_BroadcastReceiver");
                it.putExtra("notify", 0);
                fragment.context.sendBroadcast(it);
            }
        }
    }
}
