package app.ui;

import app.dialog.SeekBarDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

/**
 * Handles only the frequency bar of the band dialog.
 */
public class FrequencyCallback implements SeekBarDialog.SeekBarListener {

	public FrequencyCallback(EqFragment fragment) {
		this.fragment = fragment;
	}

	// Reference to the equalizer fragment — gives access to bandViews and refreshSummary
	public final EqFragment fragment;

	@Override
	public void onFrequencyChanged(int frequency) { // frequency seek bar changes: set gainLow, update UI
		// The frequency is stored in gainLow with no offset, unlike gain (+400) and bandwidth
		// (+4).
		EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainLow = frequency;
		// The label appends "Hz" to the stored value, so 1000 shows as "1000Hz".
		fragment.bandViews[AppState.selectedBand].freqText.setText(
				String.valueOf(EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainLow) + "Hz");
		fragment.refreshSummary();
		// Sends parameter 11, after the label and summary have been refreshed.
		DeviceUtils.sendChannelParam(11);
	}

	@Override
	public void onBandwidthChanged(int value) { // bandwidth changes are unused here
	}

	@Override
	public void onGainChanged(int value) { // gain changes are unused here — gain is handled by a different callback
	}
}
