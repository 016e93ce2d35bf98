/*
 * Holds the OutputTypeClickListener it was built from, as the listener for the output-type dialog.
 */
package app.ui;

import app.dialog.OutputTypeDialog;

public final class SlotValueListener implements OutputTypeDialog.OutputTypeListener {
    public final OutputTypeClickListener fragment;

    public SlotValueListener(OutputTypeClickListener outputTypeClickListener) {
        this.fragment = outputTypeClickListener;
    }
}
