/*
 * Stores the dial position as the preset gain offset, flags the volume as changed with its counter
 * reset, and shows half the raw value, so 15 displays as 7.5.
 */
package app.ui;

import CustomView.CirclePicView;

import app.state.AppState;
import app.equalizer.state.EqualizerState;

public final class MainVolumeDialListener implements CirclePicView.CircleValueListener {
    public final HomeFragment fragment;

    public MainVolumeDialListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onCircleValueChanged(CirclePicView circlePicView, int value) {
        EqualizerState.presetState.gainOffset = value;
        AppState.volumeChanged = true;
        AppState.volumeCounter = 0;
        this.fragment.mainVolumeText.setText(String.valueOf(EqualizerState.presetState.gainOffset / 2.0d));
    }
}
