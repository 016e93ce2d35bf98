/*
 * On click, cancels the dialog of the name-entry fragment given at construction, without reading
 * or saving input.
 */
package app.dialog;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final NameDialog dialog;

    public DismissListener(NameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getDialog().cancel();
    }
}
