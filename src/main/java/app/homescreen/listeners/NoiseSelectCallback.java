package app.homescreen.listeners;

import app.dialog.NoiseSelectDialog;

/** Stateless singleton implementation of the noise dialog listener. */
public final class NoiseSelectCallback
        implements NoiseSelectDialog.NoiseSelectListener {

    /** public instance */
    public static final NoiseSelectCallback instance = new NoiseSelectCallback();

    /**
     * No state; use the shared instance.
     */
    public NoiseSelectCallback() {
    }
}
