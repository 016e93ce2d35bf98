/*
 * Applies a high-pass type picked in the filter dialog to the current channel. It then refreshes
 * the opener's fragment values, sends channel parameter 1 and redraws, in that order.
 */
package app.ui;

import app.dialog.FilterDialogFragment;
import app.equalizer.state.EqualizerState;
import app.util.DeviceUtils;
import app.state.AppState;

public final class ParamChangeListener implements FilterDialogFragment.ValueChangeListener {
    public final FilterDialogOpener fragment;

    public ParamChangeListener(FilterDialogOpener filterDialogOpener) {
        this.fragment = filterDialogOpener;
    }

    @Override
    public final void onValueChanged(int i) {
        FilterDialogOpener filterDialogOpener = this.fragment;
        EqualizerState.channelStates[AppState.currentChannel].highPassType = i;
        filterDialogOpener.fragment.updateValues();
        DeviceUtils.sendChannelParam(1);
        filterDialogOpener.fragment.refreshView();
    }
}
