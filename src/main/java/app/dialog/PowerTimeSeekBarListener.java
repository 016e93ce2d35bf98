/*
 * Seek bar callback for PowerTimeDialog. Each progress change is written into
 * presetState.powerTime first, so the state already holds the new value when refreshLabel runs.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;

import android.view.View;

import app.equalizer.state.EqualizerState;

/**
 * Stores the bar position as presetState.powerTime and redraws the label.
 */
public final class PowerTimeSeekBarListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {

    public final PowerTimeDialog dialog;

    public PowerTimeSeekBarListener(PowerTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onProgressChanged(View bar, int progress) {
        EqualizerState.presetState.powerTime = progress;
        dialog.refreshLabel();
    }
}
