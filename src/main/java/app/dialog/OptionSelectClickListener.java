package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

/**
 * Stores the clicked button's Integer tag as selectedNoise only when a listener is registered. The
 * dialog always closes.
 */
public final class OptionSelectClickListener implements View.OnClickListener {

    public final NoiseSelectDialog dialog;

    public OptionSelectClickListener(NoiseSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            EqualizerState.presetState.selectedNoise = (int) v.getTag();
        }
        dialog.getDialog().cancel();
    }
}
