/*
 * Builds the manual EQ screen for AppState.currentChannel and keeps its views in step with
 * EqualizerState.channelStates for that channel. onCreate finds the views, inflates the band
 * columns and attaches the listeners. It then calls the update methods, which fill every view from
 * the stored channel state. A press on a value-row button reaches adjustValue, which changes the
 * ChannelBand in place, sends the changed parameter through DeviceUtils.sendChannelParam,
 * refreshes the affected texts and gives the channel back to the curve view. The selection is held
 * in scrollType together with AppState.selectedBand and AppState.bandParam; updateSelectionViews
 * reads all three to set the curve's drag target and the highlights.
 */
package activity;

import CustomView.Manual_EQ;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.dialog.AlterDialog;
import app.dialog.FilterDialogFragment;
import app.equalizer.listeners.EqChangeHandler;
import app.equalizer.listeners.ManualEqBandListener;
import app.equalizer.listeners.ManualEqButtonListener;
import app.equalizer.listeners.ManualEqBypassListener;
import app.equalizer.listeners.ManualEqCenterListener;
import app.equalizer.listeners.ManualEqFinishListener;
import app.equalizer.listeners.ManualEqLevelListener;
import app.equalizer.listeners.ManualEqOctaveListener;
import app.equalizer.listeners.ManualEqResetListener;
import app.equalizer.listeners.ManualEqScrollListener;
import app.equalizer.listeners.ManualEqSeekListener;
import app.equalizer.listeners.ManualEqStepListener;
import app.equalizer.listeners.ManualEqTabListener;
import app.equalizer.state.BandSettings;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;
import data.FrequencyTable;

/**
 * The manual (parametric) EQ of the channel AppState.currentChannel: the curve, which a drag
 * edits, the 31 bands with their frequency and gain selectors, the high-pass and low-pass rows
 * and the value rows of the selected band or edge.
 */
public class manualEQActivity extends Activity {

    /** A filter edge row: frequency (tap selects the edge), type button and slope text. */
    public static class FilterView {
        public TextView freqText;
        public Button typeButton;
        public TextView label;
    }

    /** The views of one band column. */
    public static class BandColumn {
        public Button freqButton;
        public Button gainButton;
        public TextView qText;
    }

