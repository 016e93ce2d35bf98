/*
 * Shows three option buttons, tags each with its index and gives each its own click listener bound
 * to this dialog, then highlights the option stored in EqualizerState.presetState.selectedOption.
 * refreshSelection reads optionButtons, so it only works once onCreateView has filled all three
 * entries.
 */
package app.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.state.EqualizerState;

/**
 * Chooses the sensitivity, low, middle or high; DialogOptionClickListener stores it as
 * presetState.selectedOption, which is highlighted.
 */
public class SensitivityDialog extends DialogFragment {
    public Button[] optionButtons = new Button[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_sensitivity, container, false);
        optionButtons[0] = view.findViewById(R.id.menu_sensitivity_0);
        optionButtons[1] = view.findViewById(R.id.menu_sensitivity_1);
        optionButtons[2] = view.findViewById(R.id.menu_sensitivity_2);
        for (int i = 0; i < optionButtons.length; i++) {
            // The Integer tag i is what tells the three buttons apart, since each gets the same
            // kind of listener.
            optionButtons[i].setTag(i);
            optionButtons[i].setOnClickListener(new DialogOptionClickListener(this));
        }
        refreshSelection();
        return view;
    }

    /** Highlights the stored option only. */
    public void refreshSelection() {
        // A selectedOption outside 0..2 matches no button, so all three keep the normal style.
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setBackgroundResource(i == EqualizerState.presetState.selectedOption
                    ? R.drawable.btn_press : R.drawable.button_style);
        }
    }
}
