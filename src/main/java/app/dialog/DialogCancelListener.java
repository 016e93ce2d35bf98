/*
 * Holds the GroupDeleteDialog it was built with, and on a click cancels that dialog's Dialog
 * without touching any other state.
 */
package app.dialog;

import android.view.View;

/**
 * Closes the delete dialog without deleting.
 */
public final class DialogCancelListener implements View.OnClickListener {
    public final GroupDeleteDialog dialog;

    public DialogCancelListener(GroupDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getDialog().cancel();
    }
}
