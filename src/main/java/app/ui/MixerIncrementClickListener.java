/*
 * Raises the tapped mixer row by one, up to 100. The row index comes from the button's tag and is
 * recorded as AppState.currentMixer before adjusting.
 */
package app.ui;

import android.view.View;

import app.state.AppState;

public final class MixerIncrementClickListener implements View.OnClickListener {
    public final MixerFragment mixer;

    @Override
    public final void onClick(View view) {
        MixerFragment mixerFragment = this.mixer;
        mixerFragment.adjustValue(true, AppState.currentMixer = ((Integer) view.getTag()).intValue());
    }

    public MixerIncrementClickListener(MixerFragment mixerFragment) {
        this.mixer = mixerFragment;
    }
}
