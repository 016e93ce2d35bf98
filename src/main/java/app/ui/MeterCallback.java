package app.ui;

import app.dialog.OctaveSelectDialog;
import app.state.AppState;
import app.util.DeviceUtils;
import app.equalizer.state.EqualizerState;

public final class MeterCallback implements OctaveSelectDialog.OctaveSelectListener {

    public MeterCallback(OutputFragment fragment) {
        this.fragment = fragment;
    }

    public final OutputFragment fragment;

    @Override
    public final void onOctaveSelected(int octave) {
        // The low-pass slope is stored unchanged for the current channel. The text is updated before the
        // outputs are refreshed.
        EqualizerState.channelStates[AppState.currentChannel].lowPassSlope = octave;
        fragment.updateValues();
        DeviceUtils.sendChannelParam(5);
        fragment.refreshView();
    }
}
