/*
 * Opens a shared SeekBarDialog for one band of the current channel and seeds it from that band's
 * stored value. The band index is written to AppState.selectedBand, so the dialog's callback reads
 * the same selection.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.SeekBarDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;

public final class EqGainClickListener implements View.OnClickListener {
    public final EqFragment owner;

    public EqGainClickListener(EqFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must be a non-null Integer band index, or the cast and unboxing throw
        // here.
        AppState.selectedBand = (Integer) v.getTag();
        Bundle bundle = new Bundle();
        bundle.putInt("DATATYPE_ST", 0);
        // The dialog starts at the stored bandwidth minus 4, so a stored 10 opens at 6.
        bundle.putInt("DATA_ST", EqualizerState.channelStates[AppState.currentChannel]
                .bands[AppState.selectedBand].gainHigh - 4);
        EqFragment fragment = owner;
        // The dialog is created once per fragment and reused on later clicks.
        if (fragment.gainDialog == null) {
            fragment.gainDialog = new SeekBarDialog();
        }
        // While the dialog is already showing, its arguments are not replaced and show is skipped,
        // but the callback below is still swapped.
        if (!fragment.gainDialog.isAdded()) {
            fragment.gainDialog.setArguments(bundle);
            fragment.gainDialog.show(fragment.getActivity().getFragmentManager(), "setEQFreqBWGainDialogFragment");
        }
        fragment.gainDialog.listener = new DelayCallback(fragment);
    }
}
