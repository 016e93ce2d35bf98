/*
 * Saves the name typed in the name dialog into the current preset's name slots and, when the
 * dialog has a listener, pushes it to the device. The text is encoded as GBK and cut to at most 13
 * bytes without leaving half of a double-byte character. It is then sent in one name frame,
 * followed by one settings frame for each of channels 0 to 7, all through the shared CommandHolder
 * header and PacketBuffer.data. Two refresh broadcasts follow, and the dialog closes only after a
 * valid name.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

import app.state.AppState;
import app.PacketBuffer;
import device.protocol.CommandHolder;
import app.equalizer.state.EqualizerState;
import app.comm.StatsReporter;

public final class NameSaveClickListener implements View.OnClickListener {
    public final NameDialog host;

    public NameSaveClickListener(NameDialog dialog) {
        this.host = dialog;
    }

    @Override
    public final void onClick(View v) {
        NameDialog dialog = this.host;
        String text = String.valueOf(dialog.nameInput.getText());
        boolean isValid = false;
        // A name counts as valid once any character is at or above '!'. An empty entry, or one
        // made only of spaces and control characters, is rejected and the dialog stays open.
        if (text.length() >= 1) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) >= '!') {
                    isValid = true;
                }
            }
        }
        if (isValid) {
            int presetIndex = AppState.presetIndex;
            String name = String.valueOf(dialog.nameInput.getText());
            byte[] nameBytes = null;

            try {
                nameBytes = name.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Clear name field
            for (int i = 0; i < 15; i++) {
                // Slots 0 to 14 are zeroed so a shorter new name leaves none of the old name's
                // bytes behind.
                EqualizerState.presetState.presetNames[presetIndex][i] = (char) 0;
            }

            // Worked case: seven characters that each encode as two bytes of 160 or more give 14
            // bytes. The loop below copies 13 of them and counts 13 high bytes.
            if (nameBytes.length > 13) {
                int highByteCount = 0;

                for (int i = 0; i < 13; i++) {
                    // Casting a negative byte to char sign-extends it, so a byte of 0x80 or more
                    // is stored as a char of 0xFF80 or above. The mask below recovers the unsigned
                    // value for counting.
                    EqualizerState.presetState.presetNames[presetIndex][i] = (char) nameBytes[i];
                    if ((char) (nameBytes[i] & 0xFF) >= 160) {
                        highByteCount++;
                    }
                }

                // Drop a trailing half of a double-byte character
                if (highByteCount % 2 == 1 && EqualizerState.presetState.presetNames[presetIndex][12] >= 160) {
                    // In the worked case the count is 13, which is odd, and slot 12 holds a
                    // sign-extended high byte. Slot 12 is therefore zeroed and six whole
                    // characters remain.
                    EqualizerState.presetState.presetNames[presetIndex][12] = (char) 0;
                }
            } else {
                // Encodings of thirteen bytes or fewer are copied whole. A 5-byte encoding fills
                // slots 0 to 4, and the zeroed rest stays.
                for (int i = 0; i < nameBytes.length; i++) {
                    EqualizerState.presetState.presetNames[presetIndex][i] = (char) nameBytes[i];
                }
            }

            // Without a listener the name is only kept in local state and nothing is sent.
            if (dialog.listener != null) {
                int index = AppState.presetIndex;
                Context context = AppContext.context;
                // dataSending is raised before any frame is built and is not cleared in this
                // method.
                AppState.dataSending = true;
                CommandHolder.frameHead = 179;
                CommandHolder.deviceId = 1;
                CommandHolder.userGroup = index;
                CommandHolder.dataType = 4;
                CommandHolder.channelId = 134;
                CommandHolder.offset = 0;
                CommandHolder.mode = 0;
                CommandHolder.extra = 0;
                // The name frame's length is 16, covering slots 0 to 15 of the preset's name array
                // copied below.
                CommandHolder.dataLength = 16;
                // The name frame carries the stored name codes.
                for (int i = 0; i < 16; i++) {
                    PacketBuffer.data[i] = EqualizerState.presetState.presetNames[index][i];
                }
                StatsReporter.sendCommand(false);

                // Each of channels 0 to 7 gets its own settings frame for the same preset index,
                // sent one after another.
                for (int ch = 0; ch < 8; ch++) {
                    // Every header field is set again for each frame, so the header does not rely
                    // on what earlier sends left in CommandHolder.
                    CommandHolder.frameHead = 179;
                    CommandHolder.deviceId = 1;
                    CommandHolder.userGroup = index;
                    CommandHolder.dataType = 3;
                    CommandHolder.channelId = ch;
                    CommandHolder.offset = 0;
                    CommandHolder.mode = 0;
                    CommandHolder.extra = 0;
                    CommandHolder.dataLength = 296;

                    int pos = 0;
                    // Each band fills eight slots, so band b starts at slot 8 * b and band 30 ends
                    // at slot 247. Each 16-bit value goes in as the value and then value >> 8, low
                    // part first.
                    for (int band = 0; band < 31; band++) {
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].gainLow;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].gainLow >> 8;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].gainMid;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].gainMid >> 8;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].gainHigh;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].gainHigh >> 8;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].freqLow;
                        PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].bands[band].freqHigh;
                    }

                    // Mute and polarity take slots 248 and 249, one slot each.
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mute;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].polarity;

                    // Remaining channel settings after the EQ bands
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].gain;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].gain >> 8;
                    // Gain takes slots 250 and 251. Delay, the high- and low-pass frequencies and
                    // the limiter threshold then take two slots each, the two slopes one each, and
                    // the 26 mix levels end at slot 287.
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].delay;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].delay >> 8;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].highPassFreq;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].highPassFreq >> 8;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].lowPassFreq;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].lowPassFreq >> 8;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].highPassSlope;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].lowPassSlope;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].limiterThreshold;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].limiterThreshold >> 8;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel1;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel2;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel3;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel4;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel5;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel6;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel7;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel8;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel9;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel10;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel11;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel12;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel13;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel14;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel15;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel16;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel17;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel18;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel19;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel20;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel21;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel22;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel23;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel24;
                    PacketBuffer.data[pos++] = EqualizerState.channelStates[ch].mixLevel25;
                    // The last write leaves pos unchanged, since nothing follows it.
                    PacketBuffer.data[pos] = EqualizerState.channelStates[ch].mixLevel26;

                    StatsReporter.sendCommand(false);
                }

                // Two broadcasts with the same action go out after all frames are sent, differing
                // only in the notify extra, 0 then 1.
                Intent intent = new Intent();
                intent.setAction("freshen_BroadcastReceiver");
                intent.putExtra("notify", 0);
                context.sendBroadcast(intent);

                Intent intent2 = new Intent();
                intent2.setAction("freshen_BroadcastReceiver");
                intent2.putExtra("notify", 1);
                context.sendBroadcast(intent2);
            }

            // Closing sits inside the validity check, so a rejected name leaves the dialog open
            // with nothing changed.
            dialog.getDialog().cancel();
        }
    }
}
