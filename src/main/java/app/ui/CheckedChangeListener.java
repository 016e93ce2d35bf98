package app.ui;

import app.dialog.NoiseDialog;
import app.equalizer.state.EqualizerState;

/**
 * Stores the noise mode picked in the noise dialog and shows it on the home screen.
 */
public final class CheckedChangeListener implements NoiseDialog.OnCheckedChangeListener {
    public final HomeFragment fragment;

    public CheckedChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(int mode) {
        EqualizerState.presetState.noiseMode = mode;
        fragment.updateNoiseText();
    }
}
