/*
 * Repeat callback for a held LongClickButton that makes one adjustValue(false) call on its
 * NumberPickerDialog per repeat.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class ZoneLongPressDisableListener implements LongClickButton.LongClickRepeatListener {
    public final NumberPickerDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.adjustValue(false);
    }

    public ZoneLongPressDisableListener(NumberPickerDialog numberPickerDialog) {
        this.dialog = numberPickerDialog;
    }
}
