package app.ui;

import CustomView.LongClickButton;

/**
 * Each repeat of a held button lowers the OutputFragment value by one adjustVolume(false) step.
 */
public final class VolumeDecreaseRepeatListener implements LongClickButton.LongClickRepeatListener {
    public final OutputFragment fragment;

    public VolumeDecreaseRepeatListener(OutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRepeat() {
        fragment.adjustVolume(false);
    }
}
