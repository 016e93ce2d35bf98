/*
 * Click handler that cancels the SourceLevelDialog it was built with and changes no stored value.
 */
package app.dialog;

import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final SourceLevelDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.getDialog().cancel();
    }

    public DialogCancelClickListener(SourceLevelDialog sourceLevelDialog) {
        this.dialog = sourceLevelDialog;
    }
}
