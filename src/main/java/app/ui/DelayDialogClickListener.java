/*
 * Opens the delay dialog for the tapped horn button, seeded with that channel's stored delay, and
 * attaches a DelayChangeListener to apply edits.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SetDelayDialog;
import app.equalizer.state.EqualizerState;
import app.util.DeviceUtils;
import app.state.AppState;

public final class DelayDialogClickListener implements View.OnClickListener {
    public final DelayFragment fragment;

    public DelayDialogClickListener(DelayFragment delayFragment) {
        this.fragment = delayFragment;
    }

    @Override
    public final void onClick(View view) {
        DelayFragment delayFragment = this.fragment;
        // The button tag holds a horn index, which is compared against each channel's active horn.
        int intValue = ((Integer) view.getTag()).intValue();
        // Select the channel whose horn matches the tapped button
        int i = 0;
        // Only channels 0 to 9 are searched. If none matches, currentChannel keeps its previous
        // value and the dialog edits that channel.
        while (true) {
            if (i >= 10) {
                break;
            }
            if (DeviceUtils.hornIndexOf(AppState.activeHorns[i]) == intValue) {
                AppState.currentChannel = i;
                break;
            }
            i++;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("Data", EqualizerState.channelStates[AppState.currentChannel].delay);
        SetDelayDialog setDelayDialog = new SetDelayDialog();
        setDelayDialog.setArguments(bundle);
        setDelayDialog.show(delayFragment.getActivity().getFragmentManager(), "setDelayDialogFragment");
        setDelayDialog.listener = new DelayChangeListener(delayFragment);
    }
}
