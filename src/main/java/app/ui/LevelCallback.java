package app.ui;

import app.dialog.FilterDialogFragment;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

public final class LevelCallback implements FilterDialogFragment.ValueChangeListener {

    public LevelCallback(OutputFragment fragment) {
        this.fragment = fragment;
    }

    public final OutputFragment fragment;

    @Override
    public final void onValueChanged(int level) {
        // The level is stored as-is in lowPassType for the current channel. The text is updated
        // before the outputs are refreshed.
        EqualizerState.channelStates[AppState.currentChannel].lowPassType = level;
        fragment.updateValues();
        DeviceUtils.sendChannelParam(4);
        fragment.refreshView();
    }
}
