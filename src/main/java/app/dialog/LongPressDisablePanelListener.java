/*
 * Repeat callback for a held LongClickButton that makes one adjustValue(false) call on its
 * SetDelayDialog per repeat.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class LongPressDisablePanelListener implements LongClickButton.LongClickRepeatListener {
    public final SetDelayDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.adjustValue(false);
    }

    public LongPressDisablePanelListener(SetDelayDialog setDelayDialog) {
        this.dialog = setDelayDialog;
    }
}
