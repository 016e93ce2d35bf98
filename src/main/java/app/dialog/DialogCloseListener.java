/*
 * Click handler that cancels the owning ValueSelectDialog's dialog and leaves
 * presetState.selectedValue unchanged.
 */
package app.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final ValueSelectDialog owner;

    public DialogCloseListener(ValueSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        owner.getDialog().cancel();
    }
}
