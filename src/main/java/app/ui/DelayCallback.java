package app.ui;

import app.dialog.SeekBarDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

// Callback for bandwidth seek bar changes inside the EQ dialog.
public class DelayCallback implements SeekBarDialog.SeekBarListener {

	public DelayCallback(EqFragment fragment) {
		this.fragment = fragment;
	}

	public final EqFragment fragment; // reference to the equalizer fragment

	@Override
	public void onBandwidthChanged(int value) { // bandwidth seek bar changed: stored with an offset of 4
		// For example, bar value 0 stores gainHigh 4. formatBandwidth gets the stored value, not
		// the bar value.
		EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainHigh = value + 4;
		this.fragment.bandViews[AppState.selectedBand].bandwidthText.setText(
				DeviceUtils.formatBandwidth(EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainHigh));
		// The summary is refreshed after the label, once gainHigh holds its new value.
		this.fragment.refreshSummary();
		// This callback sends parameter 10; the gain and frequency callbacks send 12 and 11.
		DeviceUtils.sendChannelParam(10);
	}

	@Override
	public void onFrequencyChanged(int value) { // not used here
	}

	@Override
	public void onGainChanged(int value) { // not used here
	}
}
