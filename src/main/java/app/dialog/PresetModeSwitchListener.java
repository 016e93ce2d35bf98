package app.dialog;

import CustomView.SwitchButton;

import app.equalizer.state.EqualizerState;

/**
 * Shared listener of the mode switch: stores the switch position as presetState.mode (0 = off,
 * 1 = on), which SwitchModeDialogFragment shows when it opens.
 */
public final class PresetModeSwitchListener implements SwitchButton.OnToggleChanged {
    public static final PresetModeSwitchListener INSTANCE = new PresetModeSwitchListener();

    @Override
    public void onToggle(boolean on) {
        EqualizerState.presetState.mode = on ? 1 : 0;
    }
}
