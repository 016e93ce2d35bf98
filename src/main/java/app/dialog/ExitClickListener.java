/*
 * Exit handler for BleSettingDialog: it cancels the dialog and leaves presetState.bleMode as it
 * was.
 */
package app.dialog;

import android.view.View;

public
class ExitClickListener implements View.OnClickListener {

    public final BleSettingDialog dialog;

    public ExitClickListener(BleSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.getDialog().cancel();
    }
}
