/*
 * Wires the linked, unlinked and cancel controls of the link-mode layout to PrimaryChoiceListener,
 * SecondaryChoiceListener and PrimaryChoiceCancelListener, each given this fragment. The fragment
 * never calls listener itself.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.cyvotra.EL_PA6_8.R;

/**
 * Two-choice dialog of the output page: linked mode (choice 0) or unlinked mode (choice 1).
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class ResetDialog extends DialogFragment {
    public ResetListener listener;

    public interface ResetListener {
        void onChoice(int which, boolean confirmed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background and no title, so the layout's own shape is the whole
        // visible dialog.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with attachToRoot false, because DialogFragment attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.output_dialog_link_mode, container, false);
        view.findViewById(R.id.output_linked).setOnClickListener(new PrimaryChoiceListener(this));
        view.findViewById(R.id.output_unlinked).setOnClickListener(new SecondaryChoiceListener(this));
        view.findViewById(R.id.output_link_mode_cancel).setOnClickListener(new PrimaryChoiceCancelListener(this));
        return view;
    }
}
