package app.ui;

import app.dialog.SeekBarDialog;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

// Callback for frequency, bandwidth, and gain seek bar changes inside the EQ dialog.
public class EqGainCallback implements SeekBarDialog.SeekBarListener {

	public EqGainCallback(EqFragment fragment) {
		this.fragment = fragment;
	}

	public final EqFragment fragment; // the EQ fragment instance

	@Override
	public void onFrequencyChanged(int value) { // frequency changes are unused here
	}

	@Override
	public void onBandwidthChanged(int value) { // bandwidth changes are unused here
	}

	@Override
	public void onGainChanged(int value) { // gain changed: +400 maps dialog 0 back to gain 400
		// For example, dialog value 200 stores gainMid 600.
		EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid = value + 400;
		this.fragment.bandViews[AppState.selectedBand].gainText.setText(
				DeviceUtils.formatGain(EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid - 400));
		// The seek bar and the label both get gainMid minus 400, which equals the dialog value
		// just received.
		this.fragment.bandViews[AppState.selectedBand].gainSeekBar.setProgress(
				EqualizerState.channelStates[AppState.currentChannel].bands[AppState.selectedBand].gainMid - 400);
		// Only the selected band of the selected channel changes. Both indices come from AppState
		// at the moment of the callback.
		DeviceUtils.sendChannelParam(12);
		this.fragment.refreshButtons();
		this.fragment.refreshSummary();
	}
}
