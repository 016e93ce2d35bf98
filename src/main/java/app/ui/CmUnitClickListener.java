package app.ui;

import android.view.View;

public final class CmUnitClickListener implements View.OnClickListener {
    public final ManualEqFragment fragment;

    @Override
    public final void onClick(View view) {
        ManualEqFragment manualEqFragment = this.fragment;
        // Selects mode 1, then refreshes the mode buttons and the horn labels for it.
        manualEqFragment.selectedMode = 1;
        manualEqFragment.updateModeButtons();
        manualEqFragment.updateHornLabels();
    }

    public CmUnitClickListener(ManualEqFragment manualEqFragment) {
        this.fragment = manualEqFragment;
    }
}
