package app.dialog;

import android.view.View;

/**
 * Closes the clear dialog and reports its index as not confirmed to the listener, if any.
 */
public final class CancelOptionListener implements View.OnClickListener {

    public final ClearDialog dialog;

    public CancelOptionListener(ClearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().cancel();
        if (dialog.listener != null) dialog.listener.onConfirm(dialog.selectedIndex, false);
    }
}
