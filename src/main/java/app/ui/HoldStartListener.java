package app.ui;

import CustomView.LongClickButton;
import app.comm.StatsReporter;

public final class HoldStartListener implements LongClickButton.LongClickRepeatListener {
    public final ManualFragment owner;

    public HoldStartListener(ManualFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRepeat() {
        ManualFragment fragment = owner;
        // Marks that a repeat fired, so this fragment's next click clears the flag instead of
        // reporting.
        fragment.skipReport = true;
        StatsReporter.report(160, 5);
    }
}
