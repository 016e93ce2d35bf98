/*
 * Opens a frequency picker for the current channel's low-pass setting. Each click builds a fresh
 * NumberPickerDialog whose arguments carry the channel's low-pass and high-pass frequencies with
 * BOOL_HP set to false. It shows the dialog, then attaches a FrequencySeekListener bound to the
 * output fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.state.AppState;
import app.dialog.NumberPickerDialog;
import app.equalizer.state.EqualizerState;

/**
 * Listener for opening the low-pass frequency picker. Bundles the current
 * channel's frequencies into a {@link NumberPickerDialog}
 * and wires a {@link FrequencySeekListener} to it.
 */
public final class SetFreqClickListener implements View.OnClickListener {

    public SetFreqClickListener(OutputFragment fragment) {
        this.fragment = fragment;
    }

    public final OutputFragment fragment;

    @Override
    public final void onClick(View v) {
        Bundle params = new Bundle();
        // Freq and ST_LP_Freq both carry the low-pass value, and ST_HP_Freq adds the high-pass
        // value alongside it.
        params.putInt("Freq", EqualizerState.channelStates[AppState.currentChannel].lowPassFreq);
        params.putBoolean("BOOL_HP", false);
        params.putInt("ST_LP_Freq", EqualizerState.channelStates[AppState.currentChannel].lowPassFreq);
        params.putInt("ST_HP_Freq", EqualizerState.channelStates[AppState.currentChannel].highPassFreq);

        NumberPickerDialog dialog = new NumberPickerDialog();
        dialog.setArguments(params);
        dialog.show(fragment.getActivity().getFragmentManager(), "setFreqDialogFragment");
        dialog.listener = new FrequencySeekListener(fragment);
    }
}
