/*
 * Hand-setting handler for BleSettingDialog: it writes bleMode 0 into the shared preset state,
 * which the dialog shows by pressing the hand button, and then cancels the dialog.
 */
package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

public
class HandSettingClickListener implements View.OnClickListener {

    public final BleSettingDialog dialog;

    public HandSettingClickListener(BleSettingDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {

        EqualizerState.presetState.bleMode = 0;
        dialog.getDialog().cancel();
    }
}
