/*
 * Click handler for a sensitivity choice: stores the view's Integer tag as the shared preset's
 * selected option, asks the dialog to redraw its selection, then dismisses it.
 */
package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final SensitivityDialog dialog;

    @Override
    public final void onClick(View v) {
        EqualizerState.presetState.selectedOption = ((Integer) v.getTag()).intValue();
        dialog.refreshSelection();

        this.dialog.dismiss();
    }

    public DialogOptionClickListener(SensitivityDialog dialog) {
        this.dialog = dialog;
    }
}
