/*
 * Receives each new value from the delay dialog, stores it as the current channel's delay, and
 * relabels that channel's horn button using the fragment's selected mode.
 */
package app.ui;

import app.dialog.SetDelayDialog;
import app.equalizer.state.EqualizerState;
import app.util.DeviceUtils;
import app.state.AppState;

public final class DelayChangeListener implements SetDelayDialog.OnDelayChangeListener {
    public final DelayFragment fragment;

    @Override
    public final void onValueChanged(int i) {
        DelayFragment delayFragment = this.fragment;
        EqualizerState.channelStates[AppState.currentChannel].delay = i;
        // The button is found from the channel's active horn, so currentChannel must already point
        // at the tapped horn.
        delayFragment.hornButtons[DeviceUtils.hornIndexOf(AppState.activeHorns[AppState.currentChannel])].setText(String.valueOf(DeviceUtils.hornLabel(delayFragment.selectedMode, i)));
        DeviceUtils.sendDelay();
        delayFragment.updateHornVisibility();
    }

    public DelayChangeListener(DelayFragment delayFragment) {
        this.fragment = delayFragment;
    }
}
