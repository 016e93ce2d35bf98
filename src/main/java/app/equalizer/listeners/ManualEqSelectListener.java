/*
 * Octave listener that stores the chosen octave as the current channel's high-pass slope, sends
 * only that parameter, refreshes the filter views and redraws the EQ view. It receives the pick
 * from the dialog opened by ManualEqOctaveListener.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import app.util.DeviceUtils;
import app.state.AppState;
import app.dialog.OctaveSelectDialog;
import app.equalizer.state.EqualizerState;

public final class ManualEqSelectListener implements OctaveSelectDialog.OctaveSelectListener {
    public final manualEQActivity activity;

    @Override
    public final void onOctaveSelected(int octave) {
        manualEQActivity obj = this.activity;
        EqualizerState.channelStates[AppState.currentChannel].highPassSlope = octave;
        DeviceUtils.sendChannelParam(DeviceUtils.HIGH_PASS_SLOPE);
        obj.updateFilterViews();
        obj.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], obj.scrollType);
    }

    public ManualEqSelectListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
