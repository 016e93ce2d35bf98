/*
 * Confirmation listener that toggles the current channel between bypassed and active EQ. Bypassing
 * saves each band's gainMid into savedChannels and sets every gainMid to 600. Restoring copies the
 * saved values back. Either way the bypass button swaps its text and background, and the bands,
 * device and display are refreshed. A declined dialog does nothing.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import com.cyvotra.EL_PA6_8.R;
import app.util.DeviceUtils;
import app.state.AppState;
import app.dialog.AlterDialog;
import app.equalizer.state.EqualizerState;

public final class ManualEqRestoreListener implements AlterDialog.AlterListener {
    public final manualEQActivity activity;

    @Override
    public final void onOptionChanged(int option, boolean confirmed) {
        manualEQActivity obj = this.activity;
        if (confirmed) {
            // Read once so the branch tests the state before the flag is flipped.
            boolean wasEnabled = obj.eqEnabled;
            if (wasEnabled) {
                obj.eqEnabled = false;
                for (int band = 0; band < 31; band++) {
                    // Only gainMid is saved, and frequency, type and Q are left untouched during
                    // bypass.
                    EqualizerState.savedChannels[AppState.currentChannel].bands[band].gainMid = EqualizerState.channelStates[AppState.currentChannel].bands[band].gainMid;
                }
                for (int band = 0; band < 31; band++) {
                    // Every band gets the same value 600, while savedChannels keeps the earlier
                    // gains for restoring.
                    EqualizerState.channelStates[AppState.currentChannel].bands[band].gainMid = 600;
                }
                obj.bypassButton.setText((int) R.string.Restore_EQ);
                obj.bypassButton.setBackgroundResource(R.drawable.btn_manual_normal);
            } else if (!wasEnabled) {
                obj.eqEnabled = true;
                for (int band = 0; band < 31; band++) {
                    // Copies whatever savedChannels holds; if no bypass has been done, those are
                    // values from another source.
                    EqualizerState.channelStates[AppState.currentChannel].bands[band].gainMid = EqualizerState.savedChannels[AppState.currentChannel].bands[band].gainMid;
                }
                obj.bypassButton.setText((int) R.string.Bypass_EQ);
                obj.bypassButton.setBackgroundResource(R.drawable.btn_manual_press);
            }
            // Band views are refreshed before the send, and the whole band set goes to the device
            // in one call.
            obj.updateBands();
            DeviceUtils.sendChannelParam(DeviceUtils.ALL_BANDS);
            obj.updateEqDisplay();
            obj.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], obj.scrollType);
        }
    }

    public ManualEqRestoreListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
