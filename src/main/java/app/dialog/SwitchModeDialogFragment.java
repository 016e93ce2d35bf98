/*
 * Shows a borderless mode-change dialog holding one SwitchButton, whose toggle changes go to the
 * shared PresetModeSwitchListener.INSTANCE. The switch starts off when the shared preset's mode
 * equals DEFAULT_MODE and on for any other value.
 */
package app.dialog;

import CustomView.SwitchButton;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.equalizer.state.EqualizerState;

import com.cyvotra.EL_PA6_8.R;

public class SwitchModeDialogFragment extends DialogFragment {

    public static final int DEFAULT_MODE;
    public SwitchButton myImageView;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap closes this dialog; the back key goes to BackKeyListener.instance.
        getDialog().setCanceledOnTouchOutside(true);
        View view = layoutInflater.inflate(R.layout.clb_dialog_mode_change, viewGroup, false);
        myImageView = view.findViewById(R.id.id_img_switch);
        myImageView.setOnToggleChanged(PresetModeSwitchListener.INSTANCE);
        getDialog().setOnKeyListener(BackKeyListener.instance);
        // DEFAULT_MODE is 0, so mode 0 shows the switch off and a mode of 2 shows it on.
        if(EqualizerState.presetState.mode==DEFAULT_MODE){
            myImageView.setToggleOff(true);
        }else {
            myImageView.setToggleOn(true);
        }

        return view;
    }
}
