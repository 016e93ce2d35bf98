/*
 * Builds six rows from three parallel resource-id arrays, tagging each item button and seek bar
 * with its row so the listener instances (ValueSelectClickListener, ParamSeekBarListener) can tell
 * rows apart. values() snapshots the six stored fields in row order. refresh writes those values
 * to the labels, while selectItem sets the highlight and, optionally, the bar positions.
 * onCreateView runs selectItem with the bars moved and then refresh, so the dialog opens matching
 * the stored state.
 */
package app.dialog;

import CustomView.HorizontalProgressSeekBar;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.state.ChannelPresets;
import app.equalizer.state.EqualizerState;
import app.state.AppState;

/**
 * Six parameters, presetState.paramValue0..5 (0..100), each a row of an item button, a seek bar
 * and its value. The selected item (AppState.paramIndex) is highlighted.
 */
public class ParamDialog extends DialogFragment {
    public Button[] itemButtons = new Button[6];
    public HorizontalProgressSeekBar[] seekBars = new HorizontalProgressSeekBar[6];
    public TextView[] valueTexts = new TextView[6];
    public Button exitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_param, container, false);
        // The three arrays must stay in the same row order, because index i in each belongs to row
        // i.
        int[] itemIds = {R.id.menu_param_item_0, R.id.menu_param_item_1, R.id.menu_param_item_2,
                R.id.menu_param_item_3, R.id.menu_param_item_4, R.id.menu_param_item_5};
        int[] barIds = {R.id.menu_param_bar_0, R.id.menu_param_bar_1, R.id.menu_param_bar_2,
                R.id.menu_param_bar_3, R.id.menu_param_bar_4, R.id.menu_param_bar_5};
        int[] valueIds = {R.id.menu_param_value_0, R.id.menu_param_value_1, R.id.menu_param_value_2,
                R.id.menu_param_value_3, R.id.menu_param_value_4, R.id.menu_param_value_5};
        for (int i = 0; i < 6; i++) {
            itemButtons[i] = view.findViewById(itemIds[i]);
            seekBars[i] = view.findViewById(barIds[i]);
            valueTexts[i] = view.findViewById(valueIds[i]);
            itemButtons[i].setTag(i);
            itemButtons[i].setOnClickListener(new ValueSelectClickListener(this));
            seekBars[i].setTag(i);
            // The range is set here, before selectItem places the bars at their stored values.
            seekBars[i].setProgressMax(100);
            seekBars[i].setOnSeekBarChangeListener(new ParamSeekBarListener(this));
        }
        exitButton = view.findViewById(R.id.menu_param_exit);
        // Exit only closes the dialog; no values are written here.
        exitButton.setOnClickListener(v -> getDialog().cancel());
        selectItem(true, AppState.paramIndex);
        refresh();
        return view;
    }

    /**
     * Returns a fresh array on each call, so callers get the state at that moment rather than a
     * live view.
     */
    public int[] values() {
        ChannelPresets p = EqualizerState.presetState;
        return new int[]{p.paramValue0, p.paramValue1, p.paramValue2, p.paramValue3, p.paramValue4, p.paramValue5};
    }

    /** Shows the stored values. */
    public void refresh() {
        int[] values = values();
        for (int i = 0; i < 6; i++) {
            valueTexts[i].setText(String.valueOf(values[i]));
        }
    }

    /** Highlights item index; moveBars also puts every bar at its stored value. */
    public void selectItem(boolean moveBars, int index) {
        // Example: selectItem(false, 2) presses row 2's button and restyles the other five but
        // leaves all six bars where they are.
        int[] values = values();
        for (int i = 0; i < 6; i++) {
            // Every button is restyled on each call, so the previous highlight is cleared without
            // tracking which one it was.
            itemButtons[i].setBackgroundResource(i == index ? R.drawable.btn_press : R.drawable.button_style);
            if (moveBars) {
                seekBars[i].setProgress(values[i]);
            }
        }
    }
}
