/*
 * Copies the index chosen in the index-select dialog into the shared preset state, whether or not
 * the dialog reports a change.
 */
package app.homescreen.listeners;

import app.dialog.IndexSelectDialog;
import app.equalizer.state.EqualizerState;

/**
 * Stores the selected index in the preset state.
 */
public final class IndexChangeListener implements IndexSelectDialog.IndexSelectListener {
    public static final IndexChangeListener instance = new IndexChangeListener();

    public IndexChangeListener() {
    }

    @Override
    public void onIndexChanged(int value, boolean hasChange) {
        EqualizerState.presetState.currentIndex = value;
    }
}
