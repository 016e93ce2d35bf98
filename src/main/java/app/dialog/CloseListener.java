/*
 * Cancels the dialog of the output-type fragment passed in at construction, on every click of its
 * view.
 */
package app.dialog;

import android.view.View;

public final class CloseListener implements View.OnClickListener {
    public final OutputTypeDialog dialog;

    public CloseListener(OutputTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getDialog().cancel();
    }
}
