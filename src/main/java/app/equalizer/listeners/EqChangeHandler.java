package app.equalizer.listeners;

import CustomView.Manual_EQ;

import activity.manualEQActivity;

import app.equalizer.state.BandSettings;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;
import data.FrequencyTable;

/**
 * A drag on the manual EQ curve. For the high-pass (1) and low-pass (2) edge, index is the new
 * frequency-table index of the edge; for a band, index is the gain 0..400 (600 = 0 dB stored) and
 * freqIndex the frequency-table index of the band's centre.
 */
public final class EqChangeHandler implements Manual_EQ.OnEqChangeListener {
    public final manualEQActivity activity;

    public EqChangeHandler(manualEQActivity activity) {
        this.activity = activity;
    }

    public void onEqChanged(Manual_EQ view, int index, int freqIndex, boolean fromUser) {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        if (view.scrollType == AppState.highPassScrollType) {
            channel.highPassFreq = (int) FrequencyTable.frequencies[index];
            DeviceUtils.sendChannelParam(DeviceUtils.HIGH_PASS_FREQ);
            activity.updateFilterViews();
        } else if (view.scrollType == AppState.lowPassScrollType) {
            channel.lowPassFreq = (int) FrequencyTable.frequencies[index];
            DeviceUtils.sendChannelParam(DeviceUtils.LOW_PASS_FREQ);
            activity.updateFilterViews();
        } else {
            BandSettings band = channel.bands[AppState.selectedBand];
            band.gainMid = index + 400;
            band.gainLow = (int) FrequencyTable.frequencies[freqIndex];
            DeviceUtils.sendChannelParam(DeviceUtils.BAND_GAIN);
            DeviceUtils.sendChannelParam(DeviceUtils.BAND_FREQ);
            activity.updateBands();
        }
        activity.updateValueText();
        view.applySettings(channel, view.scrollType);
    }
}
