/*
 * Click handler for the automatic button of BleSettingDialog: it sets the shared preset's bleMode
 * to 1 and then cancels the dialog.
 */
package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

public
class AutomaticClickListener implements View.OnClickListener {

    public final BleSettingDialog dialog;

    public AutomaticClickListener(BleSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        EqualizerState.presetState.bleMode = 1;
        dialog.getDialog().cancel();
    }
}
