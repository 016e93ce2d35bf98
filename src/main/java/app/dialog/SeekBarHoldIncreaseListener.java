/*
 * Repeat callback for a held LongClickButton that calls adjustValue(true) on its SeekBarDialog
 * once per repeat, like PassEnableClickListener's single click.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class SeekBarHoldIncreaseListener implements LongClickButton.LongClickRepeatListener {
    public final SeekBarDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.adjustValue(true);
    }

    public SeekBarHoldIncreaseListener(SeekBarDialog seekBarDialog) {
        this.dialog = seekBarDialog;
    }
}
