/*
 * Click handler that selects the high-pass scroll type and refreshes the selection and value text.
 * It then opens an octave dialog seeded with the current channel's high-pass slope and the first
 * filter view's label text. A new dialog is built on every click.
 */
package app.equalizer.listeners;

import activity.manualEQActivity;

import android.os.Bundle;
import android.view.View;

import app.state.AppState;
import app.dialog.OctaveSelectDialog;
import app.equalizer.state.EqualizerState;

public final class ManualEqOctaveListener implements View.OnClickListener {
    public final manualEQActivity activity;

    @Override
    public final void onClick(View view) {
        manualEQActivity obj = this.activity;
        obj.scrollType = AppState.highPassScrollType;
        obj.updateSelectionViews();
        obj.updateValueText();
        Bundle bundle = new Bundle();
        bundle.putInt("ST_DataOPT", 0);
        bundle.putInt("Data", EqualizerState.channelStates[AppState.currentChannel].highPassSlope);
        OctaveSelectDialog selectDialogFragment = new OctaveSelectDialog();
        selectDialogFragment.selectedText = obj.filterViews[0].label.getText().toString();
        selectDialogFragment.setArguments(bundle);
        selectDialogFragment.show(obj.getFragmentManager(), "oct_selectDialogFragment");
        // Attached after show; the dialog calls it only once the user picks, and
        // ManualEqSelectListener then stores and sends the chosen slope.
        selectDialogFragment.listener = new ManualEqSelectListener(obj);
    }

    public ManualEqOctaveListener(manualEQActivity activity) {
        this.activity = activity;
    }
}
