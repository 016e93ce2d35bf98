package app.dialog;

import android.view.View;

/**
 * Closes the clear dialog, then reports its index as confirmed to the listener, if any.
 */
public final class ClearConfirmClickListener implements View.OnClickListener {

    public final ClearDialog dialog;

    public ClearConfirmClickListener(ClearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().cancel();
        if (dialog.listener != null) dialog.listener.onConfirm(dialog.selectedIndex, true);
    }
}
