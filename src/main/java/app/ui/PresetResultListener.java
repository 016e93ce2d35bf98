package app.ui;

import app.dialog.ResetDialog;

/**
 * The linked/unlinked mode callback under PresetDialog's name: PresetDialog is ResetDialog.
 */
public final class PresetResultListener implements ResetDialog.ResetListener {
    public final OutputFragment owner;

    public PresetResultListener(OutputFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChoice(int which, boolean confirmed) {
        new ResetDialogListener(owner).onChoice(which, confirmed);
    }
}
