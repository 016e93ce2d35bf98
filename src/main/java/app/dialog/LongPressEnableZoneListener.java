/*
 * Repeat callback for a held LongClickButton that calls adjustValue(true) on its
 * NumberPickerDialog once per repeat, like ZoneEnableClickListener's single click.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class LongPressEnableZoneListener implements LongClickButton.LongClickRepeatListener {
    public final NumberPickerDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.adjustValue(true);
    }

    public LongPressEnableZoneListener(NumberPickerDialog numberPickerDialog) {
        this.dialog = numberPickerDialog;
    }
}
