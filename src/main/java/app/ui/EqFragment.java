/*
 * Builds the EQ tab's views in code and repaints them from
 * EqualizerState.channelStates[AppState.currentChannel]. onCreateView inflates ten channel buttons
 * and 31 band columns and wires each view to a listener bound to this fragment. It then calls
 * refreshContent, and onResume repeats that refresh. refreshBands writes each band's gain, Q and
 * frequency texts and its slider. It then calls refreshButtons, which derives the bypass flag and
 * the icons, and refreshSummary, which recomputes the curve. A band gain code counts 0.1 dB with
 * 600 as flat, and 600 is the value that reset icons and bypass treat as untouched.
 */
package app.ui;

import CustomView.EQLine;
import CustomView.EQ_SeekBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.base.BaseFragment;
import app.dialog.AlterDialog;
import app.dialog.SeekBarDialog;
import app.equalizer.state.BandSettings;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;
import data.FrequencyTable;

/**
 * The EQ tab: ten channel buttons, 31 band columns (gain text, slider, reset icon, Q and
 * frequency texts), the summed curve, bypass, reset, the manual EQ button and the encrypt panel.
 * Everything shows the channel AppState.currentChannel.
 */
public class EqFragment extends BaseFragment {

    /** The views of one band column. */
    public static class BandView {
        public TextView gainText;
        public EQ_SeekBar gainSeekBar;
        public ImageView resetButton;
        public TextView bandwidthText;
        public TextView freqText;
    }

    public Context context;
    /** True while the EQ of the channel is active (some band is not flat): bypass flattens it. */
    public boolean bypassed;
    public Button bypassButton;
    public Button resetButton;
    public Button manualButton;
    public AlterDialog alertDialog;
    public SeekBarDialog seekBarDialog;
    public SeekBarDialog gainDialog;
    /**
     * Indexed by band 0..30; every per-band loop here and the 31 iterations of the curve rely on
     * this length.
     */
    public final BandView[] bandViews = new BandView[31];
    public final Button[] channelButtons = new Button[10];
    public EQLine eqLine;
    public Button encryptButton;
    public LinearLayout encryptLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        View root = inflater.inflate(R.layout.eq_fragment, container, false);
        eqLine = root.findViewById(R.id.eq_line);
        bypassButton = root.findViewById(R.id.eq_bypass);
        resetButton = root.findViewById(R.id.eq_reset);
        manualButton = root.findViewById(R.id.eq_manual);
        encryptButton = root.findViewById(R.id.id_btn_encrypt);
        encryptLayout = root.findViewById(R.id.id_ly_encrypt);

        LinearLayout channels = root.findViewById(R.id.eq_channels);
        // Each button gets its channel index as tag, and AppState.channelNames must hold at least
        // ten entries for the labels.
        for (int i = 0; i < channelButtons.length; i++) {
            Button button = (Button) inflater.inflate(R.layout.eq_channel_button, channels, false);
            button.setText(AppState.channelNames[i]);
            button.setTag(i);
            button.setOnClickListener(new BandSelectListener(this));
            channels.addView(button);
            channelButtons[i] = button;
        }

        LinearLayout bands = root.findViewById(R.id.eq_bands);
        for (int i = 0; i < bandViews.length; i++) {
            View column = inflater.inflate(R.layout.eq_band_item, bands, false);
            BandView band = new BandView();
            band.gainText = column.findViewById(R.id.eq_band_gain);
            band.gainSeekBar = column.findViewById(R.id.eq_band_seekbar);
            band.resetButton = column.findViewById(R.id.eq_band_reset);
            band.bandwidthText = column.findViewById(R.id.eq_band_q);
            band.freqText = column.findViewById(R.id.eq_band_freq);
            // Slider range 0..400; with the offset of 400 used in refreshBands, the flat code 600
            // lands at 200, the middle.
            band.gainSeekBar.setProgressMax(400);
            // Every view of the column carries its band index 0..30 as tag.
            band.gainText.setTag(i);
            band.gainSeekBar.setTag(i);
            band.resetButton.setTag(i);
            band.bandwidthText.setTag(i);
            band.freqText.setTag(i);
            band.gainSeekBar.setOnSeekBarChangeListener(new EqSeekBarHandler(this));
            band.gainText.setOnClickListener(new EqBandDialogClickListener(this));
            band.freqText.setOnClickListener(new EqBandClickListener(this));
            band.bandwidthText.setOnClickListener(new EqGainClickListener(this));
            band.resetButton.setOnClickListener(new BandResetListener(this));
            bands.addView(column);
            bandViews[i] = band;
        }

