/*
 * Repeat callback for a held LongClickButton that calls setSrcLevel(true) on its SourceLevelDialog
 * once per repeat; LongPressDisableSheetListener is the decreasing twin.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class SheetLongPressEnableListener implements LongClickButton.LongClickRepeatListener {
    public final SourceLevelDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.setSrcLevel(true);
    }

    public SheetLongPressEnableListener(SourceLevelDialog sourceLevelDialog) {
        this.dialog = sourceLevelDialog;
    }
}
