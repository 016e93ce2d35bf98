package app.dialog;

import android.widget.CompoundButton;

import support.dsp.filter.math.BiquadMath;
import app.equalizer.state.EqualizerState;

/**
 * One shared instance serves every bit checkbox; each box's Integer tag is its bit index.
 */
public final class BitCheckedListener implements CompoundButton.OnCheckedChangeListener {

    // Single instance
    public final static BitCheckedListener instance = new BitCheckedListener();

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        
        int[] bitArr = BitSelectDialog.bits;
        int bitIndex = (int) buttonView.getTag();
        // Only changes made while the button is pressed count. Checked state set from code leaves
        // the bits and bitMask untouched.
        if (buttonView.isPressed()) {
            int[] bitArr1 = BitSelectDialog.bits;
            if (isChecked) {
                bitArr1[bitIndex] = 1;
            } else {
                bitArr1[bitIndex] = 0;
            }
            String text = "";
            // Builds the string most significant bit first: only bits[0] set gives "00000001", so
            // bitMask 1.
            for (int i1 = 7; i1 >= 0; i1--) {
                text = BiquadMath.builderOf(text).append(bitArr1[i1]).toString();
            }
            EqualizerState.presetState.bitMask = Integer.valueOf(text, 2);
        }

    }
}
