/*
 * Lowers the tapped mixer row by one, to no less than 0. The row index comes from the button's tag
 * and is recorded as AppState.currentMixer before adjusting.
 */
package app.ui;

import android.view.View;

import app.state.AppState;

public final class MixerDecrementClickListener implements View.OnClickListener {
    public final MixerFragment mixer;

    @Override
    public final void onClick(View view) {
        MixerFragment mixerFragment = this.mixer;
        mixerFragment.adjustValue(false, AppState.currentMixer = ((Integer) view.getTag()).intValue());
    }

    public MixerDecrementClickListener(MixerFragment mixerFragment) {
        this.mixer = mixerFragment;
    }
}
