package app.ui;

import app.dialog.InputSourceDialog;

/**
 * Listener handed to {@link InputSourceDialog}; keeps the {@link HomeFragment}
 * it belongs to.
 */
public final class FilterCallback implements InputSourceDialog.InputSourceListener {

    /**
     * Holds the home fragment this listener was created for.
     */
    public FilterCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public final HomeFragment fragment;
}
