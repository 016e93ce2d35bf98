/*
 * Edits the preset's source level, 0 to 100, with a seek bar, a value label, and plus and minus
 * buttons that also repeat while held. An exit button closes the dialog. Each button gets separate
 * tap and hold listeners built around this fragment. setSrcLevel steps the shared level by one
 * within range and syncs the seek bar and label.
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
import app.equalizer.state.EqualizerState;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class SourceLevelDialog extends DialogFragment {
    public TextView valueText;
    public LongClickButton increaseButton;
    public LongClickButton decreaseButton;
    public Button exitButton;
    public SourceLevelListener listener;
    // These views are found in onCreateView, so setSrcLevel needs the view to be created first.
    public HorizontalProgressSeekBar seekBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.clb_set_src_level_dialog, container, false);

        increaseButton = root.findViewById(R.id.id_b_src_dialog_inc);
        decreaseButton = root.findViewById(R.id.id_b_src_dialog_sub);
        exitButton = root.findViewById(R.id.id_chs_dialog_exit);
        seekBar = root.findViewById(R.id.id_src_dialog_seekbar);
        valueText = root.findViewById(R.id.id_text_src);

        // The label and seek bar are filled from the stored level before the change listener is
        // attached, so this initial setProgress has no listener to reach.
        seekBar.setProgressMax(100);
        valueText.setText(String.valueOf(EqualizerState.presetState.sourceLevel));
        seekBar.setProgress(EqualizerState.presetState.sourceLevel);

        // Close dialog
        exitButton.setOnClickListener(new DialogCancelClickListener(this));

        // SeekBar listener
        seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));

        // Increase button
        LongClickButton increase = increaseButton;
        SheetLongPressEnableListener increaseListener = new SheetLongPressEnableListener(this);
        long increaseInterval = AppState.longClickInterval;
        // Both buttons repeat at AppState.longClickInterval while held.
        increase.repeatListener = increaseListener;
        increase.repeatInterval = increaseInterval;
        increase.setOnClickListener(new SourceLevelIncreaseClickListener(this));

        // Decrease button
        LongClickButton decrease = decreaseButton;
        LongPressDisableSheetListener decreaseListener = new LongPressDisableSheetListener(this);
        long decreaseInterval = AppState.longClickInterval;
        decrease.repeatListener = decreaseListener;
        decrease.repeatInterval = decreaseInterval;
        decrease.setOnClickListener(new DisableClickListener(this));

        return root;
    }

    public final void setSrcLevel(boolean increment) {
        int current = EqualizerState.presetState.sourceLevel;
        int newLevel;
        if (increment) {
            newLevel = current + 1;
            // Example: 100 stepped up gives 101, clamped to 100; 0 stepped down gives -1, clamped
            // to 0.
            if (newLevel > 100) newLevel = 100;
        } else {
            newLevel = current - 1;
            if (newLevel < 0) newLevel = 0;
        }
        // The level is stored first, then shown on the seek bar and label, so all three agree
        // after each step.
        EqualizerState.presetState.sourceLevel = newLevel;
        seekBar.setProgress(newLevel);
        valueText.setText(String.valueOf(newLevel));
        if (listener != null) {
            EqualizerState.presetState.sourceLevel = newLevel;
        }
    }

    // Declares no methods, so the listener field is only ever compared with null here.
    public interface SourceLevelListener {
    }
}
