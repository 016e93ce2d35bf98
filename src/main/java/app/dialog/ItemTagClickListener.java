/*
 * Click handler for a value button in ValueSelectDialog; it reads the chosen value from the
 * clicked view's Integer tag.
 */
package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

public final class ItemTagClickListener implements View.OnClickListener {

    public final ValueSelectDialog dialog;

    public ItemTagClickListener(ValueSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // With no listener set, the tag is ignored and the dialog is only cancelled; otherwise the
        // tag goes into presetState.selectedValue.
        if (dialog.listener != null) {
            int selection = (int) v.getTag();

            EqualizerState.presetState.selectedValue = selection;
        }
        dialog.getDialog().cancel();
    }
}
