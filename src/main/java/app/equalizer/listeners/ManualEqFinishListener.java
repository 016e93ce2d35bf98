/*
 * Click handler that finishes the manual EQ activity it was built with; the clicked view is not
 * used.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

public final class ManualEqFinishListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public ManualEqFinishListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
