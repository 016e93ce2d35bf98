/*
 * Opens a filter dialog for the current channel's low-pass type. It passes option 1 and the stored
 * lowPassType code in the arguments, along with the label text now on screen. After showing the
 * dialog it attaches a LevelCallback bound to the output page.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.FilterDialogFragment;
import app.equalizer.state.EqualizerState;
import app.state.AppState;

/**
 * Opens a new filter dialog for the low-pass type, seeded with the text now shown.
 */
public final class LevelDialogOpener implements View.OnClickListener {
    public final OutputFragment fragment;

    public LevelDialogOpener(OutputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("ST_DataOPT", 1);
        bundle.putInt("Data", EqualizerState.channelStates[AppState.currentChannel].lowPassType);
        FilterDialogFragment dialog = new FilterDialogFragment();
        dialog.text = fragment.lowPassTypeText.getText().toString();
        dialog.setArguments(bundle);
        dialog.show(fragment.getActivity().getFragmentManager(), "filterDialog");
        dialog.listener = new LevelCallback(fragment);
    }
}
