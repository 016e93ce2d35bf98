package app.ui;

import app.dialog.AlterDialog;
import app.equalizer.state.EqualizerState;
import app.core.AppState;
import app.util.DeviceUtils;

/**
 * Restores the current channel's bands from the saved original copy once the user confirms.
 */
public final class RestoreDefaultsListener implements AlterDialog.AlterListener {
    public final EqFragment fragment;

    public RestoreDefaultsListener(EqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionChanged(int optionIndex, boolean result) {
        EqFragment fragment = this.fragment;
        // A declined dialog changes nothing.
        if (result) {
            // All 31 bands copy frequency, bandwidth, gain, filter type and enabled flag field by
            // field. Each band's level limit is reset to 600.
            for (int i = 0; i < 31; i++) {
                EqualizerState.channelStates[AppState.channelIndex]
                        .bands[i].freq = EqualizerState.originalChannels[AppState
                        .channelIndex].bands[i].freq;
                EqualizerState.channelStates[AppState.channelIndex]
                        .bands[i].bandwidth = EqualizerState.originalChannels[AppState
                        .channelIndex].bands[i].bandwidth;
                EqualizerState.channelStates[AppState.channelIndex]
                        .bands[i].gain = EqualizerState.originalChannels[AppState
                        .channelIndex].bands[i].gain;
                EqualizerState.channelStates[AppState.channelIndex]
                        .bands[i].filterType = EqualizerState.originalChannels[AppState
                        .channelIndex].bands[i].filterType;
                EqualizerState.channelStates[AppState.channelIndex]
                        .bands[i].enabled = EqualizerState.originalChannels[AppState
                        .channelIndex].bands[i].enabled;
                AppState.levelLimits[AppState.channelIndex][i] = 600;
            }
            // Committed only after every band is copied, then the status is redrawn.
            DeviceUtils.commitChannel(13);
            fragment.updateStatus();
        }
    }
}
