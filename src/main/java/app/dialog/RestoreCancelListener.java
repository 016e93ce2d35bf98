package app.dialog;

import android.view.View;

/**
 * Cancels the dynamic bass dialog without changing selectedNoise.
 */
public final class RestoreCancelListener implements View.OnClickListener {

    public final NoiseSelectDialog dialog;

    public RestoreCancelListener(NoiseSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().cancel();
    }
}
