/*
 * Click handler that cancels the ItemSelectDialog it was built with; it stores no selection and
 * calls no callback.
 */
package app.dialog;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {

    public final ItemSelectDialog dialog;

    public CloseClickListener(ItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.getDialog().cancel();
    }
}
