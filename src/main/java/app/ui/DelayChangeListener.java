package app.ui;

import java.util.Objects;

import app.dialog.SetDelayDialog;
import app.equalizer.state.EqualizerState;
import app.util.DeviceUtils;
import app.state.AppState;

public final class DelayChangeListener implements SetDelayDialog.OnDelayChangeListener {
    public final ManualEqFragment fragment;

    @Override
    public final void onValueChanged(int i) {
        ManualEqFragment manualEqFragment = this.fragment;
        Objects.requireNonNull(manualEqFragment);
        // Stores the delay on the current channel, then relabels that channel's horn button with
        // the value converted for the selected mode, then sends.
        EqualizerState.channelStates[AppState.currentChannel].delay = i;
        manualEqFragment.hornButtons[DeviceUtils.hornIndexOf(AppState.activeHorns[AppState.currentChannel])].setText(String.valueOf(DeviceUtils.hornLabel(manualEqFragment.selectedMode, i)));
        DeviceUtils.sendDelay();
        manualEqFragment.updateHornVisibility();
    }

    public DelayChangeListener(ManualEqFragment manualEqFragment) {
        this.fragment = manualEqFragment;
    }
}
