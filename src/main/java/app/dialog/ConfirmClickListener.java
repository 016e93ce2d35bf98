/*
 * Confirm handler for AlterDialog: it cancels the dialog first, then, if a listener is set,
 * reports the dialog's option with true.
 */
package app.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    public final AlterDialog dialog;

    public ConfirmClickListener(AlterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.getDialog().cancel();
        if (dialog.listener != null) dialog.listener.onOptionChanged(dialog.option, true);
    }
}
