package app.ui;

import android.view.View;

import app.equalizer.state.EqualizerState;

/**
 * Mute frame tap: the same as a tap on the mute icon.
 */
public final class ToggleModeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public ToggleModeClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EqualizerState.presetState.label = EqualizerState.presetState.label == 1 ? 0 : 1;
        fragment.updateMuteView(EqualizerState.presetState.label);
    }
}
