package app.ui;

import android.view.View;

import app.state.AppState;

/**
 * Listener for selecting an output channel. Updates {@link AppState#currentChannel}
 * and refreshes the EQ fragment via
 * {@link EqFragment#refreshBands()}.
 */
public final class BandSelectListener implements View.OnClickListener {

	public BandSelectListener(EqFragment fragment) {
		this.fragment = fragment;
	}

	// The owning EQ fragment — refreshed after the selection changes
	public final EqFragment fragment;

	/**
	 * The tag must be an Integer channel index; a null tag makes the unboxing cast throw.
	 * selectedBand is kept when the channel changes.
	 */
	@Override
	public final void onClick(View v) {
		// The tag on each channel button stores its index; cast and store globally
		AppState.currentChannel = (int) v.getTag();
		// Refresh the bands for the new channel
		fragment.refreshBands();
	}
}
