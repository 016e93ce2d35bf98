/*
 * Reads four arguments, lays an HP_LP_SeekBar over the indices of FrequencyTable.frequencies, and
 * wires the slider, taps and hold-repeat to helper listeners given this fragment. setProgress is
 * the common path for a move: it clamps the index against the opposite filter's frequency, rounds
 * the table value into frequency, updates the slider and label, then reports to listener.
 * adjustValue steps through it, and indexOf maps any Hz value to its nearest table index.
 */
package app.dialog;

import CustomView.HP_LP_SeekBar;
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
import data.FrequencyTable;

/**
 * Picks a crossover frequency on the 241-point frequency table with a slider, +/- taps and
 * hold-to-repeat. "Freq" is the starting value and "BOOL_HP" tells a high-pass from a low-pass
 * frequency; the high-pass stays at or below the low-pass ("ST_HP_Freq", "ST_LP_Freq").
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class NumberPickerDialog extends DialogFragment {
    public TextView titleText;
    public TextView valueText;
    public HP_LP_SeekBar seekBar;
    public LongClickButton increaseButton;
    public LongClickButton decreaseButton;
    public Button exitButton;
    public boolean isHp;
    // Current frequency in Hz; it starts from "Freq" and after each setProgress holds the rounded
    // table value.
    public int frequency;
    // Both limits come from the arguments and stay fixed for the dialog's life; only the side
    // opposite isHp is used as a bound.
    public int lowPassFreq;
    public int highPassFreq;
    public ValueChangeListener listener;

    public interface ValueChangeListener {
        /**
         * freq is the new value, other is the opposite filter's frequency passed back unchanged,
         * and isHp tells which side freq belongs to.
         */
        void onValueChanged(int freq, int other, boolean isHp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.output_dialog_freq, container, false);
        titleText = view.findViewById(R.id.output_freq_title);
        valueText = view.findViewById(R.id.output_freq_value);
        seekBar = view.findViewById(R.id.output_freq_bar);
        increaseButton = view.findViewById(R.id.output_freq_inc);
        decreaseButton = view.findViewById(R.id.output_freq_sub);
        exitButton = view.findViewById(R.id.id_oct_exit);

        frequency = getArguments().getInt("Freq");
        isHp = getArguments().getBoolean("BOOL_HP");
        lowPassFreq = getArguments().getInt("ST_LP_Freq");
        highPassFreq = getArguments().getInt("ST_HP_Freq");
        titleText.setText("CH" + (AppState.currentChannel + 1) + " "
                + getResources().getString(isHp ? R.string.output_hp_freq : R.string.output_lp_freq));
        seekBar.setProgressMax(FrequencyTable.frequencies.length - 1);
        // The starting frequency need not be a table point. The slider goes to the nearest index,
        // but the label shows the raw value until the first move.
        seekBar.setProgress(indexOf(frequency));
        valueText.setText(frequency + "Hz");

        seekBar.setOnSeekBarChangeListener(new HighLowPassListener(this));
        increaseButton.setOnClickListener(new ZoneEnableClickListener(this));
        decreaseButton.setOnClickListener(new NegativeClickListener(this));
        increaseButton.repeatListener = new LongPressEnableZoneListener(this);
        increaseButton.repeatInterval = AppState.longClickInterval;
        decreaseButton.repeatListener = new ZoneLongPressDisableListener(this);
        decreaseButton.repeatInterval = AppState.longClickInterval;
        exitButton.setOnClickListener(new ZoneCancelClickListener(this));
        return view;
    }

    /** Nearest point of the frequency table. */
    public static int indexOf(int freq) {
        // Linear scan that replaces the best index only on a strictly smaller distance, so a value
        // exactly between two points resolves to the earlier one.
        int index = 0;
        for (int i = 1; i < FrequencyTable.frequencies.length; i++) {
            if (Math.abs(FrequencyTable.frequencies[i] - freq) < Math.abs(FrequencyTable.frequencies[index] - freq)) {
                index = i;
            }
        }
        return index;
    }

    /** Moves to table point index, kept between the high-pass and the low-pass, and reports it. */
    public void setProgress(int index) {
        // Example for a low-pass picker with highPassFreq at table index 40: a request for index
        // 30 is raised to 40, so the low-pass can meet the high-pass but never fall below it. A
        // high-pass picker is capped at the low-pass index instead.
        int min = isHp ? 0 : indexOf(highPassFreq);
        int max = isHp ? indexOf(lowPassFreq) : FrequencyTable.frequencies.length - 1;
        index = Math.max(min, Math.min(max, index));
        // Math.round yields the whole-Hz value that is stored in frequency and shown in the label.
        frequency = Math.round(FrequencyTable.frequencies[index]);
        seekBar.setProgress(index);
        valueText.setText(frequency + "Hz");
        // Reports even when clamping left the index unchanged, so repeated taps at a bound send
        // the same value again.
        listener.onValueChanged(frequency, isHp ? lowPassFreq : highPassFreq, isHp);
    }

    /** One table point up or down. */
    public void adjustValue(boolean up) {
        // Steps from the slider's current index, not from frequency, and relies on setProgress to
        // clamp an out-of-range step such as -1 at index 0.
        setProgress(seekBar.getProgress() + (up ? 1 : -1));
    }
}
