/*
 * Builds a chooser of three filter types in onCreateView. Each type button is tagged with its
 * index 0..2 and wired to a ChoiceClickListener that holds this dialog, and the exit button gets a
 * FilterExitListener. The caller sets text and listener as fields and passes ST_DataOPT in the
 * arguments, which must be set before the view is created. The title joins the 1-based channel
 * number with the high-pass or low-pass type string.
 */
package app.dialog;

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

/**
 * Dialog offering the crossover filter types (tag = type) for the current channel. Its title
 * reads high-pass or low-pass according to the "ST_DataOPT" argument; the button whose label
 * equals text is highlighted.
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class FilterDialogFragment extends DialogFragment {

    public TextView titleView;
    public Button[] typeButtons = new Button[3];
    public Button exitButton;

    // Compared with each type button's label; if it matches no label, no button is highlighted.
    public String text;

    // Public so the caller can assign it after creating the dialog; onCreateView itself never
    // reads it.
    public ValueChangeListener listener;

    public interface ValueChangeListener {
        void onValueChanged(int type);
    }

    /** The manual EQ screen's name for the same listener. */
    public interface ValueListener extends ValueChangeListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.output_dialog_filter_type, container, false);

        titleView = view.findViewById(R.id.id_filter_title);
        typeButtons[0] = view.findViewById(R.id.id_filter_0);
        typeButtons[1] = view.findViewById(R.id.id_filter_1);
        typeButtons[2] = view.findViewById(R.id.id_filter_2);
        exitButton = view.findViewById(R.id.id_oct_exit);

        exitButton.setOnClickListener(new FilterExitListener(this));
        for (int i = 0; i < typeButtons.length; i++) {
            typeButtons[i].setTag(i);
            typeButtons[i].setOnClickListener(new ChoiceClickListener(this));
        }

        // ST_DataOPT 0 selects the high-pass title, and any other value the low-pass one. Example:
        // currentChannel 2 gives "CH3 " followed by that string.
        int title = getArguments().getInt("ST_DataOPT") == 0 ? R.string.output_hp_type : R.string.output_lp_type;
        titleView.setText("CH" + (AppState.currentChannel + 1) + " " + getResources().getString(title));

        for (int i = 0; i < typeButtons.length; i++) {
            if (typeButtons[i].getText().equals(text)) {
                typeButtons[i].setBackgroundResource(R.drawable.btn_press);
            }
        }
        return view;
    }
}
