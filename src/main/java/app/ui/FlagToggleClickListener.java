package app.ui;

import android.view.View;

import app.comm.StatsReporter;

public final class FlagToggleClickListener implements View.OnClickListener {
    public final ManualFragment owner;

    public FlagToggleClickListener(ManualFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        ManualFragment fragment = owner;
        // After a hold repeat has set the flag, this click only clears it instead of reporting
        // 160, 1.
        if (fragment.skipReport) {
            fragment.skipReport = false;
        } else {
            StatsReporter.report(160, 1);
        }
    }
}
