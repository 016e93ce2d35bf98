/*
 * Click handler that closes the delay-group link activity it was built with; the clicked view is
 * not used.
 */
package app.equalizer.listeners;

import activity.delayGroupLinkActivity;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final delayGroupLinkActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public FinishClickListener(delayGroupLinkActivity activity) {
        this.activity = activity;
    }
}
