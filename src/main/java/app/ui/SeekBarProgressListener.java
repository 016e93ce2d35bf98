package app.ui;

import android.view.View;

import CustomView.HorizontalProgressSeekBar;

import app.state.AppState;

/**
 * On the mixer rows' seek bars: the bar's tag is the row index.
 */
public final class SeekBarProgressListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {
    public final MixerFragment fragment;

    public SeekBarProgressListener(MixerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(View bar, int value) {
        int row = (Integer) bar.getTag();
        AppState.currentMixer = row;
        fragment.setValue(AppState.currentChannel, value, row);
        fragment.updateLevels();
    }
}
