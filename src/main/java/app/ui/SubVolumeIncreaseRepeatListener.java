package app.ui;

import CustomView.LongClickButton;

/**
 * Callback fired while a {@link LongClickButton} is held.
 * Calls {@link HomeFragment#adjustSubVolume(boolean)} with {@code true}.
 */
public final class SubVolumeIncreaseRepeatListener implements LongClickButton.LongClickRepeatListener {

    public SubVolumeIncreaseRepeatListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;

    /**
     * Runs on every repeat while the button is held. Each repeat makes one adjustSubVolume(true)
     * call.
     */
    @Override
    public final void onRepeat() {
        this.fragment.adjustSubVolume(true);
    }
}
