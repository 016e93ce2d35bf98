/*
 * Click handler that calls adjustValue(false) on its SeekBarDialog; PassEnableClickListener is the
 * increasing counterpart.
 */
package app.dialog;

import android.view.View;

public final class PassDisableClickListener implements View.OnClickListener {
    public final SeekBarDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.adjustValue(false);
    }

    public PassDisableClickListener(SeekBarDialog seekBarDialog) {
        this.dialog = seekBarDialog;
    }
}