    /**
     * The curve view. applySettings gives it the whole ChannelBand together with scrollType, and
     * EqChangeHandler receives its drag reports.
     */
    public Manual_EQ eqView;
    /** 1 = high-pass edge, 2 = low-pass edge, else the selected band + AppState.bandTagOffset. */
    public int scrollType;
    /** True while some band of the channel has a gain: bypass flattens it. */
    public boolean eqEnabled;
    /**
     * Created on the first reset request and then reused for later requests.
     */
    public AlterDialog alterDialog;
    public Button bypassButton;
    public Button resetButton;
    public Button backButton;
    public Button stepButton;
    public TextView titleText;
    public TextView valueTitle;
    /** Frequency, gain and Q of the selection; the +/- buttons beside them are tagged 0, 1, 2. */
    public final TextView[] valueTexts = new TextView[3];
    /**
     * Index 0 is the high-pass row and index 1 the low-pass row, the same numbering as the edge
     * argument of openFilterDialog.
     */
    public final FilterView[] filterViews = new FilterView[2];
    /**
     * Sets the number of inflated columns, and updateBands reads bands[i] for every column index,
     * so each channel's bands array needs at least 31 entries.
     */
    public final BandColumn[] bandColumns = new BandColumn[31];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eq_activity_manual);
        eqView = findViewById(R.id.eq_m_curve);
        titleText = findViewById(R.id.eq_m_title);
        bypassButton = findViewById(R.id.eq_m_bypass);
        resetButton = findViewById(R.id.eq_m_reset);
        backButton = findViewById(R.id.eq_m_back);
        stepButton = findViewById(R.id.eq_m_step);
        valueTitle = findViewById(R.id.eq_m_value_title);
        valueTexts[0] = findViewById(R.id.eq_m_freq_value);
        valueTexts[1] = findViewById(R.id.eq_m_gain_value);
        valueTexts[2] = findViewById(R.id.eq_m_q_value);
        int[] incIds = {R.id.eq_m_freq_inc, R.id.eq_m_gain_inc, R.id.eq_m_q_inc};
        int[] subIds = {R.id.eq_m_freq_sub, R.id.eq_m_gain_sub, R.id.eq_m_q_sub};
        // Both buttons of a row get the row index 0, 1 or 2 as their tag, so one listener class
        // per direction can tell which row was pressed; adjustValue takes the same numbering as
        // its tag.
        for (int i = 0; i < 3; i++) {
            View inc = findViewById(incIds[i]);
            View sub = findViewById(subIds[i]);
            inc.setTag(i);
            sub.setTag(i);
            inc.setOnClickListener(new ManualEqBandListener(this));
            sub.setOnClickListener(new ManualEqButtonListener(this));
        }
        // The first id triple is the high-pass edge and the second the low-pass edge, in
        // frequency, type, slope order, matching the FilterView fields.
        int[][] filterIds = {{R.id.eq_m_hp_freq, R.id.eq_m_hp_type, R.id.eq_m_hp_slope},
                {R.id.eq_m_lp_freq, R.id.eq_m_lp_type, R.id.eq_m_lp_slope}};
        for (int i = 0; i < 2; i++) {
            filterViews[i] = new FilterView();
            filterViews[i].freqText = findViewById(filterIds[i][0]);
            filterViews[i].typeButton = findViewById(filterIds[i][1]);
            filterViews[i].label = findViewById(filterIds[i][2]);
        }
        filterViews[0].freqText.setOnClickListener(new ManualEqOctaveListener(this));
        filterViews[0].label.setOnClickListener(new ManualEqOctaveListener(this));
        filterViews[1].freqText.setOnClickListener(new ManualEqCenterListener(this));
        // Each type button opens the filter-type dialog for its own edge index.
        filterViews[0].typeButton.setOnClickListener(v -> openFilterDialog(0));
        filterViews[1].typeButton.setOnClickListener(v -> openFilterDialog(1));

        LinearLayout bands = findViewById(R.id.eq_m_bands);
        LayoutInflater inflater = getLayoutInflater();
        // Each column is inflated with attachToRoot false and then added explicitly, so the
        // container ends up holding the 31 columns in band order.
        for (int i = 0; i < bandColumns.length; i++) {
            View column = inflater.inflate(R.layout.eq_manual_band_item, bands, false);
            ((TextView) column.findViewById(R.id.eq_m_band_number)).setText(String.valueOf(i + 1));
            BandColumn band = new BandColumn();
            band.freqButton = column.findViewById(R.id.eq_m_band_freq);
            band.gainButton = column.findViewById(R.id.eq_m_band_gain);
            band.qText = column.findViewById(R.id.eq_m_band_q);
            band.freqButton.setTag(i + AppState.bandTagOffset);
            band.gainButton.setTag(i + AppState.bandTagOffset);
            band.freqButton.setOnClickListener(new ManualEqTabListener(this));
            band.gainButton.setOnClickListener(new ManualEqScrollListener(this));
            bands.addView(column);
            bandColumns[i] = band;
        }

        backButton.setOnClickListener(new ManualEqFinishListener(this));
        bypassButton.setOnClickListener(new ManualEqBypassListener(this));
        resetButton.setOnClickListener(v -> openResetDialog());
        stepButton.setOnClickListener(new ManualEqStepListener(this));
        eqView.setEQDrawChangeListener(new EqChangeHandler(this));

        // The title is taken from the channel name table, indexed by the current channel.
        titleText.setText(AppState.channelNames[AppState.currentChannel]);
        // The selection starts at AppState.selectedBand, converted into the scrollType encoding
        // for bands.
        scrollType = AppState.selectedBand + AppState.bandTagOffset;
        // The curve receives the channel state first. The calls that follow fill the band columns,
        // the edge rows, the highlights, the scroll position, the value rows and the bypass button
        // from the same state.
        eqView.applySettings(EqualizerState.channelStates[AppState.currentChannel], scrollType);
        updateBands();
        updateFilterViews();
        updateSelectionViews();
        updateBandSelection();
        updateEqDisplay();
    }

    /** The high-pass (0) or low-pass (1) filter type dialog. */
    public void openFilterDialog(int edge) {
        Bundle bundle = new Bundle();
        // ST_DataOPT tells the dialog which edge it is for, and so which title it shows. Data
        // carries the type currently stored for that edge.
        bundle.putInt("ST_DataOPT", edge);
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        bundle.putInt("Data", edge == 0 ? channel.highPassType : channel.lowPassType);
        FilterDialogFragment dialog = new FilterDialogFragment();
        // The current label of the type button is passed as text, and the dialog highlights the
        // type button whose label matches it.
        dialog.text = filterViews[edge].typeButton.getText().toString();
        dialog.setArguments(bundle);
        dialog.show(getFragmentManager(), "filterDialog");
        // The listener is attached after show(). Edge 0 answers to ManualEqSeekListener and edge 1
        // to ManualEqLevelListener.
        if (edge == 0) {
            dialog.listener = new ManualEqSeekListener(this);
        } else {
            dialog.listener = new ManualEqLevelListener(this);
        }
    }

    /** Asks before the channel's EQ goes back to its original bands. */
    public void openResetDialog() {
        if (alterDialog == null) {
            alterDialog = new AlterDialog();
        }
        Bundle bundle = new Bundle();
        // Option 0 is handed back to the listener with the answer.
        bundle.putInt("ST_DataOPT", 0);
        bundle.putString("ST_SetMessage", getResources().getString(R.string.Reset_EQ));
        // isAdded keeps the same fragment from being shown a second time while it is already
        // added. In that case setArguments and show are skipped.
        if (!alterDialog.isAdded()) {
            alterDialog.setArguments(bundle);
            alterDialog.show(getFragmentManager(), "alertDialogFragment");
        }
        // The listener is replaced on every call, including when the dialog was already showing.
        alterDialog.listener = new ManualEqResetListener(this);
    }

    /** eqEnabled = some band of the channel has a gain. */
    public void prepareDialog() {
        // Starts as false and becomes true for a band whose gainMid differs from 600. With an
        // empty bands array it stays false. The loop does not stop early, but the result is the
        // same.
        eqEnabled = false;
        for (BandSettings band : EqualizerState.channelStates[AppState.currentChannel].bands) {
            // 600 is the midpoint of the 400..800 range that adjustValue keeps gainMid in. On
            // screen it is shown as formatGain(600 - 400) = formatGain(200).
            if (band.gainMid != 600) {
                eqEnabled = true;
            }
        }
    }

    /**
     * One step of value row tag (0 frequency, 1 gain, 2 Q) of the selected band, or of the
     * selected edge's frequency (row 0); frequencies step along the frequency table. Sends it.
     */
    public void adjustValue(boolean inc, int tag) {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        // The step is one frequency-table index for the frequency rows and one raw unit for the
        // gain and Q rows.
        int step = inc ? 1 : -1;
        // When an edge is selected, only row 0 (frequency) applies. Gain and Q presses return
        // without sending anything or refreshing.
        if (scrollType == AppState.highPassScrollType || scrollType == AppState.lowPassScrollType) {
            if (tag != 0) {
                return;
            }
            if (scrollType == AppState.highPassScrollType) {
                // The high-pass index moves one table step but is capped at the low-pass
                // frequency's index, so the two edges cannot cross. Math.max(0, ...) stops it at
                // the start of the table. Example: high-pass at index 10 and low-pass at index 10,
                // +1 gives min(11, 10) = 10, so nothing changes.
                int index = Math.min(eqView.nearestFreqIndex(channel.highPassFreq) + step, eqView.nearestFreqIndex(channel.lowPassFreq));
                channel.highPassFreq = (int) FrequencyTable.frequencies[Math.max(0, index)];
                // The frequency is sent after the field is assigned, so the new value goes out.
                DeviceUtils.sendChannelParam(DeviceUtils.HIGH_PASS_FREQ);
            } else {
                // This mirrors the high-pass case: the low-pass index cannot go below the
                // high-pass index and is capped at 240. Example: low-pass at 240 with +1 gives
                // max(241, hp) = 241, which min(240, 241) brings back to 240.
                int index = Math.max(eqView.nearestFreqIndex(channel.lowPassFreq) + step, eqView.nearestFreqIndex(channel.highPassFreq));
                channel.lowPassFreq = (int) FrequencyTable.frequencies[Math.min(240, index)];
                DeviceUtils.sendChannelParam(DeviceUtils.LOW_PASS_FREQ);
            }
            // Only the edge rows are redrawn in this branch; the band columns are unchanged.
            updateFilterViews();
        } else {
            BandSettings band = channel.bands[AppState.selectedBand];
            if (tag == 0) {
                // The stored Hz value is turned back into a table index by
                // eqView.nearestFreqIndex, stepped, clamped to 0..240, and then replaced by that
                // table entry truncated to int. Example: index 240 with +1 gives min(240, 241) =
                // 240.
                int index = Math.max(0, Math.min(240, eqView.nearestFreqIndex(band.gainLow) + step));
                band.gainLow = (int) FrequencyTable.frequencies[index];
                DeviceUtils.sendChannelParam(DeviceUtils.BAND_FREQ);
            } else if (tag == 1) {
                // gainMid is kept in 400..800 raw units and is shown minus 400, so formatGain
                // receives 0..400. Example: 800 with +1 gives min(800, 801) = 800, which is
                // unchanged but is still sent.
                band.gainMid = Math.max(400, Math.min(800, band.gainMid + step));
                DeviceUtils.sendChannelParam(DeviceUtils.BAND_GAIN);
            } else {
                // gainHigh is kept in 0..291 and is shown through formatBandwidth.
                band.gainHigh = Math.max(0, Math.min(291, band.gainHigh + step));
                DeviceUtils.sendChannelParam(DeviceUtils.BAND_Q);
            }
            updateBands();
        }
        // Both branches end here: the value rows are refreshed and the changed channel is given to
        // the curve with the current scrollType.
        updateValueText();
        eqView.applySettings(channel, scrollType);
    }

    /** Makes the selection the curve's drag target and highlights its edge row or band button. */
    public void updateSelectionViews() {
        // The curve learns which point a drag moves.
        eqView.setScrollType(scrollType);
        // An edge's frequency text is highlighted only while that edge is the selection.
        filterViews[0].freqText.setBackgroundResource(scrollType == AppState.highPassScrollType ? R.drawable.btn_press : R.drawable.btn_normal);
        filterViews[1].freqText.setBackgroundResource(scrollType == AppState.lowPassScrollType ? R.drawable.btn_press : R.drawable.btn_normal);
        for (int i = 0; i < bandColumns.length; i++) {
            // A column is selected when scrollType equals its tag encoding. bandParam then picks
            // the highlighted button: 0 the frequency button, 1 the gain button, and any other
            // value leaves both plain.
            boolean selected = scrollType == i + AppState.bandTagOffset;
            bandColumns[i].freqButton.setBackgroundResource(selected && AppState.bandParam == 0 ? R.drawable.btn_press : R.drawable.btn_normal);
            bandColumns[i].gainButton.setBackgroundResource(selected && AppState.bandParam == 1 ? R.drawable.btn_press : R.drawable.btn_normal);
        }
    }

    /** The value rows: the selected edge's frequency, or the selected band's frequency, gain and Q. */
    public void updateValueText() {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        if (scrollType == AppState.highPassScrollType || scrollType == AppState.lowPassScrollType) {
            // For an edge, only row 0 is filled; the gain and Q rows are cleared.
            valueTitle.setText(scrollType == AppState.highPassScrollType ? R.string.eq_high_pass : R.string.eq_low_pass);
            valueTexts[0].setText((scrollType == AppState.highPassScrollType ? channel.highPassFreq : channel.lowPassFreq) + "Hz");
            valueTexts[1].setText("");
            valueTexts[2].setText("");
        } else {
            BandSettings band = channel.bands[AppState.selectedBand];
            // The band title is 1-based, so selectedBand 0 reads as band 1.
            valueTitle.setText(getResources().getString(R.string.eq_band) + " " + (AppState.selectedBand + 1));
            valueTexts[0].setText(band.gainLow + "Hz");
            // The same 400 offset as the band columns, so gainMid 600 shows as formatGain(200).
            valueTexts[1].setText(DeviceUtils.formatGain(band.gainMid - 400));
            valueTexts[2].setText(DeviceUtils.formatBandwidth(band.gainHigh));
        }
    }

    /** Brings the selected band's column into view. */
    public void updateBandSelection() {
        // The parent of the band's frequency button is taken as the column.
        View column = (View) bandColumns[AppState.selectedBand].freqButton.getParent();
        // The rectangle is in the column's own coordinates, so its scrolling ancestors are asked
        // to bring the whole column on screen.
        column.requestRectangleOnScreen(new Rect(0, 0, column.getWidth(), column.getHeight()));
    }

    /** The high-pass and low-pass rows: frequency, type and slope. */
    public void updateFilterViews() {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        // The stored type and slope values are used as indices into these string arrays, so they
        // must lie within the arrays' bounds.
        String[] slopes = getResources().getStringArray(R.array.slope_names);
        String[] types = getResources().getStringArray(R.array.output_filter_names);
        filterViews[0].freqText.setText(getResources().getString(R.string.eq_high_pass) + " " + channel.highPassFreq + "Hz");
        filterViews[0].typeButton.setText(types[channel.highPassType]);
        filterViews[0].label.setText(slopes[channel.highPassSlope]);
        filterViews[1].freqText.setText(getResources().getString(R.string.eq_low_pass) + " " + channel.lowPassFreq + "Hz");
        filterViews[1].typeButton.setText(types[channel.lowPassType]);
        filterViews[1].label.setText(slopes[channel.lowPassSlope]);
    }

    /** The frequency, gain and Q texts of all bands. */
    public void updateBands() {
        // Reads bands[i] for each of the 31 columns. The gain uses the same minus-400 offset as
        // the value rows.
        BandSettings[] bands = EqualizerState.channelStates[AppState.currentChannel].bands;
        for (int i = 0; i < bandColumns.length; i++) {
            bandColumns[i].freqButton.setText(bands[i].gainLow + "Hz");
            bandColumns[i].gainButton.setText(DeviceUtils.formatGain(bands[i].gainMid - 400));
            bandColumns[i].qText.setText(DeviceUtils.formatBandwidth(bands[i].gainHigh));
        }
    }

    /** The value rows and the bypass button, after the gains changed as a whole. */
    public void updateEqDisplay() {
        updateValueText();
        // prepareDialog has to run before the button reads eqEnabled. While some band has a gain,
        // the button offers Bypass_EQ on the pressed background; otherwise it offers Restore_EQ.
        prepareDialog();
        bypassButton.setText(eqEnabled ? R.string.Bypass_EQ : R.string.Restore_EQ);
        bypassButton.setBackgroundResource(eqEnabled ? R.drawable.btn_manual_press : R.drawable.btn_manual_normal);
    }
}
