/*
 * Flips presetState.label and passes the new value to HomeFragment.updateMuteView. Any value other
 * than 1 becomes 1, so only a stored 1 turns into 0.
 */
package app.ui;

import android.view.View;

import app.equalizer.state.EqualizerState;

/**
 * Mute icon or frame tap: toggles mute (presetState.label 1 = sound on, 0 = muted).
 */
public final class MuteToggleListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public MuteToggleListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EqualizerState.presetState.label = EqualizerState.presetState.label == 1 ? 0 : 1;
        fragment.updateMuteView(EqualizerState.presetState.label);
    }
}
