package app.dialog;

import android.view.View;

public final class SourceLevelIncreaseClickListener implements View.OnClickListener {
    public final SourceLevelDialog dialog;

    @Override
    public final void onClick(View v) {
        // Each tap calls setSrcLevel(true) once on the owning dialog.
        this.dialog.setSrcLevel(true);
    }

    public SourceLevelIncreaseClickListener(SourceLevelDialog sourceLevelDialog) {
        this.dialog = sourceLevelDialog;
    }
}
