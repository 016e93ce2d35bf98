package app.ui;

import android.view.View;

public final class InchUnitClickListener implements View.OnClickListener {
    public final ManualEqFragment fragment;

    @Override
    public final void onClick(View view) {
        ManualEqFragment manualEqFragment = this.fragment;
        // Selects mode 3 (inch), then refreshes the mode buttons and the horn labels for it.
        manualEqFragment.selectedMode = 3;
        manualEqFragment.updateModeButtons();
        manualEqFragment.updateHornLabels();
    }

    public InchUnitClickListener(ManualEqFragment manualEqFragment) {
        this.fragment = manualEqFragment;
    }
}
