/*
 * Each repeat of a held button calls stepDelay(true) once. It does not set
 * AppState.currentChannel, so whichever channel is current is used.
 */
package app.equalizer.listeners;

import CustomView.LongClickButton;

import activity.delayGroupLinkActivity;

public final class DelayGroupIncreaseRepeatListener implements LongClickButton.LongClickRepeatListener {
    public final delayGroupLinkActivity activity;

    @Override
    public final void onRepeat() {
        this.activity.stepDelay(true);
    }

    public DelayGroupIncreaseRepeatListener(delayGroupLinkActivity activity) {
        this.activity = activity;
    }
}
