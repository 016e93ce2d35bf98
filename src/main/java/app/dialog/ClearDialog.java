/*
 * Builds a borderless, untitled reset dialog with a save and a cancel button. Save goes to a
 * ClearConfirmClickListener and cancel to a CancelOptionListener, each bound to this fragment.
 * ConfirmListener gives the callback shape, and listener and selectedIndex are public fields for
 * other code to set and read.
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

public class ClearDialog extends DialogFragment {
    /**
     * Set to 0 in the static block, while selectedIndex below starts at 1.
     */
    public static final int DEFAULT_INDEX;
    public ConfirmListener listener;
    public Button saveButton;
    public Button cancelButton;
    public int selectedIndex = 1;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own shape
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap closes this dialog; the back key goes to BackKeyListener.instance.
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.clb_dialog_reset, container, false);
        saveButton = view.findViewById(R.id.id_b_save);
        cancelButton = view.findViewById(R.id.id_b_cancel);
        // Both buttons start in the normal text colour, so neither looks selected when the dialog
        // opens.
        saveButton.setTextColor(getResources().getColor(R.color.dialog_btn_text_normal_color));
        cancelButton.setTextColor(getResources().getColor(R.color.dialog_btn_text_normal_color));
        saveButton.setOnClickListener(new ClearConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelOptionListener(this));
        getDialog().setOnKeyListener(BackKeyListener.instance);
        return view;
    }

    public interface ConfirmListener {
        void onConfirm(int index, boolean confirmed);
    }
}
