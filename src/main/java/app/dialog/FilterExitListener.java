/*
 * Click handler that ignores the clicked view and cancels the owning FilterDialogFragment's
 * dialog, the only object it keeps.
 */
package app.dialog;

import android.view.View;

public final class FilterExitListener implements View.OnClickListener {
    public final FilterDialogFragment dialog;

    public FilterExitListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.getDialog().cancel();
    }
}
