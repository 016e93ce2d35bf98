/*
 * Click handler that raises the selected value by one step. The activity's scroll type picks the
 * target: 1 is the current channel's high-pass frequency, 2 is its low-pass frequency, and any
 * other type is one field of the selected band chosen by the shared bandParam. Each branch clamps
 * the new value and refreshes the matching views. Every click ends by updating the value text and
 * redrawing the EQ view with the activity's scroll type.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

import app.state.AppState;
import app.equalizer.state.EqualizerState;

public final class ManualEqStepListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View v) {
        int scrollType = activity.scrollType;
        if (scrollType == 1) {
            EqualizerState.channelStates[AppState.currentChannel].highPassFreq++;
            // Keeps high-pass at or below low-pass: with both at 1000 the step gives 1001, which
            // is pulled back to 1000.
            if (EqualizerState.channelStates[AppState.currentChannel].highPassFreq > EqualizerState.channelStates[AppState.currentChannel].lowPassFreq) {
                EqualizerState.channelStates[AppState.currentChannel].highPassFreq = EqualizerState.channelStates[AppState.currentChannel].lowPassFreq;
            }
            // Draws with the high-pass scroll type constant, and the final redraw at the end
            // repeats this with the activity's own type.
            activity.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], AppState.highPassScrollType);
            activity.updateFilterViews();
        } else if (scrollType == 2) {
            EqualizerState.channelStates[AppState.currentChannel].lowPassFreq++;
            // Low-pass only has the fixed upper cap and is not checked against the high-pass
            // value.
            if (EqualizerState.channelStates[AppState.currentChannel].lowPassFreq > 20000) {
                EqualizerState.channelStates[AppState.currentChannel].lowPassFreq = 20000;
            }
            activity.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], AppState.lowPassScrollType);
            activity.updateFilterViews();
        } else {
            // bandParam and selectedBand are set by the tab listener (0) and the scroll listener
            // (1). selectedBand must index the current channel's bands.
            int param = AppState.bandParam;
            if (param == 0) {
                EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainLow++;
                // The band frequency is capped at 20000.
                if (EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainLow > 20000) {
                    EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainLow = 20000;
                }
                activity.updateBands();
            } else if (param == 1) {
                // Value is kept 400 above its step count, which is capped at 400
                int current = EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid;
                int capped = 400;
                // Example: from 600 the step count is 201, under the cap, giving 601; from 800 the
                // count is 401, capped to 400, so the value stays 800. No lower bound applies.
                EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid = (current - 400) + 1;
                if (EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid <= 400) {
                    capped = EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid;
                }
                EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid = 400 + capped;
                activity.updateBands();
            } else if (AppState.bandParam == 2) {
                EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainHigh++;
                // The band Q is capped at 291.
                if (EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainHigh > 291) {
                    EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainHigh = 291;
                }
                activity.updateBands();
            } else {
                // An unknown bandParam changes no value but still refreshes the bands.
                activity.updateBands();
            }
        }
        // Runs after every branch, so the value text always matches the stepped value.
        activity.updateValueText();
        activity.eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], activity.scrollType);
    }

    public ManualEqStepListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
