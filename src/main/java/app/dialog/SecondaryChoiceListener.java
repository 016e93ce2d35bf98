/*
 * ResetDialog handler that cancels the dialog and, when a listener is set, calls onChoice(1,
 * true), whereas the other two handlers pass choice 0.
 */
package app.dialog;

import android.view.View;

public
class SecondaryChoiceListener implements View.OnClickListener {

    public final ResetDialog owner;

    public SecondaryChoiceListener(ResetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.getDialog().cancel();
        if (owner.listener != null) owner.listener.onChoice(1,true);
    }
}
