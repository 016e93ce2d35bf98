/*
 * Shows a borderless dialog of eight noise buttons plus an exit button, wired each time the view
 * is created. Each noise button gets its array index as an Integer tag and its own
 * NoiseClickListener bound to this fragment, and the exit button gets a NoiseDismissClickListener.
 * All noise buttons are first drawn white on the normal style, and then the one at the shared
 * preset's noiseIndex is redrawn pressed. The highlight therefore follows global state rather than
 * any field of this fragment.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import app.equalizer.state.ChannelPresets;
import app.equalizer.state.EqualizerState;

import com.cyvotra.EL_PA6_8.R;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class NoiseSelectDialogFragment extends DialogFragment {
    public Callback listener;
    // The length of 8 must match the eight findViewById calls below; noiseCount is copied from it
    // when the fragment is built.
    public Button[] noiseButtons = new Button[8];
    public int noiseCount = noiseButtons.length;
    public Button octaveExitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view2 = inflater.inflate(R.layout.dialog_noise_select, container, false);

        // 八个噪声选项
        noiseButtons[0] = view2.findViewById(R.id.id_noise_1);
        noiseButtons[1] = view2.findViewById(R.id.id_noise_2);
        noiseButtons[2] = view2.findViewById(R.id.id_noise_3);
        noiseButtons[3] = view2.findViewById(R.id.id_noise_4);

        noiseButtons[4] = view2.findViewById(R.id.id_noise_5);
        noiseButtons[5] = view2.findViewById(R.id.id_noise_6);
        noiseButtons[6] = view2.findViewById(R.id.id_noise_7);
        noiseButtons[7] = view2.findViewById(R.id.id_noise_8);


        octaveExitButton = view2.findViewById(R.id.id_oct_exit);

        octaveExitButton.setOnClickListener(new NoiseDismissClickListener(this));

        // Tags 0 to 7 let one listener class tell the buttons apart by index.
        for (int i = 0; i < noiseButtons.length; i++) {
            noiseButtons[i].setTag(Integer.valueOf(i));
            noiseButtons[i].setOnClickListener(new NoiseClickListener(this));
        }

        // Every button is reset before the highlight is applied, so only one ends up pressed.
        for (int i2 = 0; i2 < noiseButtons.length; i2++) {
            noiseButtons[i2].setTextColor(getResources().getColor(R.color.white));
            noiseButtons[i2].setBackgroundResource(R.drawable.button_style);
        }
        ChannelPresets state = EqualizerState.presetState;
        // A stored index past the end is clamped to the last button and written back to the shared
        // state; for example, 9 becomes 7.
        if (state.noiseIndex >= noiseButtons.length)
            state.noiseIndex = noiseButtons.length - 1;

        noiseButtons[state.noiseIndex].setBackgroundResource(R.drawable.btn_press);

        return view2;
    }

    // Callback shape held in the listener field; nothing in this class calls it.
    public interface Callback {
        void apply(int i, boolean z);
    }

}
