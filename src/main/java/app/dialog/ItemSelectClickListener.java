/*
 * Click handler for an item button in ItemSelectDialog; the clicked view's Integer tag is the item
 * number.
 */
package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

public final class ItemSelectClickListener implements View.OnClickListener {

    public final ItemSelectDialog dialog;

    public ItemSelectClickListener(ItemSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // The tag is stored in presetState.selectedItem only when the dialog has a listener; the
        // dialog is cancelled in either case.
        if (dialog.listener != null) {
            int selection = (int) v.getTag();
            EqualizerState.presetState.selectedItem = selection;
        }
        dialog.getDialog().cancel();
    }
}
