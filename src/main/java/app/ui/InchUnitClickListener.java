package app.ui;

import android.view.View;

public final class InchUnitClickListener implements View.OnClickListener {
    public final DelayFragment fragment;

    @Override
    public final void onClick(View view) {
        DelayFragment delayFragment = this.fragment;
        // Selects mode 3 (inch), then refreshes the mode buttons and the horn labels for it.
        delayFragment.selectedMode = 3;
        delayFragment.updateModeButtons();
        delayFragment.updateHornLabels();
    }

    public InchUnitClickListener(DelayFragment delayFragment) {
        this.fragment = delayFragment;
    }
}
