/*
 * Bound as a long-press repeat callback, it lowers the power time by one step through its owner on
 * each repeat.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class HoldDecreaseListener implements LongClickButton.LongClickRepeatListener {
    public final PowerTimeDialog owner;

    public HoldDecreaseListener(PowerTimeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onRepeat() {
        this.owner.adjustTime(false);
    }
}
