package app.dialog;

import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final AlterDialog dialog;

    @Override
    public final void onClick(View v) {
        AlterDialog destroyDialog = this.dialog;
        // Cancels before notifying, and always reports false with the current option; the listener
        // may be null.
        destroyDialog.getDialog().cancel();
        if (destroyDialog.listener != null) {
            destroyDialog.listener.onOptionChanged(destroyDialog.option, false);
        }
    }

    public CloseDialogClickListener(AlterDialog alterDialog) {
        this.dialog = alterDialog;
    }
}
