/*
 * Builds the home screen of volume dials, six user preset buttons, and input-source, noise and
 * mute controls, all drawn from the shared EqualizerState. Main volume lives in
 * presetState.gainOffset within 0–120 and is shown halved. The sub volume is the larger gain of
 * channels 6 and 7, kept within 0–600 and shown divided by 10. Listener objects created in
 * onCreateView hold this fragment and call back into adjustMainVolume, adjustSubVolume and the
 * update methods. refreshView redraws every control from state.
 */
package app.ui;

import CustomView.CirclePicView;
import CustomView.LongClickButton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvotra.EL_PA6_8.R;

import java.io.UnsupportedEncodingException;

import app.dialog.NoiseDialog;
import app.dialog.InputSourceDialog;
import app.equalizer.state.EqualizerState;
import app.base.BaseFragment;
import app.state.AppState;
import app.util.DeviceUtils;

public class HomeFragment extends BaseFragment {
    public CirclePicView mainVolumeView;
    public CirclePicView subVolumeView;
    public TextView mainVolumeText;
    public TextView subVolumeText;
    public LongClickButton mainIncButton;
    public LongClickButton mainDecButton;
    public LongClickButton subIncButton;
    public LongClickButton subDecButton;
    public Button inputSourceButton;
    public ImageView muteButton;
    public LinearLayout muteLayout;
    public Button noiseButton;
    /**
     * Slots 1 to 6 hold the preset buttons; slot 0 is never filled, so every loop over them starts
     * at 1.
     */
    public final Button[] userButtons = new Button[7];
    public InputSourceDialog eqPreset;
    public NoiseDialog audioSettings;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        muteButton = view.findViewById(R.id.id_btn_mute);
        muteLayout = view.findViewById(R.id.id_ly_mute);
        mainVolumeText = view.findViewById(R.id.id_txt_main_vol);
        userButtons[1] = view.findViewById(R.id.id_user_group_1);
        userButtons[2] = view.findViewById(R.id.id_user_group_2);
        userButtons[3] = view.findViewById(R.id.id_user_group_3);
        userButtons[4] = view.findViewById(R.id.id_user_group_4);
        userButtons[5] = view.findViewById(R.id.id_user_group_5);
        userButtons[6] = view.findViewById(R.id.id_user_group_6);
        mainIncButton = view.findViewById(R.id.id_btn_main_inc);
        mainDecButton = view.findViewById(R.id.id_btn_main_sub);
        inputSourceButton = view.findViewById(R.id.id_inputsource);
        noiseButton = view.findViewById(R.id.id_noise);
        mainVolumeView = view.findViewById(R.id.id_main_vol);
        // A dial range of 120 matches the upper clamp in adjustMainVolume.
        mainVolumeView.setMax(120);
        subIncButton = view.findViewById(R.id.id_sub_inc);
        subDecButton = view.findViewById(R.id.id_sub_sub);
        subVolumeView = view.findViewById(R.id.id_sub_volume);
        subVolumeView.setMax(AppState.subVolumeMax);
        subVolumeText = view.findViewById(R.id.id_sub_vol);

        // The mute icon and its surrounding layout both toggle mute, each through its own listener
        // instance.
        muteButton.setOnClickListener(new MuteToggleListener(this));
        noiseButton.setOnClickListener(new NoiseDialogClickListener(this));
        muteLayout.setOnClickListener(new MuteToggleListener(this));
        inputSourceButton.setOnClickListener(new InputSourceClickListener(this));
        subVolumeView.setProgressChangeListener(new SubVolumeDialListener(this));
        // Each step button gets a repeat listener with the shared AppState interval for holds,
        // plus a click listener for single taps.
        subIncButton.repeatListener = new SubVolumeIncreaseRepeatListener(this);
        subIncButton.repeatInterval = AppState.longClickInterval;
        subIncButton.setOnClickListener(new SubVolumeIncreaseClickListener(this));
        subDecButton.repeatListener = new SubVolumeDecreaseRepeatListener(this);
        subDecButton.repeatInterval = AppState.longClickInterval;
        subDecButton.setOnClickListener(new SubVolumeDecreaseClickListener(this));
        mainVolumeView.setProgressChangeListener(new MainVolumeDialListener(this));
        mainIncButton.repeatListener = new MainVolumeIncreaseRepeatListener(this);
        mainIncButton.repeatInterval = AppState.longClickInterval;
        mainIncButton.setOnClickListener(new MainVolumeIncreaseClickListener(this));
        mainDecButton.repeatListener = new MainVolumeDecreaseRepeatListener(this);
        mainDecButton.repeatInterval = AppState.longClickInterval;
        mainDecButton.setOnClickListener(new MainVolumeDecreaseClickListener(this));
        for (int i = 1; i < userButtons.length; i++) {
            // The Integer tag carries the preset number 1–6 to the shared listener class.
            userButtons[i].setTag(i);
            userButtons[i].setOnClickListener(new UserGroupDialogListener(this));
        }

