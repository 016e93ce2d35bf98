/*
 * A tap first makes the channel in the tapped view's tag the current one, then calls
 * stepDelay(true) on the delay-group activity once.
 */
package app.equalizer.listeners;

import activity.delayGroupLinkActivity;

import android.view.View;

import app.state.AppState;

public final class DelayGroupIncreaseClickListener implements View.OnClickListener {
    public final delayGroupLinkActivity activity;

    @Override
    public final void onClick(View view) {
        delayGroupLinkActivity obj = this.activity;
        // The tag must be an Integer, or the cast throws; it is stored before stepDelay is called.
        AppState.currentChannel = ((Integer) view.getTag()).intValue();
        obj.stepDelay(true);
    }

    public DelayGroupIncreaseClickListener(delayGroupLinkActivity activity) {
        this.activity = activity;
    }
}
