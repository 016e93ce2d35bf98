/*
 * Click handler that stores the clicked view's Integer tag as the shared value-button tag and
 * calls adjustValue with true; ManualEqButtonListener does the same with false.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

import app.state.AppState;

public final class ManualEqBandListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity obj = this.activity;
        AppState.valueButtonTag = ((Integer) view.getTag()).intValue();
        obj.adjustValue(true, AppState.valueButtonTag);
    }

    public ManualEqBandListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
