/*
 * Inflates the preset-name layout and caps nameInput with a ByteLengthFilter. Save goes to a
 * NameSaveClickListener and cancel to a DismissListener, each given this fragment.
 */
package app.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.cyvotra.EL_PA6_8.R;

/**
 * Names user preset AppState.presetIndex and saves the current setup under it
 * (NameSaveClickListener); the name is at most 13 GBK bytes (ByteLengthFilter).
 */
public class NameDialog extends DialogFragment {
    public EditText nameInput;
    public NameListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_user_group_name, container, false);
        nameInput = root.findViewById(R.id.user_group_name);
        // setFilters replaces any filters the layout declared, so this byte-length filter is the
        // only one applied to typed or pasted text.
        nameInput.setFilters(new InputFilter[]{new ByteLengthFilter(this)});
        root.findViewById(R.id.user_group_name_save).setOnClickListener(new NameSaveClickListener(this));
        root.findViewById(R.id.user_group_name_cancel).setOnClickListener(new DismissListener(this));
        return root;
    }

    public interface NameListener {
    }
}
