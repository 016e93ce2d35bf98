/*
 * Each click flips EqualizerState.presetDefaults.mode, turning 0 into 1 and any other value into
 * 0. It then sends command 162 with value 2 and redraws the owning MusicInfoFragment.
 */
package app.ui;

import android.view.View;

import app.equalizer.state.ChannelState;
import app.equalizer.state.EqualizerState;
import app.comm.StatsReporter;

public final class ToggleFlagAndRefreshListener implements View.OnClickListener {
    public final MusicInfoFragment owner;

    public ToggleFlagAndRefreshListener(MusicInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        MusicInfoFragment fragment = owner;
        ChannelState channelState = EqualizerState.presetDefaults;
        channelState.mode = (channelState.mode == 0) ? 1 : 0;

        StatsReporter.sendCommand(162, 2);
        fragment.updateDisplay();
    }
}
