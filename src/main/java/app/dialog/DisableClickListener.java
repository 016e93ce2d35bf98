/*
 * Click handler that calls setSrcLevel(false) on its SourceLevelDialog, the same call
 * LongPressDisableSheetListener repeats while a button is held.
 */
package app.dialog;

import android.view.View;

public final class DisableClickListener implements View.OnClickListener {
    public final SourceLevelDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.setSrcLevel(false);
    }

    public DisableClickListener(SourceLevelDialog sourceLevelDialog) {
        this.dialog = sourceLevelDialog;
    }
}
