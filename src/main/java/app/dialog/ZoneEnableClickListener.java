/*
 * Click handler that calls adjustValue(true) on its NumberPickerDialog, the same step
 * LongPressEnableZoneListener repeats while a button is held.
 */
package app.dialog;

import android.view.View;

public final class ZoneEnableClickListener implements View.OnClickListener {
    public final NumberPickerDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.adjustValue(true);
    }

    public ZoneEnableClickListener(NumberPickerDialog numberPickerDialog) {
        this.dialog = numberPickerDialog;
    }
}
