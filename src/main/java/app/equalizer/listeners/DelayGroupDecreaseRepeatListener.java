/*
 * Each repeat of a held button calls stepDelay(false) once. It does not set
 * AppState.currentChannel, so whichever channel is current is used.
 */
package app.equalizer.listeners;

import CustomView.LongClickButton;

import activity.delayGroupLinkActivity;

public final class DelayGroupDecreaseRepeatListener implements LongClickButton.LongClickRepeatListener {
    public final delayGroupLinkActivity activity;

    @Override
    public final void onRepeat() {
        this.activity.stepDelay(false);
    }

    public DelayGroupDecreaseRepeatListener(delayGroupLinkActivity activity) {
        this.activity = activity;
    }
}
