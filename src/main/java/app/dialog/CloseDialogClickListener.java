/*
 * Click handler that cancels an AlterDialog and then, if its listener is set, reports the dialog's
 * current option to it with the flag false.
 */
package app.dialog;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final AlterDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.getDialog().cancel();
        if (dialog.listener != null) {
            dialog.listener.onOptionChanged(dialog.option, false);
        }
    }

    public CloseDialogClickListener(AlterDialog alterDialog) {
        this.dialog = alterDialog;
    }
}
