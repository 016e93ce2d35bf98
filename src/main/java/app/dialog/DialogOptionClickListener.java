package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final SensitivityDialog dialog;

    @Override
    public final void onClick(View v) {
        SensitivityDialog destroyDialog = this.dialog;

        // Stored before refreshSelection so the refresh shows the new choice, then the dialog
        // closes.
        EqualizerState.presetState.selectedOption = ((Integer) v.getTag()).intValue();
        destroyDialog.refreshSelection();

        this.dialog.dismiss();
    }

    public DialogOptionClickListener(SensitivityDialog destroyDialog) {
        this.dialog = destroyDialog;
    }
}
