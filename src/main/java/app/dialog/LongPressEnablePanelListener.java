/*
 * Repeat callback for a held LongClickButton that calls adjustValue(true) on its SetDelayDialog
 * once per repeat, like EnableClickListener's single click.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class LongPressEnablePanelListener implements LongClickButton.LongClickRepeatListener {
    public final SetDelayDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.adjustValue(true);
    }

    public LongPressEnablePanelListener(SetDelayDialog setDelayDialog) {
        this.dialog = setDelayDialog;
    }
}
