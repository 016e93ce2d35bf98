/*
 * Builds the output page from output_fragment and binds its ten channel buttons, toggles,
 * crossover texts, level stepper and link controls to listener objects. It then fills them from
 * EqualizerState.channelStates[AppState.currentChannel]. refreshBands repaints the channel buttons
 * and the three toggles, then calls refreshView. refreshView writes the output type, the crossover
 * and level texts through updateValues, and the link group marks of all ten channels. Stored
 * values are codes: toggles count as on only at 1, crossover codes index the string arrays loaded
 * in onCreateView, and the level is an integer 0..600 shown in tenths.
 */
package app.ui;

import CustomView.LongClickButton;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.base.BaseFragment;
import app.equalizer.state.ChannelBand;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

/**
 * Page 0 of MainPagerFragment: the current channel's enable, bypass and link toggles, output type,
 * crossover (high-pass type and slope, low-pass type, slope and frequency), level and link group.
 */
public class OutputFragment extends BaseFragment {
    /**
     * One mark per link group 0..5; a channel whose link lies outside that range keeps the plain
     * mark.
     */
    public static final int[] LINK_DRAWABLES = {R.drawable.btn_link_one_press, R.drawable.btn_link_two_press,
            R.drawable.btn_link_three_press, R.drawable.btn_link_four_press, R.drawable.btn_link_five_press,
            R.drawable.btn_link_six_press};

    public Context context;
    /** The link group button; the link popup opens above it. */
    public View anchorView;
    public Button linkModeButton;
    public Button[] channelButtons = new Button[10];
    /** The link group mark under each channel button. */
    public Button[] channelLinkButtons = new Button[10];
    /** The nine buttons of the link popup now open. */
    public Button[] linkButtons = new Button[9];
    public Button enableButton;
    public Button bypassButton;
    public Button linkButton;
    public TextView outputTypeText;
    public TextView filterText;
    public TextView highPassSlopeText;
    public TextView lowPassTypeText;
    public TextView octaveText;
    public TextView frequencyText;
    public TextView levelText;
    public LongClickButton increaseButton;
    public LongClickButton decreaseButton;
    public String[] typeNames;
    public String[] filterNames;
    public String[] slopeNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity().getApplicationContext();
        // Loaded before refreshBands runs, since updateValues indexes filterNames and slopeNames
        // and refreshView uses typeNames.
        typeNames = getResources().getStringArray(R.array.output_type_names);
        filterNames = getResources().getStringArray(R.array.output_filter_names);
        slopeNames = getResources().getStringArray(R.array.slope_names);
        View view = inflater.inflate(R.layout.output_fragment, container, false);
        int[] channelIds = {R.id.output_ch_0, R.id.output_ch_1, R.id.output_ch_2, R.id.output_ch_3, R.id.output_ch_4,
                R.id.output_ch_5, R.id.output_ch_6, R.id.output_ch_7, R.id.output_ch_8, R.id.output_ch_9};
        int[] markIds = {R.id.output_link_0, R.id.output_link_1, R.id.output_link_2, R.id.output_link_3,
                R.id.output_link_4, R.id.output_link_5, R.id.output_link_6, R.id.output_link_7, R.id.output_link_8,
                R.id.output_link_9};
        // Both id arrays are in channel order, so mark i sits under button i, and tag i is the
        // channel index.
        for (int i = 0; i < 10; i++) {
            channelButtons[i] = view.findViewById(channelIds[i]);
            channelButtons[i].setText(AppState.channelNames[i]);
            channelButtons[i].setTag(i);
            channelButtons[i].setOnClickListener(new TrackSelectClickListener(this));
            channelLinkButtons[i] = view.findViewById(markIds[i]);
        }
        enableButton = view.findViewById(R.id.output_enable);
        bypassButton = view.findViewById(R.id.output_bypass);
        linkButton = view.findViewById(R.id.output_link);
        outputTypeText = view.findViewById(R.id.output_type);
        filterText = view.findViewById(R.id.output_hp_type);
        highPassSlopeText = view.findViewById(R.id.output_hp_slope);
        lowPassTypeText = view.findViewById(R.id.output_lp_type);
        octaveText = view.findViewById(R.id.output_lp_slope);
        frequencyText = view.findViewById(R.id.output_lp_freq);
        levelText = view.findViewById(R.id.output_level);
        increaseButton = view.findViewById(R.id.output_level_inc);
        decreaseButton = view.findViewById(R.id.output_level_sub);
        anchorView = view.findViewById(R.id.output_link_group);
        linkModeButton = view.findViewById(R.id.output_link_mode);

