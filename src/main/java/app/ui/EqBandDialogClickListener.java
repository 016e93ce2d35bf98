package app.ui;

import android.os.Bundle;
import android.view.View;

import app.state.AppState;
import app.dialog.SeekBarDialog;
import app.equalizer.state.EqualizerState;

/**
 * Listener for opening the band seek-bar dialog. Sets
 * {@link AppState#selectedBand}, shows a {@link SeekBarDialog} for the band's gain,
 * and hooks up {@link EqGainCallback}.
 */
public final class EqBandDialogClickListener implements View.OnClickListener {

	public EqBandDialogClickListener(EqFragment fragment) {
		this.fragment = fragment;
	}

	// The owning EQ fragment — hosts seekBarDialog and bandViews
	public final EqFragment fragment;

	@Override
	public final void onClick(View v) {
		// The tag holds the band index
		AppState.selectedBand = (int) v.getTag();

		// Open the seek bar dialog with the band's current gain
		Bundle args = new Bundle();
		// The dialog is given type 2 and the gain minus 400. EqGainCallback adds the 400 back, so
		// gainMid 600 opens at 200.
		args.putInt("DATATYPE_ST", 2);
		args.putInt("DATA_ST", EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid - 400);
		// One dialog is kept on the fragment and reused.
		if (fragment.seekBarDialog == null) {
			fragment.seekBarDialog = new SeekBarDialog();
		}
		// Arguments are set only when the dialog is not already showing, so a second tap while it
		// is open keeps the first band's value.
		if (!fragment.seekBarDialog.isAdded()) {
			fragment.seekBarDialog.setArguments(args);
			fragment.seekBarDialog.show(fragment.getActivity().getFragmentManager(), "setEQFreqBWGainDialogFragment");
		}
		// The listener is replaced on every tap, even while the dialog is already showing.
		fragment.seekBarDialog.listener = new EqGainCallback(fragment);
	}
}
