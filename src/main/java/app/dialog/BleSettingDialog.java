/*
 * Dialog fragment that lets the user choose between the two BLE modes kept in
 * EqualizerState.presetState.bleMode. It builds a borderless, untitled dialog that closes on an
 * outside touch. It wires the hand, automatic and exit buttons to listeners that hold this
 * fragment, and highlights the mode that is current. The mode listeners write bleMode and then
 * cancel the dialog, so the highlight is only worked out again the next time the view is created.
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

public class BleSettingDialog extends DialogFragment {

    public Button handButton;
    public Button automaticButton;
    public Button exitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.clb_dialog_ble_setting, container, false);

        handButton = view.findViewById(R.id.id_handsetting);
        automaticButton = view.findViewById(R.id.id_automatic);
        exitButton = view.findViewById(R.id.idt_exit);

        // Back-key handling goes to BackKeyDismissListener, which is given this fragment.
        getDialog().setOnKeyListener(new BackKeyDismissListener(this));
        handButton.setOnClickListener(new HandSettingClickListener(this));
        automaticButton.setOnClickListener(new AutomaticClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));

        // Both buttons are reset first so that exactly one ends up pressed: bleMode 0 marks the
        // hand button, and any other value marks the automatic button.
        handButton.setBackgroundResource(R.drawable.button_style);
        automaticButton.setBackgroundResource(R.drawable.button_style);
        if (EqualizerState.presetState.bleMode == 0)
            handButton.setBackgroundResource(R.drawable.btn_press);
        else
            automaticButton.setBackgroundResource(R.drawable.btn_press);

        return view;
    }
}
