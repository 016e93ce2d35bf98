package app.ui;

import app.dialog.PresetDialog;

/**
 * Keeps a reference to the output fragment and declares no methods of its own.
 */
public final class PresetResultListener implements PresetDialog.ResultListener {
    public final OutputFragment owner;

    public PresetResultListener(OutputFragment fragment) {
        owner = fragment;
    }
}
