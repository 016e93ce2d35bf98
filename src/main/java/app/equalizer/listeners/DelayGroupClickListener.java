package app.equalizer.listeners;

import activity.delayGroupLinkActivity;

import android.view.View;

import app.state.AppState;

public final class DelayGroupClickListener implements View.OnClickListener {
    public final delayGroupLinkActivity activity;

    @Override
    public final void onClick(View view) {
        delayGroupLinkActivity obj = this.activity;
        AppState.currentChannel = ((Integer) view.getTag()).intValue();
        obj.stepDelay(true);
    }

    public DelayGroupClickListener(delayGroupLinkActivity activity) {
        this.activity = activity;
    }
}
