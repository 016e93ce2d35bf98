package app.ui;

import CustomView.CirclePicView;

import android.widget.TextView;

import java.util.Objects;

import app.state.AppState;
import app.equalizer.state.EqualizerState;

public final class CirclePicListener implements CirclePicView.CircleValueListener {
    public final HomeFragment fragment;

    public CirclePicListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onCircleValueChanged(CirclePicView circlePicView, int i) {
        HomeFragment homeFragment = this.fragment;
        Objects.requireNonNull(homeFragment);
        // The volume is stored raw and shown halved: a stored 45 displays as "22.5".
        EqualizerState.presetState.gainOffset = i;
        // Marks the volume as changed and restarts the counter from 0.
        AppState.volumeChanged = true;
        AppState.volumeCounter = 0;
        TextView textView = homeFragment.mainVolumeText;
        double d = EqualizerState.presetState.gainOffset;
        Double.isNaN(d);
        Double.isNaN(d);
        Double.isNaN(d);
        textView.setText(String.valueOf(d / 2.0d));
    }
}
