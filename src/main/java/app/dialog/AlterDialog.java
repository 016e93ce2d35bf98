/*
 * Builds the confirmation dialog from its argument bundle, so the caller must call setArguments
 * before the view is created. The window gets a transparent background and no title, and
 * AlterDialogBackKeyListener is installed as the key listener. The confirm button is wired to
 * ConfirmClickListener and the cancel button to CloseDialogClickListener, each holding this
 * dialog, where option and listener are kept.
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
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

/**
 * Yes/no confirmation showing the "ST_SetMessage" text; the answer goes to listener with the
 * "ST_DataOPT" option. The back key does not close it.
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class AlterDialog extends DialogFragment {
    public TextView messageText;
    public Button confirmButton;
    public Button cancelButton;
    // Read again from ST_DataOPT each time the view is created.
    public int option;
    public AlterListener listener;

    public interface AlterListener {
        void onOptionChanged(int option, boolean confirmed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is removed here, before the dialog's content is set from the returned
        // view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setOnKeyListener(AlterDialogBackKeyListener.INSTANCE);
        View view = inflater.inflate(R.layout.eq_dialog_alter, container, false);
        messageText = view.findViewById(R.id.eq_alter_message);
        confirmButton = view.findViewById(R.id.eq_alter_ok);
        cancelButton = view.findViewById(R.id.eq_alter_cancel);

        option = getArguments().getInt("ST_DataOPT");
        messageText.setText(getArguments().getString("ST_SetMessage"));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CloseDialogClickListener(this));
        return view;
    }
}
