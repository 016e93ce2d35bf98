/*
 * On each click, sets the delay fragment's selected mode to 1, then refreshes its mode buttons and
 * horn labels so both show that mode.
 */
package app.ui;

import android.view.View;

public final class CmUnitClickListener implements View.OnClickListener {
    public final DelayFragment fragment;

    @Override
    public final void onClick(View view) {
        DelayFragment delayFragment = this.fragment;
        delayFragment.selectedMode = 1;
        delayFragment.updateModeButtons();
        delayFragment.updateHornLabels();
    }

    public CmUnitClickListener(DelayFragment delayFragment) {
        this.fragment = delayFragment;
    }
}
