/*
 * Click handler that selects the band given by the view's tag minus bandTagOffset and sets band
 * parameter 1. It also uses the raw tag as the activity's scroll type, then refreshes the EQ view
 * and the selection displays.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.view.View;

import app.state.AppState;

public final class ManualEqScrollListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity obj = this.activity;
        // A tag of bandTagOffset + 2 selects band 2.
        AppState.selectedBand = ((Integer) view.getTag()).intValue() - AppState.bandTagOffset;
        AppState.bandParam = 1;
        obj.scrollType = ((Integer) view.getTag()).intValue();
        obj.eqView.setScrollType(obj.scrollType);
        obj.updateSelectionViews();
        obj.updateValueText();
        obj.updateBandSelection();
    }

    public ManualEqScrollListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
