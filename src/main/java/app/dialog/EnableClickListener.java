/*
 * Click handler that calls adjustValue(true) on its SetDelayDialog, the same step
 * LongPressEnablePanelListener repeats while a button is held.
 */
package app.dialog;

import android.view.View;

public final class EnableClickListener implements View.OnClickListener {
    public final SetDelayDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.adjustValue(true);
    }

    public EnableClickListener(SetDelayDialog setDelayDialog) {
        this.dialog = setDelayDialog;
    }
}