        enableButton.setOnClickListener(new BandToggleClickListener(this));
        bypassButton.setOnClickListener(new BandEnableClickListener(this));
        linkButton.setOnClickListener(new BandLinkClickListener(this));
        outputTypeText.setOnClickListener(new OutputTypeClickListener(this));
        filterText.setOnClickListener(new FilterDialogOpener(this));
        highPassSlopeText.setOnClickListener(new SlopeDialogOpener(this));
        lowPassTypeText.setOnClickListener(new LevelDialogOpener(this));
        octaveText.setOnClickListener(new OtcDialogOpener(this));
        frequencyText.setOnClickListener(new SetFreqClickListener(this));
        increaseButton.setOnClickListener(new VolumeIncreaseClickListener(this));
        // Taps and held repeats get separate listeners, and repeats run at
        // AppState.longClickInterval as read at this point.
        increaseButton.repeatListener = new VolumeIncreaseRepeatListener(this);
        increaseButton.repeatInterval = AppState.longClickInterval;
        decreaseButton.setOnClickListener(new VolumeDecreaseClickListener(this));
        decreaseButton.repeatListener = new VolumeDecreaseRepeatListener(this);
        decreaseButton.repeatInterval = AppState.longClickInterval;
        anchorView.setOnClickListener(new PresetLinkPopupOpener(this));
        linkModeButton.setOnClickListener(new LinkModeDialogOpener(this));
        // Fills the page once, which needs every view and listener above to be in place already.
        refreshBands();
        return view;
    }

    /** Shows the current channel: its button, toggles and values. */
    public void refreshBands() {
        for (int i = 0; i < channelButtons.length; i++) {
            channelButtons[i].setBackgroundResource(i == AppState.currentChannel ? R.drawable.btn_press : R.drawable.btn_normal);
        }
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        // The three update methods read enabled, bypassed and linked as on only when the value is
        // 1.
        updateEnableView(channel.enabled);
        updateBypassView(channel.bypassed);
        updateLinkView(this, channel.linked);
        refreshView();
    }

    /** The output type, the values and the link group marks. */
    public void refreshView() {
        // levelText is assigned only in onCreateView, so a call before the views exist returns
        // here.
        if (levelText == null) {
            return;
        }
        outputTypeText.setText(DeviceUtils.getOutputTypeName(typeNames, DeviceUtils.getOutputType(AppState.currentChannel)));
        updateValues();
        // Clears every mark and the group button first, so channels that lost their group show
        // normal; the loop then repaints the marks that still have one.
        updateLinkState(false);
        for (int channel = 0; channel < 10; channel++) {
            int link = EqualizerState.channelStates[channel].link;
            // If channels 2 and 5 both hold link 0, both show btn_link_one_press and the group
            // button turns pressed; with no link in 0..5 everything stays normal.
            if (link >= 0 && link < LINK_DRAWABLES.length) {
                channelLinkButtons[channel].setBackgroundResource(LINK_DRAWABLES[link]);
                updateLinkState(true);
            }
        }
    }

    /** The crossover texts and the level of the current channel. */
    public void updateValues() {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        // Each code must be a valid index into its name array: both filter types into filterNames
        // and both slopes into slopeNames.
        filterText.setText(filterNames[channel.highPassType]);
        highPassSlopeText.setText(slopeNames[channel.highPassSlope]);
        lowPassTypeText.setText(filterNames[channel.lowPassType]);
        octaveText.setText(slopeNames[channel.lowPassSlope]);
        frequencyText.setText(channel.lowPassFreq + "Hz");
        // Level shown in tenths: a gain of 125 reads 12.5.
        levelText.setText(String.valueOf(channel.gain / 10.0D));
    }

    /**
     * false: no channel has a link group, the marks and the link group button show normal;
     * true: some channel has one.
     */
    public void updateLinkState(boolean linked) {
        // Only false resets the marks; true leaves them to the loop in refreshView.
        if (!linked) {
            for (Button mark : channelLinkButtons) {
                mark.setBackgroundResource(R.drawable.btn_normal);
            }
        }
        anchorView.setBackgroundResource(linked ? R.drawable.btn_press : R.drawable.btn_normal);
    }

    public void updateEnableView(int enabled) {
        // Any value other than 1 shows as off.
        enableButton.setBackgroundResource(enabled == 1 ? R.drawable.btn_press : R.drawable.btn_normal);
    }

    public void updateBypassView(int bypassed) {
        bypassButton.setBackgroundResource(bypassed == 1 ? R.drawable.btn_press : R.drawable.btn_normal);
    }

    public static void updateLinkView(OutputFragment fragment, int linked) {
        fragment.linkButton.setBackgroundResource(linked == 1 ? R.drawable.btn_press : R.drawable.btn_normal);
    }

    /** Steps the current channel's level (0..600, shown divided by 10) by one. */
    public void adjustVolume(boolean increase) {
        ChannelBand channel = EqualizerState.channelStates[AppState.currentChannel];
        // Clamped to 0..600: 599 stepped up becomes 600 and reads 60.0, 600 stays 600 on a further
        // increase, and 0 stays 0 on a decrease.
        channel.gain = Math.max(0, Math.min(600, channel.gain + (increase ? 1 : -1)));
        levelText.setText(String.valueOf(channel.gain / 10.0D));
    }
}
