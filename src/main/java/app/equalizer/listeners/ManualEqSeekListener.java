/*
 * Filter-dialog value listener that stores the chosen value as the current channel's high-pass
 * type and sends only that parameter to the device. It then refreshes the filter views and redraws
 * the EQ view with the activity's scroll type.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import app.util.DeviceUtils;
import app.state.AppState;
import app.dialog.FilterDialogFragment;
import app.equalizer.state.EqualizerState;

public final class ManualEqSeekListener implements FilterDialogFragment.ValueListener {
    public final manualEQActivity activity;

    @Override
    public final void onValueChanged(int value) {
        manualEQActivity obj = this.activity;
        EqualizerState.channelStates[AppState.currentChannel].highPassType = value;
        DeviceUtils.sendChannelParam(DeviceUtils.HIGH_PASS_TYPE);
        obj.updateFilterViews();
        obj.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], obj.scrollType);
    }

    public ManualEqSeekListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