        bypassButton.setOnClickListener(new BypassEqClickListener(this));
        resetButton.setOnClickListener(new ResetEqClickListener(this));
        manualButton.setOnClickListener(new ManualEqClickListener(this));
        encryptButton.setOnClickListener(new NotifyBroadcastClickListener(this));
        encryptLayout.setOnClickListener(new SendNotifyClickListener(this));
        // Runs only after all views and listeners are set, since it touches the encrypt panel and
        // every band column.
        refreshContent();
        return root;
    }

    /** Back from the manual EQ screen, which edits the same channel. */
    @Override
    public void onResume() {
        super.onResume();
        // The views exist here because onResume follows onCreateView.
        refreshContent();
    }

    /** The tab refresh: the encrypt panel and the whole channel. */
    public void refreshContent() {
        encryptLayout.setVisibility(AppState.encryptVisible ? View.VISIBLE : View.GONE);
        refreshBands();
    }

    /** Redraws everything of the selected channel. */
    public void refreshBands() {
        for (int i = 0; i < channelButtons.length; i++) {
            channelButtons[i].setBackgroundResource(i == AppState.currentChannel ? R.drawable.btn_press : R.drawable.btn_normal);
        }
        // gainMid is the gain code, gainHigh the Q code and gainLow the frequency in Hz, as
        // refreshSummary uses them.
        BandSettings[] bands = EqualizerState.channelStates[AppState.currentChannel].bands;
        for (int i = 0; i < bandViews.length; i++) {
            // Text and slider both get gainMid minus 400: a code of 600 gives 200, a code of 720
            // gives 320.
            bandViews[i].gainText.setText(DeviceUtils.formatGain(bands[i].gainMid - 400));
            bandViews[i].gainSeekBar.setProgress(bands[i].gainMid - 400);
            bandViews[i].bandwidthText.setText(DeviceUtils.formatBandwidth(bands[i].gainHigh));
            bandViews[i].freqText.setText(bands[i].gainLow + "Hz");
        }
        refreshButtons();
        refreshSummary();
    }

    /** After a reset of the channel's EQ. */
    public void updateStatus() {
        refreshBands();
    }

    /** The band reset icons and the bypass button, from the gains. */
    public void refreshButtons() {
        BandSettings[] bands = EqualizerState.channelStates[AppState.currentChannel].bands;
        for (int i = 0; i < bandViews.length; i++) {
            // The lit icon marks any band whose code differs from 600, that is any band off flat.
            bandViews[i].resetButton.setImageResource(bands[i].gainMid != 600 ? R.mipmap.chs_eq_resetg_press : R.mipmap.chs_eq_resetg_normal);
        }
        // Must run before the three bypass button lines, which read the flag it recomputes.
        refreshState();
        // With some band off flat the button offers Bypass_EQ; with all bands flat it shows
        // Restore_EQ.
        bypassButton.setText(bypassed ? R.string.Bypass_EQ : R.string.Restore_EQ);
        bypassButton.setTextColor(getResources().getColor(bypassed ? R.color.eq_page_text_eq_set_press : R.color.eq_page_text_eq_set_normal));
        bypassButton.setBackgroundResource(bypassed ? R.drawable.user_press_r : R.drawable.user_normal_r);
    }

    /** bypassed = some band of the channel has a gain. */
    public void refreshState() {
        // Cleared first, then all 31 bands are scanned; any single code other than 600 sets it,
        // and an all-600 channel leaves it false.
        bypassed = false;
        for (BandSettings band : EqualizerState.channelStates[AppState.currentChannel].bands) {
            if (band.gainMid != 600) {
                bypassed = true;
            }
        }
    }

    /**
     * Redraws the curve: the response in dB of each band's peaking filter at the 241 points, as
     * Manual_EQ computes it (96 kHz, gain 600 = 0 dB in 0.1 dB, Q code * 0.01 + 0.05 octaves).
     */
    public void refreshSummary() {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        for (int b = 0; b < 31; b++) {
            BandSettings band = channel.bands[b];
            // Band frequency as radians per sample at 96 kHz: 1000 Hz gives about 0.0654.
            double w0 = 2 * Math.PI * band.gainLow / 96000.0;
            // Linear amplitude from the code: 720 gives 120 / 10 / 40 = 0.3, so 10^0.3 ≈ 1.995, a
            // +12 dB peak; 600 gives 1 and a flat band.
            double amplitude = Math.pow(10.0, (band.gainMid - 600) / 10.0 / 40.0);
            // Q code capped at 291: 100 gives 1.05, and anything from 291 up gives 2.96.
            double q = Math.min(band.gainHigh, 291) * 0.01 + 0.05;
            double alpha = Math.sin(w0) * Math.sinh(Math.log(2) / 2 * q * w0 / Math.sin(w0));
            // Neither coefficient set is divided by the leading denominator term, since that
            // common factor cancels in the ratio taken below.
            double[] num = {1 + alpha * amplitude, -2 * Math.cos(w0), 1 - alpha * amplitude};
            double[] den = {1 + alpha / amplitude, -2 * Math.cos(w0), 1 - alpha / amplitude};
            for (int i = 0; i < 241; i++) {
                double w = 2 * Math.PI * FrequencyTable.frequencies[i] / 96000.0;
                // Ten times log10 of the ratio of squared magnitudes gives dB; with amplitude 1,
                // num equals den and every point is 0. FrequencyTable.frequencies must hold at
                // least 241 entries.
                eqLine.bandGains[b][i] = 10 * Math.log10(power(num, w) / power(den, w));
            }
        }
        // Schedules a redraw of the curve view once all 31 rows are filled.
        eqLine.invalidate();
    }

    /** |c0 + c1 e^-jw + c2 e^-2jw|^2 */
    private static double power(double[] c, double w) {
        // Real and imaginary parts of the polynomial at e^-jw; the sign of the imaginary part is
        // irrelevant because only its square is returned.
        double re = c[0] + c[1] * Math.cos(w) + c[2] * Math.cos(2 * w);
        double im = c[1] * Math.sin(w) + c[2] * Math.sin(2 * w);
        return re * re + im * im;
    }
}
