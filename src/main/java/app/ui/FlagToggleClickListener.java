/*
 * Sends command 160 with value 1 on a click, unless HoldStartListener has set isFast, in which
 * case the click only clears that flag and sends nothing.
 */
package app.ui;

import android.view.View;

import app.comm.StatsReporter;

public final class FlagToggleClickListener implements View.OnClickListener {
    public final MusicInfoFragment owner;

    public FlagToggleClickListener(MusicInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        MusicInfoFragment fragment = owner;
        if (fragment.isFast) {
            fragment.isFast = false;
        } else {
            StatsReporter.sendCommand(160, 1);
        }
    }
}
