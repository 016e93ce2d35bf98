/*
 * Click handler for a filter dialog choice that passes the clicked view's Integer tag to the
 * dialog's listener, if one is set, then cancels the dialog in either case.
 */
package app.dialog;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final FilterDialogFragment dialog;

    @Override
    public final void onClick(View v) {
        if (dialog.listener != null) {
            dialog.listener.onValueChanged(((Integer) v.getTag()).intValue());
        }
        this.dialog.getDialog().cancel();
    }

    public ChoiceClickListener(FilterDialogFragment filterDialogFragment) {
        this.dialog = filterDialogFragment;
    }
}
