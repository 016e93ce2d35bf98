package app.ui;

import android.view.View;

import app.comm.StatsReporter;

public final class FlagToggleSecondClickListener implements View.OnClickListener {
    public final ManualFragment owner;

    public FlagToggleSecondClickListener(ManualFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        ManualFragment fragment = owner;
        if (fragment.skipReport) {
            fragment.skipReport = false;
        } else {
            StatsReporter.report(160, 1);
        }
    }
}
