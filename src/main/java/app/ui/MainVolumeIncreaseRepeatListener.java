/*
 * Forwards each hold repeat of the main volume plus button to HomeFragment.adjustMainVolume(true),
 * the same call a single tap makes.
 */
package app.ui;

import CustomView.LongClickButton;

/**
 * Main volume "+" held: one step up per repeat.
 */
public final class MainVolumeIncreaseRepeatListener implements LongClickButton.LongClickRepeatListener {
    public final HomeFragment fragment;

    public MainVolumeIncreaseRepeatListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRepeat() {
        fragment.adjustMainVolume(true);
    }
}
