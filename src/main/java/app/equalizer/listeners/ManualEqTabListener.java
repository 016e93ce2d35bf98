/*
 * Click handler that selects the band given by the view's tag minus bandTagOffset and sets band
 * parameter 0, which ManualEqStepListener uses to step gainLow. The raw tag becomes the activity's
 * scroll type before the views refresh.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

import app.state.AppState;

public final class ManualEqTabListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity obj = this.activity;
        AppState.selectedBand = ((Integer) view.getTag()).intValue() - AppState.bandTagOffset;
        AppState.bandParam = 0;
        obj.scrollType = ((Integer) view.getTag()).intValue();
        obj.eqView.setScrollType(obj.scrollType);
        obj.updateSelectionViews();
        obj.updateValueText();
        obj.updateBandSelection();
    }

    public ManualEqTabListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
