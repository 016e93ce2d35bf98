/*
 * Dialog fragment that offers nine slope buttons for the current channel's high-pass or low-pass
 * filter. The caller passes "ST_DataOPT" in the arguments to pick the filter, and may set
 * selectedText beforehand so that the matching button is drawn pressed. Each slope button carries
 * its index 0–8 as a tag and gets an OctaveButtonListener bound to this fragment, while the exit
 * button gets a CancelListener.
 */
package app.dialog;

import android.annotation.SuppressLint;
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

import app.state.AppState;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class OctaveSelectDialog extends DialogFragment {

    public TextView titleView;
    public Button[] octaveButtons = new Button[9];
    public Button exitButton;

    public int dataOption = 1;
    public String selectedText;

    public OctaveSelectListener listener;

    public interface OctaveSelectListener{
        void onOctaveSelected(int option);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Arguments must be set before the dialog is shown, since getArguments() is dereferenced
        // here; a missing key reads as 0, which selects high-pass. The default dataOption of 1 is
        // always overwritten.
        dataOption = getArguments().getInt("ST_DataOPT");

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.clb_dialog_oct_select, container,
                false);

        titleView = view.findViewById(R.id.id_oct_title);
        octaveButtons[0] = view.findViewById(R.id.id_oct_1);
        octaveButtons[1] = view.findViewById(R.id.id_oct_2);
        octaveButtons[2] = view.findViewById(R.id.id_oct_3);
        octaveButtons[3] = view.findViewById(R.id.id_oct_4);
        octaveButtons[4] = view.findViewById(R.id.id_oct_5);
        octaveButtons[5] = view.findViewById(R.id.id_oct_6);
        octaveButtons[6] = view.findViewById(R.id.id_oct_7);
        octaveButtons[7] = view.findViewById(R.id.id_oct_8);
        octaveButtons[8] = view.findViewById(R.id.id_oct_9);
        exitButton  = view.findViewById(R.id.id_oct_exit);

        // Tag i is the button's position, so a click handler can map the clicked view back to
        // slope index 0–8.
        for (int i = 0; i < octaveButtons.length; i++)
            octaveButtons[i].setTag(i);

        exitButton.setOnClickListener(new CancelListener(this));
        for (int i = 0; i < octaveButtons.length; i++)
            octaveButtons[i].setOnClickListener(new OctaveButtonListener(this));

        // Channels are shown 1-based, so currentChannel 0 gives a title starting with "CH1 ";
        // dataOption 0 uses the high-pass text and any other value uses the low-pass text.
        if (dataOption == 0)
            titleView.setText(new StringBuilder("CH").append(AppState.currentChannel + 1).append(" ").append(getResources().getString(R.string.highPassslope)).toString());
        else
            titleView.setText(new StringBuilder("CH").append(AppState.currentChannel + 1).append(" ").append(getResources().getString(R.string.lowPassslope)).toString());

        // Labels are compared exactly: every button whose label equals selectedText is
        // highlighted, and none is highlighted if selectedText is null or matches no label.
        for (int i = 0; i < octaveButtons.length; i++){
            if (octaveButtons[i].getText().equals(selectedText)) {
                octaveButtons[i].setBackgroundResource(R.drawable.btn_press);
            }
        }

        return view;
    }
}
