/*
 * On each change of the source-level bar, writes the value as text in the dialog and, only when
 * the dialog has a listener, stores it as the shared preset's sourceLevel; the listener itself is
 * never called here.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;

import android.view.View;

import app.equalizer.state.EqualizerState;

public final class SeekBarChangeListener implements HorizontalProgressSeekBar.OnSeekBarChangeListener {
    public final SourceLevelDialog dialog;

    @Override
    public final void onProgressChanged(View seekBar, int progress) {
        SourceLevelDialog sourceLevelDialog = this.dialog;
        sourceLevelDialog.valueText.setText(String.valueOf(progress));
        if (sourceLevelDialog.listener != null) {
            EqualizerState.presetState.sourceLevel = progress;
        }
    }

    public SeekBarChangeListener(SourceLevelDialog sourceLevelDialog) {
        this.dialog = sourceLevelDialog;
    }
}
