/*
 * Confirmation listener for resetting the current channel's bands. On confirm it copies all five
 * fields of each band from the originalChannels snapshot. It also sets that band's resetGains
 * entry to 600, sends every band once, and refreshes the bands and EQ view. A declined dialog
 * changes nothing, and the option argument is ignored.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import app.util.DeviceUtils;
import app.state.AppState;
import app.dialog.AlterDialog;
import app.equalizer.state.EqualizerState;

public final class ManualEqResetListener implements AlterDialog.AlterListener {
    public final manualEQActivity activity;

    @Override
    public final void onOptionChanged(int option, boolean confirmed) {
        manualEQActivity obj = this.activity;
        if (confirmed) {
            // Assumes the current channel has at least 31 bands in both channelStates and
            // originalChannels; fewer would throw ArrayIndexOutOfBoundsException.
            for (int band = 0; band < 31; band++) {
                EqualizerState.channelStates[AppState.currentChannel].bands[band].freqLow = EqualizerState.originalChannels[AppState.currentChannel].bands[band].freqLow;
                EqualizerState.channelStates[AppState.currentChannel].bands[band].freqHigh = EqualizerState.originalChannels[AppState.currentChannel].bands[band].freqHigh;
                EqualizerState.channelStates[AppState.currentChannel].bands[band].gainLow = EqualizerState.originalChannels[AppState.currentChannel].bands[band].gainLow;
                EqualizerState.channelStates[AppState.currentChannel].bands[band].gainMid = EqualizerState.originalChannels[AppState.currentChannel].bands[band].gainMid;
                EqualizerState.channelStates[AppState.currentChannel].bands[band].gainHigh = EqualizerState.originalChannels[AppState.currentChannel].bands[band].gainHigh;
                // The same value, 600, is written for every band whatever value was restored.
                AppState.resetGains[AppState.currentChannel][band] = 600;
            }
            // One send after the loop covers all bands, rather than one send per band.
            DeviceUtils.sendChannelParam(DeviceUtils.ALL_BANDS);
            obj.updateBands();
            obj.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], obj.scrollType);
        }
    }

    public ManualEqResetListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
