package app.ui;

import app.dialog.FilterDialogFragment;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

public final class LevelCallback implements FilterDialogFragment.FilterListener {

    public LevelCallback(OutputFragment fragment) {
        this.fragment = fragment;
    }

    public final OutputFragment fragment;

    @Override
    public final void onLevelChanged(int level) {
        // The level is stored as-is in filterSlope for the selected channel. The text is updated
        // before the outputs are refreshed.
        EqualizerState.channelStates[AppState.selectedChannel].filterSlope = level;
        fragment.updateValueText();
        DeviceUtils.playEffect(4);
        fragment.updateOutputs();
    }
}
