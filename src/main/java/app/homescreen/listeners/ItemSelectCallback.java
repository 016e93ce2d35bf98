package app.homescreen.listeners;

import app.dialog.ItemSelectDialog;

/** Stateless singleton implementation of {@link ItemSelectDialog.ItemSelectListener}. */
public final class ItemSelectCallback
        implements ItemSelectDialog.ItemSelectListener {

    /** public instance to use anywhere */
    public static final ItemSelectCallback instance = new ItemSelectCallback();

    /**
     * No state; use the shared instance.
     */
    public ItemSelectCallback() {
    }
}
