/*
 * Click handler that stores the clicked view's Integer tag as the shared value-button tag and
 * calls adjustValue with false; ManualEqBandListener differs only by passing true.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

import app.state.AppState;

public final class ManualEqButtonListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity obj = this.activity;
        AppState.valueButtonTag = ((Integer) view.getTag()).intValue();
        obj.adjustValue(false, AppState.valueButtonTag);
    }

    public ManualEqButtonListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
