/*
 * Click handler that opens a confirmation dialog for toggling the manual EQ bypass. The dialog is
 * created once and then reused. Its message comes from the activity's eqEnabled flag, and it is
 * shown only when not already added. A ManualEqRestoreListener is then attached, and it does the
 * actual toggle when the user confirms.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.os.Bundle;
import android.view.View;

import com.cyvotra.EL_PA6_8.R;
import app.dialog.AlterDialog;

public final class ManualEqBypassListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity host = this.activity;
        if (host.alterDialog == null) {
            host.alterDialog = new AlterDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("ST_DataOPT", 0);
        host.prepareDialog();
        if (host.eqEnabled) {
            bundle.putString("ST_SetMessage", host.getResources().getString(R.string.ByPassEQ));
        } else if (!host.eqEnabled) {
            bundle.putString("ST_SetMessage", host.getResources().getString(R.string.RecoverEQ));
        }
        // Showing a fragment that is already added would throw, so a second tap while the dialog
        // is open only replaces the listener.
        if (!host.alterDialog.isAdded()) {
            host.alterDialog.setArguments(bundle);
            host.alterDialog.show(host.getFragmentManager(), "alertDialogFragment");
        }
        // Set after show; a fresh listener replaces any earlier one on each tap.
        host.alterDialog.listener = new ManualEqRestoreListener(host);
    }

    public ManualEqBypassListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
