/*
 * Reads the mode and starting value from the arguments. It maps between stored values and slider
 * positions with maxProgress and progressOf, and formats the label with updateValue. The slider,
 * taps and hold-repeat go to helper listeners built with this fragment. adjustValue moves the
 * slider one position and fires the bar's own listener as if it had been dragged. SeekBarListener
 * has one callback per mode.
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
import app.util.DeviceUtils;

/**
 * Edits one EQ band value with a slider, +/- taps and hold-to-repeat. "DATATYPE_ST" is the mode:
 * 0 bandwidth (0..291, the slider runs reversed), 1 frequency (Hz, the slider walks the 241-point
 * frequency table), 2 gain (0..400); "DATA_ST" is the starting value.
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class SeekBarDialog extends DialogFragment {
    public TextView titleText;
    public TextView valueText;
    public HorizontalProgressSeekBar seekBar;
    public LongClickButton increaseButton;
    public LongClickButton decreaseButton;
    public Button exitButton;
    // 0 is bandwidth, 1 is frequency and any other value is gain; it is fixed for the dialog's
    // life.
    public int mode;
    // Starting value from "DATA_ST"; nothing in this class updates it afterwards.
    public int value;
    public SeekBarListener listener;

    public interface SeekBarListener {
        void onFrequencyChanged(int value);

        void onBandwidthChanged(int value);

        void onGainChanged(int value);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.eq_dialog_seekbar, container, false);
        titleText = view.findViewById(R.id.eq_seek_title);
        valueText = view.findViewById(R.id.eq_seek_value);
        seekBar = view.findViewById(R.id.eq_seek_bar);
        increaseButton = view.findViewById(R.id.eq_seek_inc);
        decreaseButton = view.findViewById(R.id.eq_seek_sub);
        exitButton = view.findViewById(R.id.eq_seek_exit);

        mode = getArguments().getInt("DATATYPE_ST");
        value = getArguments().getInt("DATA_ST");
        // Any mode other than 0 or 1 falls to the gain title, matching maxProgress, progressOf and
        // updateValue.
        titleText.setText(mode == 0 ? R.string.eq_q : mode == 1 ? R.string.eq_frequency : R.string.eq_gain);
        seekBar.setProgressMax(maxProgress());
        seekBar.setProgress(progressOf(value));
        updateValue(value);

        seekBar.setOnSeekBarChangeListener(new SeekBarValueListener(this));
        increaseButton.setOnClickListener(new PassEnableClickListener(this));
        decreaseButton.setOnClickListener(new PassDisableClickListener(this));
        increaseButton.repeatListener = new SeekBarHoldIncreaseListener(this);
        increaseButton.repeatInterval = AppState.longClickInterval;
        decreaseButton.repeatListener = new SeekBarHoldDecreaseListener(this);
        decreaseButton.repeatInterval = AppState.longClickInterval;
        exitButton.setOnClickListener(new CancelClickListener(this));
        return view;
    }

    private int maxProgress() {
        // For frequency, 240 is the last index of the 241-point table that
        // NumberPickerDialog.indexOf searches.
        return mode == 0 ? 291 : mode == 1 ? 240 : 400;
    }

    /** Slider position of a value of this mode. */
    private int progressOf(int v) {
        if (mode == 0) {
            // Example: bandwidth 0 sits at position 291 and bandwidth 291 at position 0, so the
            // right end of the bar holds the smallest stored value.
            return 291 - v;
        }
        if (mode == 1) {
            // Reuses the nearest-point lookup, so a frequency between two points snaps to the
            // closer one.
            return NumberPickerDialog.indexOf(v);
        }
        return v;
    }

    /** One step up or down (one table point for the frequency), as if the slider moved. */
    public void adjustValue(boolean up) {
        int step = up ? 1 : -1;
        // the bandwidth slider runs reversed
        if (mode == 0) {
            // After the flip, plus lowers the position, which means a higher bandwidth value.
            step = -step;
        }
        // Clamped to 0..maxProgress, so holding a button at either end keeps reporting the end
        // position.
        int progress = Math.max(0, Math.min(maxProgress(), seekBar.getProgress() + step));
        seekBar.setProgress(progress);
        // Notifies the bar's registered listener with the new position, so taps take the same
        // route as a drag.
        seekBar.listener.onProgressChanged(seekBar, progress);
    }

    public void updateValue(int v) {
        if (mode == 0) {
            // Example: a stored 0 is formatted as 4, so the offset is applied only to the label
            // and never to the stored value.
            valueText.setText(DeviceUtils.formatBandwidth(v + 4));
        } else if (mode == 1) {
            // Frequencies show as whole Hz with no formatting helper.
            valueText.setText(v + "Hz");
        } else {
            valueText.setText(DeviceUtils.formatGain(v));
        }
    }
}
