/*
 * Decrease button of SetDelayDialog: each click calls adjustValue(false) on the dialog it was
 * built with.
 */
package app.dialog;

import android.view.View;

public final class DelayDecreaseClickListener implements View.OnClickListener {
    public final SetDelayDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.adjustValue(false);
    }

    public DelayDecreaseClickListener(SetDelayDialog setDelayDialog) {
        this.dialog = setDelayDialog;
    }
}
