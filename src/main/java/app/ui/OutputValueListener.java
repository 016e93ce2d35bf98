package app.ui;

import app.dialog.OctaveSelectDialog;
import app.equalizer.state.EqualizerState;
import app.util.DeviceUtils;
import app.state.AppState;

public final class OutputValueListener implements OctaveSelectDialog.OctaveSelectListener {
    public final OutputFragment fragment;

    public OutputValueListener(OutputFragment outputFragment) {
        this.fragment = outputFragment;
    }

    @Override
    public final void onOctaveSelected(int i) {
        OutputFragment outputFragment = this.fragment;
        // Stores the high-pass slope on the current channel first. The value update, the send and the
        // redraw then follow in that order.
        EqualizerState.channelStates[AppState.currentChannel].highPassSlope = i;
        outputFragment.updateValues();
        DeviceUtils.sendChannelParam(2);
        outputFragment.refreshView();
    }
}
