/*
 * Shows the title from the "ST_SetMessage" argument and four buttons, all handled by this dialog's
 * own onClick. Recall makes AppState.presetIndex the selected user preset and sends a
 * "freshen_BroadcastReceiver" broadcast with notify 0. Save and delete each open a follow-up
 * dialog, and every tap, cancel included, then closes this one.
 */
package app.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.state.EqualizerState;
import app.state.AppState;

/**
 * What to do with user preset AppState.presetIndex (titled ST_SetMessage): use it, save the
 * current setup under a name (NameDialog) or delete it (GroupDeleteDialog).
 */
public class UserGroupDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_user_group, container, false);
        ((TextView) root.findViewById(R.id.user_group_title)).setText(getArguments().getString("ST_SetMessage"));
        root.findViewById(R.id.user_group_recall).setOnClickListener(this);
        root.findViewById(R.id.user_group_save).setOnClickListener(this);
        root.findViewById(R.id.user_group_delete).setOnClickListener(this);
        root.findViewById(R.id.user_group_cancel).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.user_group_recall) {
            // presetIndex is read at tap time, so it must already hold the preset this dialog was
            // opened for.
            EqualizerState.presetState.selectedUserPreset = AppState.presetIndex;
            Intent intent = new Intent();
            intent.setAction("freshen_BroadcastReceiver");
            intent.putExtra("notify", 0);
            // The dialog updates no views itself; anything that shows the selected preset has to
            // react to this broadcast.
            getActivity().sendBroadcast(intent);
        } else if (id == R.id.user_group_save) {
            NameDialog nameDialog = new NameDialog();
            nameDialog.listener = DefaultGroupCallback.instance;
            // Shown through this dialog's fragment manager before cancel below closes this dialog.
            nameDialog.show(getFragmentManager(), "nameDialog");
        } else if (id == R.id.user_group_delete) {
            new GroupDeleteDialog().show(getFragmentManager(), "groupDeleteDialog");
        }
        // This sits outside the if chain, so the cancel button and any other id close the dialog
        // too.
        getDialog().cancel();
    }
}
