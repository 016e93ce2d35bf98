package app.homescreen.listeners;

import app.dialog.SourceLevelDialog;

/** Stateless singleton implementation of {@link SourceLevelDialog.SourceLevelListener}. */
public final class SourceLevelCallback
        implements SourceLevelDialog.SourceLevelListener {

    /** globally reusable instance */
    public static final SourceLevelCallback instance = new SourceLevelCallback();

    /**
     * No state, so the shared instance can serve every dialog.
     */
    public SourceLevelCallback() {
    }
}
