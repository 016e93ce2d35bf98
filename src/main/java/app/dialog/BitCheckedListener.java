/*
 * Keeps BitSelectDialog's shared bits array in step with checkboxes the user toggles, then repacks
 * the array into the preset's bitMask.
 */
package app.dialog;

import android.widget.CompoundButton;

import app.equalizer.state.EqualizerState;

public final class BitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Single instance
    public final static BitCheckedListener instance = new BitCheckedListener();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int bitIndex = (int) buttonView.getTag();
        // Only changes made by the user's press count; checked-state changes made from code leave
        // bits and bitMask untouched.
        if (buttonView.isPressed()) {
            int[] bits = BitSelectDialog.bits;
            if (isChecked) {
                bits[bitIndex] = 1;
            } else {
                bits[bitIndex] = 0;
            }
            String text = "";
            // bits[7] is appended first, so it becomes the most significant digit; e.g. with only
            // bits[0] and bits[2] set the text is "00000101" and bitMask becomes 5.
            for (int i = 7; i >= 0; i--) {
                text = new StringBuilder(text).append(bits[i]).toString();
            }
            EqualizerState.presetState.bitMask = Integer.valueOf(text, 2);
        }

    }
}
