/*
 * Edits the preset's power time, an integer from 0 to 30, with a seek bar and plus and minus
 * buttons. Plus taps, plus hold repeats and minus hold repeats all go through adjustTime. That
 * method clamps the value, stores it in shared preset state and then syncs the seek bar and label.
 * The minus tap uses its own listener.
 */
package app.dialog;

import CustomView.LongClickButton;

import Item.PowerTimeItem;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyvotra.EL_PA6_8.R;

import app.state.AppState;
import app.equalizer.state.EqualizerState;

@SuppressLint("NewApi")
public class PowerTimeDialog extends DialogFragment {
    /**
     * Assigned in onCreateView, so adjustTime and refreshLabel need the view to be built first.
     */
    public PowerTimeItem timeItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.clb_set_power_time_dialog, container, false);
        timeItem = root.findViewById(R.id.id_time);

        // Setup SeekBar
        timeItem.seekBar.setProgressMax(30);
        timeItem.rootLayout.setBackgroundResource(R.color.transparent);
        timeItem.seekBar.setOnSeekBarChangeListener(new PowerTimeSeekBarListener(this));

        // Setup plus button
        LongClickButton increaseButton = timeItem.increaseButton;
        HoldIncreaseListener increaseListener = new HoldIncreaseListener(this);
        // Hold-repeat pacing for both buttons comes from the shared AppState.longClickInterval.
        long increaseInterval = AppState.longClickInterval;
        increaseButton.repeatListener = increaseListener;
        increaseButton.repeatInterval = increaseInterval;
        increaseButton.setOnClickListener(new IncreaseClickListener(this));

        // Setup minus button
        LongClickButton decreaseButton = timeItem.decreaseButton;
        HoldDecreaseListener decreaseListener = new HoldDecreaseListener(this);
        long decreaseInterval = AppState.longClickInterval;
        decreaseButton.repeatListener = decreaseListener;
        decreaseButton.repeatInterval = decreaseInterval;
        decreaseButton.setOnClickListener(new PowerTimeDecreaseClickListener(this));

        // The label and the seek bar both start from the stored powerTime.
        refreshLabel();
        timeItem.seekBar.setProgress(EqualizerState.presetState.powerTime);
        return root;
    }

    public final void adjustTime(boolean increase) {
        int previousValue = EqualizerState.presetState.powerTime;
        int adjustedValue;
        if (increase) {
            // Example: at 30 a step up gives 31, clamped back to 30; at 0 a step down gives -1,
            // clamped to 0.
            adjustedValue = previousValue + 1;
            if (adjustedValue > 30) {
                adjustedValue = 30;
            }
        } else {
            adjustedValue = previousValue - 1;
            if (adjustedValue < 0) {
                adjustedValue = 0;
            }
        }
        // State is written before the seek bar and label are updated, so both show the stored
        // value.
        EqualizerState.presetState.powerTime = adjustedValue;
        timeItem.seekBar.setProgress(adjustedValue);
        refreshLabel();
    }

    /**
     * Shows the stored value, not the seek bar's position.
     */
    public final void refreshLabel() {
        String displayValue = String.valueOf(EqualizerState.presetState.powerTime);
        timeItem.valueText.setText(displayValue);
    }
}
