/*
 * Click handler for the octave buttons: it forwards the clicked view's Integer tag to the dialog's
 * listener, then cancels the dialog.
 */
package app.dialog;

import android.view.View;

public final class OctaveButtonListener implements View.OnClickListener {
    public final OctaveSelectDialog dialog;

    public OctaveButtonListener(OctaveSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The tag is the slope index 0..8.
        this.dialog.listener.onOctaveSelected((Integer) v.getTag());
        this.dialog.getDialog().cancel();
    }
}
