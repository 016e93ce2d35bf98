/*
 * Holds only the owning fragment and ignores the clicked view, so every click just closes the
 * dialog.
 */
package app.dialog;

import android.view.View;

/**
 * Cancels the noise selection dialog without changing noiseIndex.
 */
public final class NoiseDismissClickListener implements View.OnClickListener {

    public final NoiseSelectDialogFragment dialog;

    public NoiseDismissClickListener(NoiseSelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().cancel();
    }
}
