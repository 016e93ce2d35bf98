/*
 * Click handler that switches the manual EQ activity to the low-pass scroll type, redraws the EQ
 * view with the current channel under that type, and refreshes selection and value text.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

import app.state.AppState;
import app.equalizer.state.EqualizerState;

public final class ManualEqCenterListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity obj = this.activity;
        obj.scrollType = AppState.lowPassScrollType;
        obj.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], AppState.lowPassScrollType);
        obj.updateSelectionViews();
        obj.updateValueText();
    }

    public ManualEqCenterListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
