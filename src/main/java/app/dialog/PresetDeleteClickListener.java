package app.dialog;

import android.content.Intent;
import android.view.View;

import app.PacketBuffer;
import app.comm.StatsReporter;
import app.equalizer.state.EqualizerState;
import app.state.AppState;
import device.protocol.CommandHolder;

/**
 * Deletes user preset AppState.presetIndex: clears its name here and on the amplifier, then
 * broadcasts a refresh so its button shows "Preset" and the number again.
 */
public final class PresetDeleteClickListener implements View.OnClickListener {
    public final GroupDeleteDialog dialog;

    public PresetDeleteClickListener(GroupDeleteDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int index = AppState.presetIndex;
        // The name frame as NameSaveClickListener sends it, with an empty name.
        CommandHolder.frameHead = 179;
        CommandHolder.deviceId = 1;
        CommandHolder.userGroup = index;
        CommandHolder.dataType = 4;
        CommandHolder.channelId = 134;
        CommandHolder.offset = 0;
        CommandHolder.mode = 0;
        CommandHolder.extra = 0;
        CommandHolder.dataLength = 16;
        for (int i = 0; i < 16; i++) {
            EqualizerState.presetState.presetNames[index][i] = 0;
            PacketBuffer.data[i] = 0;
        }
        StatsReporter.sendCommand(false);

        Intent intent = new Intent();
        intent.setAction("freshen_BroadcastReceiver");
        intent.putExtra("notify", 0);
        dialog.getActivity().sendBroadcast(intent);
        dialog.getDialog().cancel();
    }
}
