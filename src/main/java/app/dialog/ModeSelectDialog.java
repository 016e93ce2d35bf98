/*
 * Two mode buttons, tagged 0 and 1, and a cancel button all route through choose. Storing the
 * mode, closing the dialog and notifying listener therefore happen in one fixed order on every
 * button path.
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
 * Chooses presetState.mode, off (0) or on (1), the mode the switch dialog also shows. A choice is
 * stored and reported confirmed; cancel reports the stored mode unconfirmed.
 */
public class ModeSelectDialog extends DialogFragment {
    /**
     * Required: choose calls it unconditionally after closing the dialog.
     */
    public ValueChangeListener listener;
    public Button[] modeButtons = new Button[2];
    public Button cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_mode_select, container, false);
        modeButtons[0] = view.findViewById(R.id.menu_mode_0);
        modeButtons[1] = view.findViewById(R.id.menu_mode_1);
        cancelButton = view.findViewById(R.id.menu_mode_cancel);
        for (int i = 0; i < modeButtons.length; i++) {
            modeButtons[i].setTag(i);
            modeButtons[i].setOnClickListener(v -> choose((Integer) v.getTag(), true));
            modeButtons[i].setBackgroundResource(R.drawable.button_style);
        }
        cancelButton.setOnClickListener(v -> choose(EqualizerState.presetState.mode, false));
        // Like the switch dialog, any mode other than 0 shows as on.
        modeButtons[EqualizerState.presetState.mode == 0 ? 0 : 1].setBackgroundResource(R.drawable.btn_press);
        return view;
    }

    /**
     * Example: tapping the second button calls choose(1, true), which sets mode to 1 and then
     * fires onValueChanged(1, true). Cancel with mode 1 stored calls choose(1, false) and leaves
     * the state untouched.
     */
    public void choose(int mode, boolean confirmed) {
        if (confirmed) {
            EqualizerState.presetState.mode = mode;
        }
        // The state write comes before the cancel and the callback, so the listener sees the new
        // mode already stored.
        getDialog().cancel();
        listener.onValueChanged(mode, confirmed);
    }

    public interface ValueChangeListener {
        void onValueChanged(int index, boolean confirmed);
    }
}
