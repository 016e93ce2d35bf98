/*
 * Works like FlagToggleClickListener: a click after held repeats only clears isFast, and any other
 * click sends command 160 with value 1.
 */
package app.ui;

import android.view.View;

import app.comm.StatsReporter;

public final class FlagToggleSecondClickListener implements View.OnClickListener {
    public final MusicInfoFragment owner;

    public FlagToggleSecondClickListener(MusicInfoFragment fragment) {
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
