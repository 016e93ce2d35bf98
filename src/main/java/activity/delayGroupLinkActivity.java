/*
 * Builds ten channel rows from clb_item_delay_group in onCreate and keeps each row's views in
 * arrays indexed by channel. Each view's tag holds its channel, so the shared listener classes can
 * tell which row fired. The delays and groups live in EqualizerState.channelStates; refreshViews
 * copies all of them back into the rows after each change. stepDelay is the +/- path, sending the
 * new delay through DeviceUtils.sendDelay.
 */
package activity;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.dialog.SetDelayDialog;
import app.equalizer.listeners.DelayGroupIncreaseClickListener;
import app.equalizer.listeners.DelayGroupIndexClickListener;
import app.equalizer.listeners.DelayGroupIncreaseRepeatListener;
import app.equalizer.listeners.DelayGroupDecreaseRepeatListener;
import app.equalizer.listeners.DelayGroupDecreaseClickListener;
import app.equalizer.listeners.EqSeekListener;
import app.equalizer.listeners.FinishClickListener;
import app.equalizer.listeners.NoInterceptTouchListener;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import app.util.DeviceUtils;

/**
 * Delay and delay link group of all 10 channels, one row each: a delay seek bar with +/- (tap and
 * hold) and a button that cycles the channel's link group 0..9.
 */
public class delayGroupLinkActivity extends Activity {
    public HorizontalProgressSeekBar[] seekBars = new HorizontalProgressSeekBar[10];
    public TextView[] valueTexts = new TextView[10];
    public LongClickButton[] increaseButtons = new LongClickButton[10];
    public LongClickButton[] decreaseButtons = new LongClickButton[10];
    public Button[] groupButtons = new Button[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clb_activity_delay_group);
        findViewById(R.id.id_delay_group_back).setOnClickListener(new FinishClickListener(this));
        LinearLayout rows = findViewById(R.id.id_delay_group_rows);
        for (int ch = 0; ch < 10; ch++) {
            // Inflating with the parent but without attaching gives the row its layout params; it
            // is then added explicitly.
            View row = getLayoutInflater().inflate(R.layout.clb_item_delay_group, rows, false);
            rows.addView(row);
            ((TextView) row.findViewById(R.id.id_delay_group_name)).setText(AppState.channelNames[ch]);
            valueTexts[ch] = row.findViewById(R.id.id_delay_group_value);
            groupButtons[ch] = row.findViewById(R.id.id_delay_group_index);
            groupButtons[ch].setOnClickListener(new DelayGroupIndexClickListener(this, ch));

            seekBars[ch] = row.findViewById(R.id.id_delay_group_seekbar);
            // The tag is the channel number the shared seek listener reads.
            seekBars[ch].setTag(ch);
            // The seek range 0..MAX_DELAY matches the clamp in stepDelay.
            seekBars[ch].setProgressMax(SetDelayDialog.MAX_DELAY);
            seekBars[ch].setOnSeekBarChangeListener(new EqSeekListener(this));
            seekBars[ch].setOnTouchListener(NoInterceptTouchListener.INSTANCE);

            increaseButtons[ch] = row.findViewById(R.id.id_delay_group_inc);
            increaseButtons[ch].setTag(ch);
            increaseButtons[ch].setOnClickListener(new DelayGroupIncreaseClickListener(this));
            increaseButtons[ch].repeatListener = new DelayGroupIncreaseRepeatListener(this);
            // Held buttons repeat at the app-wide long-click interval.
            increaseButtons[ch].repeatInterval = AppState.longClickInterval;

            decreaseButtons[ch] = row.findViewById(R.id.id_delay_group_sub);
            decreaseButtons[ch].setTag(ch);
            decreaseButtons[ch].setOnClickListener(new DelayGroupDecreaseClickListener(this));
            decreaseButtons[ch].repeatListener = new DelayGroupDecreaseRepeatListener(this);
            decreaseButtons[ch].repeatInterval = AppState.longClickInterval;
        }
        refreshViews();
    }

    /**
     * Steps the current channel's delay by one within 0..MAX_DELAY and sends it. A held +/- button
     * repeats before its click, so the held button's row is the channel.
     */
    public void stepDelay(boolean increment) {
        // If no button is pressed, AppState.currentChannel keeps its earlier value; if several are
        // pressed, the highest channel wins.
        for (int ch = 0; ch < 10; ch++) {
            if (increaseButtons[ch].isPressed() || decreaseButtons[ch].isPressed()) {
                AppState.currentChannel = ch;
            }
        }
        int delay = EqualizerState.channelStates[AppState.currentChannel].delay;
        EqualizerState.channelStates[AppState.currentChannel].delay =
                increment ? Math.min(delay + 1, SetDelayDialog.MAX_DELAY) : Math.max(delay - 1, 0);
        DeviceUtils.sendDelay();
        refreshViews();
    }

    /** Shows every channel's delay (ms) and link group; a group button's tag is its group. */
    public void refreshViews() {
        for (int ch = 0; ch < 10; ch++) {
            int delay = EqualizerState.channelStates[ch].delay;
            seekBars[ch].setProgress(delay);
            valueTexts[ch].setText(DeviceUtils.hornLabel(2, delay) + getString(R.string.ms));
            // The tag is reset on every refresh, so it follows channelStates after each change.
            groupButtons[ch].setTag(EqualizerState.channelStates[ch].linkGroup);
            groupButtons[ch].setText(String.valueOf(EqualizerState.channelStates[ch].linkGroup));
        }
    }
}
