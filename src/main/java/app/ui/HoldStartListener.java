/*
 * Each repeat tick of a held LongClickButton sends command 160 with value 5 and sets isFast, so
 * the owner's click listeners skip their single-step command next.
 */
package app.ui;

import CustomView.LongClickButton;
import app.comm.StatsReporter;

public final class HoldStartListener implements LongClickButton.LongClickRepeatListener {
    public final MusicInfoFragment owner;

    public HoldStartListener(MusicInfoFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRepeat() {
        MusicInfoFragment fragment = owner;
        fragment.isFast = true;
        StatsReporter.sendCommand(160, 5);
    }
}
