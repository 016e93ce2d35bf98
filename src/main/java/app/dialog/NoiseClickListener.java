package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

/**
 * Stores the clicked button's Integer tag as noiseIndex, reports it to the listener if one is set,
 * then closes the dialog.
 */
public final class NoiseClickListener implements View.OnClickListener {

    public final NoiseSelectDialogFragment dialog;

    public NoiseClickListener(NoiseSelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int selection = (int) v.getTag();
        EqualizerState.presetState.noiseIndex = selection;
        if (dialog.listener != null) {
            dialog.listener.apply(selection, true);
        }
        dialog.getDialog().cancel();
    }
}
