package app.dialog;

import android.view.View;

/**
 * Cancels the noise selection dialog without changing noiseIndex.
 */
public final class DismissClickListener2 implements View.OnClickListener {

    public final NoiseSelectDialogFragment dialog;

    public DismissClickListener2(NoiseSelectDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().cancel();
    }
}
