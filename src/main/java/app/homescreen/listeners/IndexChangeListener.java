package app.homescreen.listeners;

import activity.main.homeScreenActivity;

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
        // Stored as given, whatever hasChange is.
        int maxVal = homeScreenActivity.tabCount;
        EqualizerState.presetState.currentIndex = value;
    }
}
