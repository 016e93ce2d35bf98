/*
 * Click handler that cancels its InputSourceDialog and leaves the shared preset unchanged, unlike
 * TagChoiceClickListener.
 */
package app.dialog;

import android.view.View;

public final class SheetCancelClickListener implements View.OnClickListener {
    public final InputSourceDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.getDialog().cancel();
    }

    public SheetCancelClickListener(InputSourceDialog inputSourceDialog) {
        this.dialog = inputSourceDialog;
    }
}
