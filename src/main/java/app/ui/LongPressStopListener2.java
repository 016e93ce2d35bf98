package app.ui;

import CustomView.LongClickButton;

/**
 * Each repeat of a held button lowers the OutputFragment value by one adjustVolume(false) step.
 */
public final class LongPressStopListener2 implements LongClickButton.LongClickRepeatListener {
    public final OutputFragment fragment;

    public LongPressStopListener2(OutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRepeat() {
        fragment.adjustVolume(false);
    }
}
