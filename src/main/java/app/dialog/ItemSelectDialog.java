/*
 * Shows four item buttons and a close button in a dialog with no title and a transparent
 * background. Each item button gets its own ItemSelectClickListener built with this fragment, and
 * the close button gets a CloseClickListener. The buttons tell themselves apart only by their
 * Integer position tags.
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
 * Chooses one of four items; ItemSelectClickListener stores it as presetState.selectedItem, which
 * is highlighted.
 */
public class ItemSelectDialog extends DialogFragment {
    /**
     * Nothing in this class reads this callback.
     */
    public ItemSelectListener listener;
    public Button[] itemButtons = new Button[4];
    public Button closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.menu_dialog_item_select, container, false);
        itemButtons[0] = view.findViewById(R.id.menu_item_0);
        itemButtons[1] = view.findViewById(R.id.menu_item_1);
        itemButtons[2] = view.findViewById(R.id.menu_item_2);
        itemButtons[3] = view.findViewById(R.id.menu_item_3);
        closeButton = view.findViewById(R.id.menu_item_close);
        for (int i = 0; i < itemButtons.length; i++) {
            // The tag is the only thing that distinguishes the four buttons, since all of them get
            // equal listener instances.
            itemButtons[i].setTag(i);
            itemButtons[i].setOnClickListener(new ItemSelectClickListener(this));
            itemButtons[i].setBackgroundResource(R.drawable.button_style);
        }
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Applied after the loop's default style so it wins; a selectedItem outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        itemButtons[EqualizerState.presetState.selectedItem].setBackgroundResource(R.drawable.btn_press);
        return view;
    }

    public interface ItemSelectListener {
    }
}
