/*
 * Repeat callback for a held LongClickButton that calls setSrcLevel(false) on its
 * SourceLevelDialog once per repeat, like DisableClickListener's single click.
 */
package app.dialog;

import CustomView.LongClickButton;

public final class LongPressDisableSheetListener implements LongClickButton.LongClickRepeatListener {
    public final SourceLevelDialog dialog;

    @Override
    public final void onRepeat() {
        this.dialog.setSrcLevel(false);
    }

    public LongPressDisableSheetListener(SourceLevelDialog sourceLevelDialog) {
        this.dialog = sourceLevelDialog;
    }
}
