/*
 * Handles a choice in the input source dialog. When a listener is set, it stores the clicked
 * view's Integer tag as the shared preset's bandCount and refreshes the HomeFragment held by that
 * listener.
 */
package app.dialog;

import android.view.View;

import app.equalizer.state.EqualizerState;

import app.ui.FilterCallback;
import app.ui.HomeFragment;

public final class TagChoiceClickListener implements View.OnClickListener {
    public final InputSourceDialog dialog;

    @Override
    public final void onClick(View v) {
        InputSourceDialog inputSourceDialog = this.dialog;
        if (inputSourceDialog.listener != null) {
            int selection = ((Integer) v.getTag()).intValue();
            // The listener must be a FilterCallback; any other type throws ClassCastException
            // here, before anything is stored and before the dialog is cancelled.
            HomeFragment fragment = ((FilterCallback) inputSourceDialog.listener).fragment;
            // Stored before refreshView so the refresh reads the new source; the dialog is cancelled
            // either way.
            EqualizerState.presetState.bandCount = selection;
            fragment.refreshView();
        }
        this.dialog.getDialog().cancel();
    }

    public TagChoiceClickListener(InputSourceDialog inputSourceDialog) {
        this.dialog = inputSourceDialog;
    }
}
