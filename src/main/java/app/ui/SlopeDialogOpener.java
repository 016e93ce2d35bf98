/*
 * Tap handler that opens an OctaveSelectDialog with argument ST_DataOPT set to 0 and hands the
 * chosen value to an OutputValueListener bound to the same OutputFragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.OctaveSelectDialog;

/**
 * Opens a new octave dialog for the high-pass slope, seeded with the text now shown.
 */
public final class SlopeDialogOpener implements View.OnClickListener {
    public final OutputFragment fragment;

    public SlopeDialogOpener(OutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("ST_DataOPT", 0);
        OctaveSelectDialog dialog = new OctaveSelectDialog();
        // Seeded from the label, so the dialog starts at whatever the fragment last displayed.
        dialog.selectedText = fragment.highPassSlopeText.getText().toString();
        dialog.setArguments(bundle);
        dialog.show(fragment.getActivity().getFragmentManager(), "otcDialog");
        dialog.listener = new OutputValueListener(fragment);
    }
}
