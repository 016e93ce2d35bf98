/*
 * Exit button of SetDelayDialog: a click cancels the dialog's underlying Dialog, which also
 * dismisses it.
 */
package app.dialog;

import android.view.View;

public final class DelayExitListener implements View.OnClickListener {
    public final SetDelayDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.getDialog().cancel();
    }

    public DelayExitListener(SetDelayDialog setDelayDialog) {
        this.dialog = setDelayDialog;
    }
}
