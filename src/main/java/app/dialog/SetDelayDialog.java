/*
 * Keeps one channel's delay in the delay field and the seek bar in step: adjustValue clamps a
 * one-step change, and setValue stores the value, redraws the bar and text through showValue, then
 * reports it. The listener is read both for reporting and for the display unit, so it is needed
 * before the view is built.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;
import CustomView.LongClickButton;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.state.AppState;
import app.ui.DelayChangeListener;
import app.util.DeviceUtils;

/**
 * Edits one channel's delay (argument "Data", 0..MAX_DELAY steps) with a seek bar, plus and minus
 * taps, and hold-to-repeat. Every change goes to the listener; the value is shown in the unit of
 * the delay page.
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class SetDelayDialog extends DialogFragment {
    /** Largest delay in steps: 20 ms at DeviceUtils.SAMPLES_PER_MS. */
    public static final int MAX_DELAY = 1920;

    // Must be set before onCreateView runs, because showValue casts it to DelayChangeListener and
    // reads that listener's fragment.selectedMode to pick the display unit.
    public OnDelayChangeListener listener;
    public int delay;
    public TextView valueText;
    public LongClickButton increaseButton;
    public LongClickButton decreaseButton;
    public Button exitButton;
    public HorizontalProgressSeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.clb_dialog_set_delay, container, false);

        valueText = root.findViewById(R.id.id_delay_dialog_value);
        increaseButton = root.findViewById(R.id.id_delay_dialog_inc);
        decreaseButton = root.findViewById(R.id.id_delay_dialog_sub);
        exitButton = root.findViewById(R.id.id_delay_dialog_exit);
        seekBar = root.findViewById(R.id.id_delay_dialog_seekbar);

        // Bundle.getInt gives 0 for a missing "Data" key, and the value is taken as is, with no
        // clamp to 0..MAX_DELAY.
        delay = getArguments().getInt("Data");
        // The range is set before showValue sets the progress, so a start value up to MAX_DELAY
        // fits on the bar.
        seekBar.setProgressMax(MAX_DELAY);
        // Shows the start value without calling the listener; only setValue reports a value.
        showValue();

        exitButton.setOnClickListener(new DelayExitListener(this));
        seekBar.setOnSeekBarChangeListener(new DelaySeekBarListener(this));
        increaseButton.setOnClickListener(new EnableClickListener(this));
        increaseButton.repeatListener = new LongPressEnablePanelListener(this);
        // Both buttons copy AppState.longClickInterval here, so a later change to it does not
        // reach a dialog that is already open.
        increaseButton.repeatInterval = AppState.longClickInterval;
        decreaseButton.setOnClickListener(new DelayDecreaseClickListener(this));
        decreaseButton.repeatListener = new LongPressDisablePanelListener(this);
        decreaseButton.repeatInterval = AppState.longClickInterval;
        return root;
    }

    /** Steps the delay by one within 0..MAX_DELAY and passes it on. */
    public final void adjustValue(boolean increment) {
        // At the ends the clamp repeats the same value: at 1920 an increase calls setValue(1920)
        // again, and at 0 a decrease calls setValue(0), so the listener is still called.
        setValue(increment ? Math.min(delay + 1, MAX_DELAY) : Math.max(delay - 1, 0));
    }

    public final void setValue(int value) {
        delay = value;
        showValue();
        // Runs after the display update and on every call, even when the value is unchanged.
        listener.onValueChanged(delay);
    }

    public final void showValue() {
        seekBar.setProgress(delay);
        valueText.setText(DeviceUtils.hornLabel(((DelayChangeListener) listener).fragment.selectedMode, delay));
    }

    public interface OnDelayChangeListener {
        void onValueChanged(int delay);
    }
}
