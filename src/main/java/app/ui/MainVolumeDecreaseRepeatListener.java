/*
 * Forwards each hold repeat of the main volume minus button to
 * HomeFragment.adjustMainVolume(false), the same call a single tap makes.
 */
package app.ui;

import CustomView.LongClickButton;

/**
 * Main volume "-" held: one step down per repeat.
 */
public final class MainVolumeDecreaseRepeatListener implements LongClickButton.LongClickRepeatListener {
    public final HomeFragment fragment;

    public MainVolumeDecreaseRepeatListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRepeat() {
        fragment.adjustMainVolume(false);
    }
}
