/*
 * Click handler that cancels its NumberPickerDialog without calling any adjust or progress method
 * on it.
 */
package app.dialog;

import android.view.View;

public final class ZoneCancelClickListener implements View.OnClickListener {
    public final NumberPickerDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.getDialog().cancel();
    }

    public ZoneCancelClickListener(NumberPickerDialog numberPickerDialog) {
        this.dialog = numberPickerDialog;
    }
}
