/*
 * Shows a borderless two-option dialog whose first choice comes from the "ST_DataOPT" integer
 * argument. Both option buttons get their index as a tag and an ItemTagClickListener bound to this
 * fragment, and the cancel button gets a DialogCloseListener. All options are drawn white on the
 * normal style, and then the one at selectedOption is redrawn pressed.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

/**
 * 值选择弹窗
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class ValueSelectDialog extends DialogFragment {
    public Context context;
    public Button cancelButton;
    public ValueSelectListener listener;
    // The starting value of 1 is replaced from the arguments in onCreateView.
    public int selectedOption = 1;
    public Button[] optionButtons = new Button[2];

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Arguments must be set before the dialog is shown; if the key is absent, Bundle.getInt
        // returns 0, which selects the first option.
        selectedOption = getArguments().getInt("ST_DataOPT");
        context = getActivity();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = layoutInflater.inflate(R.layout.clb_dialog_mixer_source, viewGroup, false);
        optionButtons[0] = view.findViewById(R.id.id_hi_level);
        optionButtons[1] = view.findViewById(R.id.id_close);

        cancelButton = view.findViewById(R.id.id_btn_cancel);

        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i].setTag(Integer.valueOf(i));
            optionButtons[i].setOnClickListener(new ItemTagClickListener(this));
        }

        cancelButton.setOnClickListener(new DialogCloseListener(this));

        for (Button button : optionButtons) {
            button.setTextColor(context.getResources().getColor(R.color.white));
            button.setBackgroundResource(R.drawable.button_style);
        }
        // selectedOption must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException on
        // this two-element array.
        optionButtons[selectedOption].setBackgroundResource(R.drawable.btn_press);
        return view;
    }

    public interface ValueSelectListener {
    }

}
