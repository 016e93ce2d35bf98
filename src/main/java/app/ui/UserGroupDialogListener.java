package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.dialog.UserGroupDialog;
import app.state.AppState;

/**
 * A user preset button (tag = preset 1..6): makes it the preset the dialogs work on and opens the
 * preset dialog, titled with the button's text.
 */
public final class UserGroupDialogListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public UserGroupDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AppState.presetIndex = (Integer) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("ST_SetMessage", ((Button) view).getText().toString());
        UserGroupDialog dialog = new UserGroupDialog();
        dialog.setArguments(bundle);
        dialog.show(fragment.getActivity().getFragmentManager(), "userGroupDialog");
    }
}
