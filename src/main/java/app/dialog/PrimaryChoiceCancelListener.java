/*
 * Cancel handler for ResetDialog: it cancels the dialog, then, if a listener is attached, calls
 * onChoice(0, false).
 */
package app.dialog;

import android.view.View;

public
class PrimaryChoiceCancelListener implements View.OnClickListener {

    public final ResetDialog owner;

    public PrimaryChoiceCancelListener(ResetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.getDialog().cancel();
        if (owner.listener != null) owner.listener.onChoice(0,false);
    }
}
