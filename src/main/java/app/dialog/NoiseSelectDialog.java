/*
 * Presents nine option buttons over a transparent, title-less window and marks the one matching
 * the preset's selectedNoise. Each button carries its index as a tag and shares an
 * OptionSelectClickListener for this fragment. The exit button gets a cancel listener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.cyvotra.EL_PA6_8.R;

import app.equalizer.state.EqualizerState;

@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class NoiseSelectDialog extends DialogFragment {
    public NoiseSelectListener listener;
    public Button exitButton;
    public int noiseCount = 9;
    // Field initializers run in order, so noiseCount is already 9 when this array is sized.
    public Button[] noiseButtons = new Button[noiseCount];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_dynamic_bass_select, container, false);
        noiseButtons[0] = root.findViewById(R.id.id_noise_1);
        noiseButtons[1] = root.findViewById(R.id.id_noise_2);
        noiseButtons[2] = root.findViewById(R.id.id_noise_3);
        noiseButtons[3] = root.findViewById(R.id.id_noise_4);
        noiseButtons[4] = root.findViewById(R.id.id_noise_5);
        noiseButtons[5] = root.findViewById(R.id.id_noise_6);
        noiseButtons[6] = root.findViewById(R.id.id_noise_7);
        noiseButtons[7] = root.findViewById(R.id.id_noise_8);
        noiseButtons[8] = root.findViewById(R.id.id_noise_9);
        exitButton = root.findViewById(R.id.id_oct_exit);
        exitButton.setOnClickListener(new RestoreCancelListener(this));

        // Set tags and listeners for each button
        for (int i = 0; i < noiseButtons.length; i++) {
            // The tag is the button's index, 0 to 8, which a click handler can read back from the
            // view.
            noiseButtons[i].setTag(i);
            noiseButtons[i].setOnClickListener(new OptionSelectClickListener(this));
        }
        // Initialize button appearance
        for (int i = 0; i < noiseButtons.length; i++) {
            // Every button is first reset to the normal look, so only the selected one ends up
            // highlighted.
            noiseButtons[i].setTextColor(this.getResources().getColor(R.color.white));
            noiseButtons[i].setBackgroundResource(R.drawable.button_style);
        }
        // Clamp and highlight selected noise
        if (EqualizerState.presetState.selectedNoise >= noiseButtons.length) {
            // A value of 9 or more is pulled down to 8 and written back into the shared preset
            // state, so the highlight below stays in range.
            EqualizerState.presetState.selectedNoise = noiseButtons.length - 1;
        }
        noiseButtons[EqualizerState.presetState.selectedNoise].setBackgroundResource(R.drawable.btn_press);
        return root;
    }

    public interface NoiseSelectListener {
    }
}
