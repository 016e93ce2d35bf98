package app.ui;

import android.view.View;

public final class MsUnitClickListener implements View.OnClickListener {
    public final ManualEqFragment fragment;

    @Override
    public final void onClick(View view) {
        ManualEqFragment manualEqFragment = this.fragment;
        // Selects mode 2 (ms), then refreshes the mode buttons and the horn labels for it.
        manualEqFragment.selectedMode = 2;
        manualEqFragment.updateModeButtons();
        manualEqFragment.updateHornLabels();
    }

    public MsUnitClickListener(ManualEqFragment manualEqFragment) {
        this.fragment = manualEqFragment;
    }
}
