/*
 * Edits the 24 mixer levels of one output channel at a time, with ten channel buttons above them.
 * Levels are stored in EqualizerState.channelStates as fields mixer1 to mixer24. getValue and
 * setValue map a row index 0 to 23 onto those fields, and AppState.currentChannel picks which
 * channel's fields are read and written. Row listeners recover their index from view tags set in
 * onCreateView, and the +/- buttons go through adjustValue, which ends in updateLevels.
 * updateButtonHighlight, called by the pager host, recolors the channel buttons and reloads the
 * levels.
 */
package app.ui;

import Item.MixerItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

import app.base.BaseFragment;
import app.comm.StatsReporter;
import app.equalizer.state.EqualizerState;
import app.state.AppState;

public class MixerFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Application context, set in onCreateView and used for colors and for binding StatsReporter.
     */
    public Context context;
    /**
     * One row per mixer input. Index i holds the view with id id_mixer_(i+1) and is null until
     * onCreateView runs.
     */
    public MixerItem[] mixerItems = new MixerItem[24];
    /**
     * Channel selector buttons. Index i is channel i and shows AppState.channelNames[i].
     */
    public Button[] channelButtons = new Button[10];

    /**
     * Reads all 24 levels of AppState.currentChannel and writes each into its row's text and seek
     * bar, so after each call the rows match stored state. It needs mixerItems filled and throws
     * NullPointerException if called before onCreateView.
     */
    public final void updateLevels() {
        for (int i = 0; i < 24; i++) {
            // getValue is called twice per row, once for the text and once for the bar, and both
            // calls read the same field.
            this.mixerItems[i].valueText.setText(String.valueOf(getValue(AppState.currentChannel, i)));
            this.mixerItems[i].seekBar.setProgress(getValue(AppState.currentChannel, i));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity().getApplicationContext();
        // Inflating with a null parent means layout parameters on the layout's root element are
        // not applied.
        View view = inflater.inflate(R.layout.fragment_mixer, (ViewGroup) null);
        // Array index i is bound to id_mixer_(i+1), so row 0 is mixer1 in getValue and setValue.
        this.mixerItems[0] = (MixerItem) view.findViewById(R.id.id_mixer_1);
        this.mixerItems[1] = (MixerItem) view.findViewById(R.id.id_mixer_2);
        this.mixerItems[2] = (MixerItem) view.findViewById(R.id.id_mixer_3);
        this.mixerItems[3] = (MixerItem) view.findViewById(R.id.id_mixer_4);
        this.mixerItems[4] = (MixerItem) view.findViewById(R.id.id_mixer_5);
        this.mixerItems[5] = (MixerItem) view.findViewById(R.id.id_mixer_6);
        this.mixerItems[6] = (MixerItem) view.findViewById(R.id.id_mixer_7);
        this.mixerItems[7] = (MixerItem) view.findViewById(R.id.id_mixer_8);
        this.mixerItems[8] = (MixerItem) view.findViewById(R.id.id_mixer_9);
        this.mixerItems[9] = (MixerItem) view.findViewById(R.id.id_mixer_10);
        this.mixerItems[10] = (MixerItem) view.findViewById(R.id.id_mixer_11);
        this.mixerItems[11] = (MixerItem) view.findViewById(R.id.id_mixer_12);
        this.mixerItems[12] = (MixerItem) view.findViewById(R.id.id_mixer_13);
        this.mixerItems[13] = (MixerItem) view.findViewById(R.id.id_mixer_14);
        this.mixerItems[14] = (MixerItem) view.findViewById(R.id.id_mixer_15);
        this.mixerItems[15] = (MixerItem) view.findViewById(R.id.id_mixer_16);
        this.mixerItems[16] = (MixerItem) view.findViewById(R.id.id_mixer_17);
        this.mixerItems[17] = (MixerItem) view.findViewById(R.id.id_mixer_18);
        this.mixerItems[18] = (MixerItem) view.findViewById(R.id.id_mixer_19);
        this.mixerItems[19] = (MixerItem) view.findViewById(R.id.id_mixer_20);
        this.mixerItems[20] = (MixerItem) view.findViewById(R.id.id_mixer_21);
        this.mixerItems[21] = (MixerItem) view.findViewById(R.id.id_mixer_22);
        this.mixerItems[22] = (MixerItem) view.findViewById(R.id.id_mixer_23);
        this.mixerItems[23] = (MixerItem) view.findViewById(R.id.id_mixer_24);
        // Button i is bound to id_b_channel18_i, and the tag set below is that channel index.
        this.channelButtons[0] = (Button) view.findViewById(R.id.id_b_channel18_0);
        this.channelButtons[1] = (Button) view.findViewById(R.id.id_b_channel18_1);
        this.channelButtons[2] = (Button) view.findViewById(R.id.id_b_channel18_2);
        this.channelButtons[3] = (Button) view.findViewById(R.id.id_b_channel18_3);
        this.channelButtons[4] = (Button) view.findViewById(R.id.id_b_channel18_4);
        this.channelButtons[5] = (Button) view.findViewById(R.id.id_b_channel18_5);
        this.channelButtons[6] = (Button) view.findViewById(R.id.id_b_channel18_6);
        this.channelButtons[7] = (Button) view.findViewById(R.id.id_b_channel18_7);
        this.channelButtons[8] = (Button) view.findViewById(R.id.id_b_channel18_8);
        this.channelButtons[9] = (Button) view.findViewById(R.id.id_b_channel18_9);
        // Every row and each of its child views is tagged with the row index, so one listener
        // class can serve all rows by reading getTag.
        for (int i = 0; i < 24; i++) {
            this.mixerItems[i].setTag(Integer.valueOf(i));
            this.mixerItems[i].nameText.setText(AppState.mixerNames[i]);
            this.mixerItems[i].seekBar.setTag(Integer.valueOf(i));
            // A maximum of 100 matches the 0 to 100 range that adjustValue keeps.
            this.mixerItems[i].seekBar.setProgressMax(100);
            this.mixerItems[i].nameText.setTag(Integer.valueOf(i));
            this.mixerItems[i].valueText.setTag(Integer.valueOf(i));
            this.mixerItems[i].decrementButton.setTag(Integer.valueOf(i));
            this.mixerItems[i].incrementButton.setTag(Integer.valueOf(i));
        }
        // Button labels come from AppState.channelNames, which must hold at least ten entries.
        for (int i = 0; i < 10; i++) {
            this.channelButtons[i].setTag(Integer.valueOf(i));
            this.channelButtons[i].setText(AppState.channelNames[i]);
        }
        // Reassigns the same tag as the loop above, then gives each button its own channel-select
        // listener.
        for (int i = 0; i < 10; i++) {
            this.channelButtons[i].setTag(Integer.valueOf(i));
            this.channelButtons[i].setOnClickListener(new MixerChannelSelectListener(this));
        }
        for (int i = 0; i < 24; i++) {
            this.mixerItems[i].seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
            // The shared touch listener stops parent views from intercepting drags on the bar.
            this.mixerItems[i].seekBar.setOnTouchListener(ParentTouchInterceptListener.INSTANCE);
            this.mixerItems[i].decrementButton.setOnClickListener(new MixerDecrementClickListener(this));
            // Holding a +/- button repeats the step at the long-click interval
            this.mixerItems[i].decrementButton.repeatListener = new MixerDecrementRepeatListener(this, i);
            // The interval is read once here, so later changes to AppState.longClickInterval reach
            // only views created afterwards.
            this.mixerItems[i].decrementButton.repeatInterval = AppState.longClickInterval;
            this.mixerItems[i].incrementButton.setOnClickListener(new MixerIncrementClickListener(this));
            this.mixerItems[i].incrementButton.repeatListener = new MixerIncrementRepeatListener(this, i);
            this.mixerItems[i].incrementButton.repeatInterval = AppState.longClickInterval;
        }
        // Binds StatsReporter with the application context each time the view is created.
        StatsReporter.bind(this.context);
        return view;
    }

    /**
     * Resets all ten buttons to the normal background, then marks the current channel as pressed
     * and reloads the levels. It returns early while mixerItems[0] is null, which is the state
     * before onCreateView. MainPagerFragment calls this on each page switch.
     */
    public void updateButtonHighlight() {
        if (this.mixerItems[0] == null) {
            return;
        }
        int j = 0;
        while (true) {
            Button[] buttonArr = this.channelButtons;
            if (j < buttonArr.length) {
                // Text color is white in both states, so only the background sets the current
                // channel apart.
                buttonArr[j].setTextColor(this.context.getResources().getColor(R.color.white));
                this.channelButtons[j].setBackgroundResource(R.drawable.btn_output_bg_normal);
                j++;
            } else {
                // AppState.currentChannel must be 0 to 9 here, or the array access throws.
                buttonArr[AppState.currentChannel].setTextColor(this.context.getResources().getColor(R.color.white));
                this.channelButtons[AppState.currentChannel].setBackgroundResource(R.drawable.btn_output_bg_press);
                updateLevels();
                return;
            }
        }
    }

    /**
     * Steps one level of the current channel by one and clamps it to 0..100. For example, 100
     * stepped up stays 100, 0 stepped down stays 0, and 57 stepped down gives 56. The result is
     * written with setValue and the rows are redrawn with updateLevels.
     */
    public final void adjustValue(boolean increase, int index) {
        int val = getValue(AppState.currentChannel, index);
        if (increase) {
            int val2 = val + 1;
            if (val2 > 100) {
                val2 = 100;
            }
            val = val2;
        } else {
            val--;
            if (val < 0) {
                val = 0;
            }
        }
        // setValue takes the value before the index, the reverse of the (channel, index) order in
        // getValue.
        setValue(AppState.currentChannel, val, index);
        updateLevels();
    }

    /**
     * Maps row index 0..23 onto fields mixer1..mixer24 of the given channel. A channel outside
     * channelStates throws ArrayIndexOutOfBoundsException.
     */
    public final int getValue(int channel, int index) {
        int i;
        switch (index) {
            case 0:
                i = EqualizerState.channelStates[channel].mixer1;
                break;
            case 1:
                i = EqualizerState.channelStates[channel].mixer2;
                break;
            case 2:
                i = EqualizerState.channelStates[channel].mixer3;
                break;
            case 3:
                i = EqualizerState.channelStates[channel].mixer4;
                break;
            case 4:
                i = EqualizerState.channelStates[channel].mixer5;
                break;
            case 5:
                i = EqualizerState.channelStates[channel].mixer6;
                break;
            case 6:
                i = EqualizerState.channelStates[channel].mixer7;
                break;
            case 7:
                i = EqualizerState.channelStates[channel].mixer8;
                break;
            case 8:
                i = EqualizerState.channelStates[channel].mixer9;
                break;
            case 9:
                i = EqualizerState.channelStates[channel].mixer10;
                break;
            case 10:
                i = EqualizerState.channelStates[channel].mixer11;
                break;
            case 11:
                i = EqualizerState.channelStates[channel].mixer12;
                break;
            case 12:
                i = EqualizerState.channelStates[channel].mixer13;
                break;
            case 13:
                i = EqualizerState.channelStates[channel].mixer14;
                break;
            case 14:
                i = EqualizerState.channelStates[channel].mixer15;
                break;
            case 15:
                i = EqualizerState.channelStates[channel].mixer16;
                break;
            case 16:
                i = EqualizerState.channelStates[channel].mixer17;
                break;
            case 17:
                i = EqualizerState.channelStates[channel].mixer18;
                break;
            case 18:
                i = EqualizerState.channelStates[channel].mixer19;
                break;
            case 19:
                i = EqualizerState.channelStates[channel].mixer20;
                break;
            case 20:
                i = EqualizerState.channelStates[channel].mixer21;
                break;
            case 21:
                i = EqualizerState.channelStates[channel].mixer22;
                break;
            case 22:
                i = EqualizerState.channelStates[channel].mixer23;
                break;
            case 23:
                i = EqualizerState.channelStates[channel].mixer24;
                break;
            // Indices outside 0..23 read as 0 rather than failing.
            default:
                i = 0;
                break;
        }
        return i;
    }

    /**
     * Writes value into the field that getValue reads for the same index, and any other index
     * leaves the state unchanged. There is no range check here, so callers clamp first, as
     * adjustValue does.
     */
    public final void setValue(int channel, int value, int index) {
        switch (index) {
            case 0:
                EqualizerState.channelStates[channel].mixer1 = value;
                return;
            case 1:
                EqualizerState.channelStates[channel].mixer2 = value;
                return;
            case 2:
                EqualizerState.channelStates[channel].mixer3 = value;
                return;
            case 3:
                EqualizerState.channelStates[channel].mixer4 = value;
                return;
            case 4:
                EqualizerState.channelStates[channel].mixer5 = value;
                return;
            case 5:
                EqualizerState.channelStates[channel].mixer6 = value;
                return;
            case 6:
                EqualizerState.channelStates[channel].mixer7 = value;
                return;
            case 7:
                EqualizerState.channelStates[channel].mixer8 = value;
                return;
            case 8:
                EqualizerState.channelStates[channel].mixer9 = value;
                return;
            case 9:
                EqualizerState.channelStates[channel].mixer10 = value;
                return;
            case 10:
                EqualizerState.channelStates[channel].mixer11 = value;
                return;
            case 11:
                EqualizerState.channelStates[channel].mixer12 = value;
                return;
            case 12:
                EqualizerState.channelStates[channel].mixer13 = value;
                return;
            case 13:
                EqualizerState.channelStates[channel].mixer14 = value;
                return;
            case 14:
                EqualizerState.channelStates[channel].mixer15 = value;
                return;
            case 15:
                EqualizerState.channelStates[channel].mixer16 = value;
                return;
            case 16:
                EqualizerState.channelStates[channel].mixer17 = value;
                return;
            case 17:
                EqualizerState.channelStates[channel].mixer18 = value;
                return;
            case 18:
                EqualizerState.channelStates[channel].mixer19 = value;
                return;
            case 19:
                EqualizerState.channelStates[channel].mixer20 = value;
                return;
            case 20:
                EqualizerState.channelStates[channel].mixer21 = value;
                return;
            case 21:
                EqualizerState.channelStates[channel].mixer22 = value;
                return;
            case 22:
                EqualizerState.channelStates[channel].mixer23 = value;
                return;
            case 23:
                EqualizerState.channelStates[channel].mixer24 = value;
                return;
            default:
                return;
        }
    }
}
