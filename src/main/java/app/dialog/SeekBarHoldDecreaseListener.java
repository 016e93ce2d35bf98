package app.dialog;

import CustomView.LongClickButton;

/**
 * Each repeat during a long press calls the owner's adjustValue once with false.
 */
public final class SeekBarHoldDecreaseListener implements LongClickButton.LongClickRepeatListener {

    public final SeekBarDialog owner;

    public SeekBarHoldDecreaseListener(SeekBarDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onRepeat() {
        owner.adjustValue(false);
    }
}
