/*
 * Each repeat of a held plus button raises the owning dialog's power time by one step, capped at
 * 30.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class HoldIncreaseListener implements LongClickButton.LongClickRepeatListener {
    public final PowerTimeDialog owner;

    public HoldIncreaseListener(PowerTimeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onRepeat() {
        this.owner.adjustTime(true);
    }
}
