package app.ui;

import android.view.View;

public final class MsUnitClickListener implements View.OnClickListener {
    public final DelayFragment fragment;

    @Override
    public final void onClick(View view) {
        DelayFragment delayFragment = this.fragment;
        // Selects mode 2 (ms), then refreshes the mode buttons and the horn labels for it.
        delayFragment.selectedMode = 2;
        delayFragment.updateModeButtons();
        delayFragment.updateHornLabels();
    }

    public MsUnitClickListener(DelayFragment delayFragment) {
        this.fragment = delayFragment;
    }
}
