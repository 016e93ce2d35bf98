/*
 * Applies an output type picked in the type dialog to the current channel. The clicked button's
 * tag supplies the type, which is written into the shared preset state. The host fragment's label,
 * the channel settings and the view are then refreshed. The dialog is cancelled afterwards whether
 * or not a listener was set.
 */
package app.dialog;

import android.view.View;

import java.util.Objects;

import app.state.AppState;
import app.util.DeviceUtils;
import app.equalizer.state.EqualizerState;
import app.comm.StatsReporter;
import app.ui.OutputFragment;
import app.ui.OutputTypeClickListener;
import app.ui.SlotValueListener;

public final class ModeSelectListener implements View.OnClickListener {
    public final OutputTypeDialog dialog;

    public ModeSelectListener(OutputTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.listener != null) {
            // The tag must be an Integer: a missing tag fails on unboxing, and a tag of another
            // type fails on the cast.
            int selectedType = (Integer) view.getTag();
            // The listener must be a SlotValueListener. Its fragment field, checked for null next,
            // is the route back to the output screen.
            OutputTypeClickListener clickListener = ((SlotValueListener) dialog.listener).fragment;
            Objects.requireNonNull(clickListener);
            // Store the chosen type for the current channel
            switch (AppState.currentChannel) {
                // Channel indexes are zero-based, so index 0 goes to channel1Type and index 5 to
                // channel6Type. An index outside 0 to 17 stores nothing, but the refresh below
                // still runs.
                case 0:
                    EqualizerState.presetState.channel1Type = selectedType;
                    break;
                case 1:
                    EqualizerState.presetState.channel2Type = selectedType;
                    break;
                case 2:
                    EqualizerState.presetState.channel3Type = selectedType;
                    break;
                case 3:
                    EqualizerState.presetState.channel4Type = selectedType;
                    break;
                case 4:
                    EqualizerState.presetState.channel5Type = selectedType;
                    break;
                case 5:
                    EqualizerState.presetState.channel6Type = selectedType;
                    break;
                case 6:
                    EqualizerState.presetState.channel7Type = selectedType;
                    break;
                case 7:
                    EqualizerState.presetState.channel8Type = selectedType;
                    break;
                case 8:
                    EqualizerState.presetState.channel9Type = selectedType;
                    break;
                case 9:
                    EqualizerState.presetState.channel10Type = selectedType;
                    break;
                case 10:
                    EqualizerState.presetState.channel11Type = selectedType;
                    break;
                case 11:
                    EqualizerState.presetState.channel12Type = selectedType;
                    break;
                case 12:
                    EqualizerState.presetState.channel13Type = selectedType;
                    break;
                case 13:
                    EqualizerState.presetState.channel14Type = selectedType;
                    break;
                case 14:
                    EqualizerState.presetState.channel15Type = selectedType;
                    break;
                case 15:
                    EqualizerState.presetState.channel16Type = selectedType;
                    break;
                case 16:
                    EqualizerState.presetState.channel17Type = selectedType;
                    break;
                case 17:
                    EqualizerState.presetState.channel18Type = selectedType;
                    break;
                default:
                    break;
            }
            // Reporting and refreshing come after the store, so they run with the new type already
            // in presetState.
            StatsReporter.report();
            OutputFragment fragment = clickListener.fragment;
            // The label text is looked up from the fragment's typeNames using the channel's output
            // type.
            fragment.outputTypeText.setText(DeviceUtils.getOutputTypeName(fragment.typeNames, DeviceUtils.getOutputType(AppState.currentChannel)));
            DeviceUtils.applyChannelType(AppState.currentChannel);
            DeviceUtils.refreshChannelType(AppState.currentChannel);
            clickListener.fragment.refreshView();
        }
        // This line is reached on every click, so the dialog also closes when no listener is
        // attached and nothing was stored.
        dialog.getDialog().cancel();
    }
}
