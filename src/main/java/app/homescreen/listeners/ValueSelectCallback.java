package app.homescreen.listeners;

import app.dialog.ValueSelectDialog;

/** Stateless singleton implementation of {@link ValueSelectDialog.ValueSelectListener}. */
public final class ValueSelectCallback
        implements ValueSelectDialog.ValueSelectListener {

    /** public instance */
    public static final ValueSelectCallback instance = new ValueSelectCallback();

    /**
     * No state; use the shared instance.
     */
    public ValueSelectCallback() {
    }
}
