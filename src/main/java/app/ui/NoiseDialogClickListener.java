package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.NoiseDialog;
import app.equalizer.state.EqualizerState;

/**
 * Listener for opening the noise/data-option dialog. Creates or reuses
 * a {@link NoiseDialog} and wires a {@link CheckedChangeListener} to it.
 */
public final class NoiseDialogClickListener implements View.OnClickListener {

	public NoiseDialogClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	public final HomeFragment fragment;

	@Override
	public final void onClick(View v) {
		Bundle params = new Bundle();

		params.putInt("ST_DataOPT", EqualizerState.presetState.noiseMode);

		// A single dialog is kept on the fragment and reused across taps.
		if (fragment.audioSettings == null) {
			fragment.audioSettings = new NoiseDialog();
		}

		// The isAdded check stops a second show when the user taps twice. Arguments are set only
		// then, because an added fragment cannot take new arguments.
		if (!fragment.audioSettings.isAdded()) {
			fragment.audioSettings.setArguments(params);
			fragment.audioSettings.show(fragment.getActivity().getFragmentManager(), "noisedialog");
		}

		// The listener is replaced on every tap, even while the dialog is already showing.
		fragment.audioSettings.listener = new CheckedChangeListener(fragment);
	}
}
