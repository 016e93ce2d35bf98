/*
 * Click handler that calls adjustValue(true) on its SeekBarDialog, the same step
 * SeekBarHoldIncreaseListener repeats while a button is held.
 */
package app.dialog;

import android.view.View;

public final class PassEnableClickListener implements View.OnClickListener {
    public final SeekBarDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.adjustValue(true);
    }

    public PassEnableClickListener(SeekBarDialog seekBarDialog) {
        this.dialog = seekBarDialog;
    }
}
