/*
 * Builds the input-source list at runtime from a row layout, labelling each button with column 1
 * of its AppState.inputSourceNames entry. The caller must supply the "ST_DataOPT" argument. Every
 * option click goes to its own TagChoiceClickListener, and the cancel control to a
 * SheetCancelClickListener, each given this fragment.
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
import android.widget.LinearLayout;

import com.cyvotra.EL_PA6_8.R;

import app.state.AppState;

/**
 * Picks the input source: one button per row of AppState.inputSourceNames, tagged with its index;
 * the one in ST_DataOPT is highlighted.
 */
public class InputSourceDialog extends DialogFragment {
    public InputSourceListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_input_source, container, false);
        LinearLayout options = root.findViewById(R.id.input_source_options);
        // getArguments() must be non-null here; a value that matches no row leaves every button
        // unpressed.
        int selected = getArguments().getInt("ST_DataOPT");
        for (int i = 0; i < AppState.inputSourceNames.length; i++) {
            // Inflated with options as parent but with attachToRoot false, so the button gets that
            // container's layout params and is added explicitly below.
            Button button = (Button) inflater.inflate(R.layout.dialog_input_source_item, options, false);
            button.setText(AppState.inputSourceNames[i][1]);
            button.setTag(i);
            button.setBackgroundResource(i == selected ? R.drawable.btn_press : R.drawable.button_style);
            button.setOnClickListener(new TagChoiceClickListener(this));
            options.addView(button);
        }
        root.findViewById(R.id.input_source_cancel).setOnClickListener(new SheetCancelClickListener(this));
        return root;
    }

    public interface InputSourceListener {
    }
}
