/*
 * On a positive dialog result, copies the current channel's 31 bands back from
 * EqualizerState.originalChannels. It then calls DeviceUtils.sendChannelParam(13) and refreshes
 * the owning EqFragment.
 */
package app.ui;

import app.dialog.AlterDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

public final class RestoreDefaultsListener implements AlterDialog.AlterListener {
    public final EqFragment fragment;

    public RestoreDefaultsListener(EqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionChanged(int optionIndex, boolean result) {
        EqFragment fragment = this.fragment;
        if (result) {
            // All 31 bands copy frequency, bandwidth, gain, filter type and bypass field by field.
            // Each band's saved reset gain is cleared to 600.
            for (int i = 0; i < 31; i++) {
                // Five fields per band are copied back: gainLow, gainHigh, gainMid, freqLow and
                // freqHigh.
                EqualizerState.channelStates[AppState.currentChannel]
                        .bands[i].gainLow = EqualizerState.originalChannels[AppState
                        .currentChannel].bands[i].gainLow;
                EqualizerState.channelStates[AppState.currentChannel]
                        .bands[i].gainHigh = EqualizerState.originalChannels[AppState
                        .currentChannel].bands[i].gainHigh;
                EqualizerState.channelStates[AppState.currentChannel]
                        .bands[i].gainMid = EqualizerState.originalChannels[AppState
                        .currentChannel].bands[i].gainMid;
                EqualizerState.channelStates[AppState.currentChannel]
                        .bands[i].freqLow = EqualizerState.originalChannels[AppState
                        .currentChannel].bands[i].freqLow;
                EqualizerState.channelStates[AppState.currentChannel]
                        .bands[i].freqHigh = EqualizerState.originalChannels[AppState
                        .currentChannel].bands[i].freqHigh;
                AppState.resetGains[AppState.currentChannel][i] = 600;
            }
            // The device update and the status redraw run once, after all 31 bands are restored.
            DeviceUtils.sendChannelParam(13);
            fragment.updateStatus();
        }
    }
}
