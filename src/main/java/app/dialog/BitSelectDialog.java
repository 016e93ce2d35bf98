/*
 * Shows one check box for each of the low eight bits of EqualizerState.presetState.bitMask. Every
 * check change goes to the shared BitCheckedListener.instance. Each time the view is created, the
 * static bits array is refilled from the mask, and each box gets its bit position as its tag, so
 * the listener can tell which bit changed. The exit button is wired to a DismissClickListener
 * holding this dialog.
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
import android.widget.CheckBox;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.state.EqualizerState;

/**
 * Eight check boxes, one per bit of presetState.bitMask (box i = bit i); BitCheckedListener stores
 * each tap.
 */
public class BitSelectDialog extends DialogFragment {
    /**
     * Static, so the values outlive the dialog and are shared by every instance. Element i is bit
     * i of the mask, either 0 or 1.
     */
    public static int[] bits = new int[8];
    public CheckBox[] bitBoxes = new CheckBox[8];
    public Button exitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_bit_select, container, false);
        bitBoxes[0] = view.findViewById(R.id.menu_bit_0);
        bitBoxes[1] = view.findViewById(R.id.menu_bit_1);
        bitBoxes[2] = view.findViewById(R.id.menu_bit_2);
        bitBoxes[3] = view.findViewById(R.id.menu_bit_3);
        bitBoxes[4] = view.findViewById(R.id.menu_bit_4);
        bitBoxes[5] = view.findViewById(R.id.menu_bit_5);
        bitBoxes[6] = view.findViewById(R.id.menu_bit_6);
        bitBoxes[7] = view.findViewById(R.id.menu_bit_7);
        exitButton = view.findViewById(R.id.menu_bit_exit);
        for (int i = 0; i < bitBoxes.length; i++) {
            // Example: bitMask 5 (binary 101) gives bits 1, 0, 1, 0, 0, 0, 0, 0.
            bits[i] = (EqualizerState.presetState.bitMask >> i) & 1;
            bitBoxes[i].setTag(i);
            // setChecked runs before the listener is attached, so restoring the boxes does not
            // fire BitCheckedListener.
            bitBoxes[i].setChecked(bits[i] == 1);
            bitBoxes[i].setOnCheckedChangeListener(BitCheckedListener.instance);
        }
        exitButton.setOnClickListener(new DismissClickListener(this));
        return view;
    }
}
