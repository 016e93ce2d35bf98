/*
 * Cancels the dialog of the octave-selection fragment it was built with whenever the bound view is
 * clicked.
 */
package app.dialog;

import android.view.View;

public final class CancelListener implements View.OnClickListener {
    public final OctaveSelectDialog dialog;

    public CancelListener(OctaveSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.getDialog().cancel();
    }
}
