/*
 * Shows a title-less confirmation view on a transparent window background, with two buttons. The
 * delete button hands its click to a preset-delete listener holding this fragment, and the cancel
 * button hands its click to a cancel listener. The button fields are assigned only in
 * onCreateView, so they are null until the view is built.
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
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class GroupDeleteDialog extends DialogFragment {
    public GroupDeleteListener listener;
    public Button   deleteButton;
    public Button cancelButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = inflater.inflate(R.layout.clb_user_group_del_dialog, container, false);
        deleteButton = root.findViewById(R.id.btn_delete);
        cancelButton = root.findViewById(R.id.btn_cancle);
        deleteButton.setOnClickListener(new PresetDeleteClickListener(this));
        cancelButton.setOnClickListener(new DialogCancelListener(this));
        return root;
    }


    // Empty marker type that declares no callbacks, so the listener field carries no methods
    // callable here.
    public interface GroupDeleteListener {
    }
}