        // The first draw comes only after every view and listener above is in place.
        refreshView();

        return view;
    }

    public void refreshView() {
        // mainVolumeText is set only in onCreateView, so a call before the view exists returns
        // without touching any widget.
        if (mainVolumeText == null) {
            return;
        }
        updateMainVolumeView();
        updateInputSourceText();
        updateMuteView(EqualizerState.presetState.label);

        for (int i = 1; i <= 6; i++) {
            // A button with a stored name shows it decoded; any other shows the Preset string
            // followed directly by its number.
            if (DeviceUtils.hasPresetName(EqualizerState.presetState.presetNames[i])) {
                Button button = userButtons[i];
                // Each stored name must have at least 16 entries, since the loops below read
                // indexes 0 to 15.
                int[] name = EqualizerState.presetState.presetNames[i];
                // Decode the stored name codes as GBK text
                byte[] bytes = new byte[16];
                for (int k = 0; k < 16; k++) {
                    bytes[k] = 0;
                }
                String text = null;
                int length = 0;
                // Each nonzero code is cast to a byte, which keeps its low 8 bits, and length
                // counts those codes. The first length bytes are then decoded, so codes in slots
                // 0–3 followed by zeros decode 4 bytes.
                for (int k = 0; k < 16; k++) {
                    if (name[k] != 0) {
                        bytes[k] = (byte) name[k];
                        length++;
                    }
                }
                try {
                    byte[] trimmed = new byte[length];
                    System.arraycopy(bytes, 0, trimmed, 0, length);
                    text = new String(trimmed, "GBK");
                } catch (UnsupportedEncodingException e) {
                    // If GBK is unavailable, text stays null and that null is what setText
                    // receives.
                    e.printStackTrace();
                }
                button.setText(text);
            } else {
                userButtons[i].setText(getResources().getString(R.string.Preset) + i);
            }
        }

        for (int i = 1; i <= 6; i++) {
            // Every button first gets the shared drawable; buttons 1, 3, 4 and 6 then get their
            // own, while 2 and 5 keep it.
            userButtons[i].setBackgroundResource(R.drawable.user_status);
            switch (i) {
                case 1:
                    userButtons[i].setBackgroundResource(R.drawable.user_status_tl);
                    break;
                case 3:
                    userButtons[i].setBackgroundResource(R.drawable.user_status_tr);
                    break;
                case 4:
                    userButtons[i].setBackgroundResource(R.drawable.user_status_bl);
                    break;
                case 6:
                    userButtons[i].setBackgroundResource(R.drawable.user_status_br);
                    break;

            }
        }
        // A selected preset of 0 highlights no button, and values above 6 are ignored. The chosen
        // button gets the pressed drawable, and numbers 1, 3, 4 and 6 again use their own
        // variants.
        if (EqualizerState.presetState.selectedUserPreset != 0 && EqualizerState.presetState.selectedUserPreset <= userButtons.length - 1) {
            userButtons[EqualizerState.presetState.selectedUserPreset].setBackgroundResource(R.drawable.user_press_matrix);
            switch (EqualizerState.presetState.selectedUserPreset) {
                case 1:
                    userButtons[EqualizerState.presetState.selectedUserPreset].setBackgroundResource(R.drawable.user_press_tl);
                    break;
                case 3:
                    userButtons[EqualizerState.presetState.selectedUserPreset].setBackgroundResource(R.drawable.user_press_tr);
                    break;
                case 4:
                    userButtons[EqualizerState.presetState.selectedUserPreset].setBackgroundResource(R.drawable.user_press_bl);
                    break;
                case 6:
                    userButtons[EqualizerState.presetState.selectedUserPreset].setBackgroundResource(R.drawable.user_press_br);
                    break;

            }
        }
        updateNoiseText();
        updateSubVolumeView();
    }

    /**
     * Steps the main volume by one within 0–120, flags the change and zeroes volumeCounter
     * before redrawing.
     */
    public final void adjustMainVolume(boolean increase) {
        int target = EqualizerState.presetState.gainOffset;

        if (increase) {
            target = target + 1;
            if (target > 120) {
                target = 120;
            }
        } else {
            target = target - 1;
            if (target < 0) {
                target = 0;
            }
        }

        AppState.volumeChanged = true;
        AppState.volumeCounter = 0;
        EqualizerState.presetState.gainOffset = target;
        refreshView();
    }

    public final void adjustSubVolume(boolean increase) {
        // Starting from the larger of the two channel gains brings unequal channels together:
        // gains 100 and 120 with increase both become 121.
        int channel = (EqualizerState.channelStates[6].gain > EqualizerState.channelStates[7].gain)
                ? EqualizerState.channelStates[6].gain : EqualizerState.channelStates[7].gain;
        System.out.println("BUG \u563b\u563b>>." + channel);

        if (increase) {
            channel = channel + 1;
            if (channel > 600) {
                channel = 600;
            }
        } else {
            channel = channel - 1;
            if (channel < 0) {
                channel = 0;
            }
        }

        // Both channels get the same value, and only the sub volume widgets are redrawn, not the
        // whole view.
        EqualizerState.channelStates[6].gain = channel;
        EqualizerState.channelStates[7].gain = channel;
        updateSubVolumeView();
    }

    public void updateInputSourceText() {
        // The button shows column 1 of the row whose index equals presetState.bandCount; a value
        // outside the table leaves the text unchanged.
        for (int indx0 = 0; indx0 < AppState.inputSourceNames.length; indx0++) {
            if (EqualizerState.presetState.bandCount == indx0) {
                inputSourceButton.setText(AppState.inputSourceNames[indx0][1]);
            }
        }
    }

    public void updateMainVolumeView() {
        mainVolumeView.setProgress(EqualizerState.presetState.gainOffset);
        // The dial shows the raw value and the label half of it, so 37 shows "18.5" and the top
        // value 120 shows "60.0".
        mainVolumeText.setText(String.valueOf(EqualizerState.presetState.gainOffset / (double) 2));
    }

    public final void updateNoiseText() {
        // Noise modes 0 to 9 each map to a string; any other value leaves the current text.
        switch (EqualizerState.presetState.noiseMode) {
            case 0:
                noiseButton.setText(R.string.off);
                break;
            case 1:
                noiseButton.setText(R.string.noise1);
                break;
            case 2:
                noiseButton.setText(R.string.noise2);
                break;
            case 3:
                noiseButton.setText(R.string.noise3);
                break;
            case 4:
                noiseButton.setText(R.string.noise4);
                break;
            case 5:
                noiseButton.setText(R.string.noise5);
                break;
            case 6:
                noiseButton.setText(R.string.noise6);
                break;
            case 7:
                noiseButton.setText(R.string.noise7);
                break;
            case 8:
                noiseButton.setText(R.string.noise8);
                break;
            case 9:
                noiseButton.setText(R.string.noise9);
        }
    }

    public void updateSubVolumeView() {
        int channel = (EqualizerState.channelStates[6].gain > EqualizerState.channelStates[7].gain)
                ? EqualizerState.channelStates[6].gain : EqualizerState.channelStates[7].gain;
        subVolumeView.setProgress(channel);
        subVolumeText.setText(String.valueOf(channel / (double) 10));
    }

    public final void updateMuteView(int label) {
        // Only label 1 selects the normal images; any other value shows the pressed ones.
        if (label == 1) {
            muteButton.setImageResource(R.mipmap.output_mute_normal);
            muteLayout.setBackgroundResource(R.drawable.btn_normal);
        } else {
            muteButton.setImageResource(R.mipmap.output_mute_press);
            muteLayout.setBackgroundResource(R.drawable.btn_press);
        }
    }
}
