/*
 * Shows five index buttons plus an exit button in a dialog with no title and a transparent
 * background. Each index button carries its position as an Integer tag. A click on one reports
 * that position to listener as a change and then cancels the dialog, while exit only cancels.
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
 * Chooses an index 0..4; the listener stores it as presetState.currentIndex, which is highlighted.
 */
public class IndexSelectDialog extends DialogFragment {
    /**
     * Must be set before any index button is clicked, because the click lambda calls it with no
     * null check.
     */
    public IndexSelectListener listener;
    public Button[] indexButtons = new Button[5];
    public Button exitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_index_select, container, false);
        indexButtons[0] = view.findViewById(R.id.menu_index_0);
        indexButtons[1] = view.findViewById(R.id.menu_index_1);
        indexButtons[2] = view.findViewById(R.id.menu_index_2);
        indexButtons[3] = view.findViewById(R.id.menu_index_3);
        indexButtons[4] = view.findViewById(R.id.menu_index_4);
        exitButton = view.findViewById(R.id.menu_index_exit);
        for (int i = 0; i < indexButtons.length; i++) {
            // The tag is what lets the one lambda shape learn which of the five buttons was
            // pressed.
            indexButtons[i].setTag(i);
            indexButtons[i].setOnClickListener(v -> {
                listener.onIndexChanged((Integer) v.getTag(), true);
                getDialog().cancel();
            });
            indexButtons[i].setBackgroundResource(R.drawable.button_style);
        }
        exitButton.setOnClickListener(v -> getDialog().cancel());
        // Runs after the loop so this pressed background overrides the default style set there; a
        // currentIndex outside 0..4 throws ArrayIndexOutOfBoundsException.
        indexButtons[EqualizerState.presetState.currentIndex].setBackgroundResource(R.drawable.btn_press);
        return view;
    }

    public interface IndexSelectListener {
        void onIndexChanged(int value, boolean hasChange);
    }
}
