package app.comm;

import android.content.Context;

import java.util.Arrays;

import Employservice.EmployService;

import app.PacketBuffer;
import app.service.AppStore;
import app.service.ClearCacheTask;
import app.state.AppState;
import app.util.DeviceUtils;
import device.protocol.CommandHolder;
import device.protocol.Frame;

/**
 * Sends frames and short commands to the amplifier.
 */
public class StatsReporter {
    /** Sends the frame of CommandHolder's header and PacketBuffer.data[0..dataLength). */
    public static void sendCommand(boolean read) {
        Frame f = new Frame(CommandHolder.dataType, CommandHolder.channelId,
                Arrays.copyOf(PacketBuffer.data, CommandHolder.dataLength));
        f.frameHead = CommandHolder.frameHead;
        f.deviceId = CommandHolder.deviceId;
        f.userGroup = CommandHolder.userGroup;
        f.offset = CommandHolder.offset;
        f.mode = CommandHolder.mode;
        f.extra = CommandHolder.extra;
        EmployService.send(f);
    }

    /** Sends a short command with its value. */
    public static void sendCommand(int command, int value) {
        EmployService.send(new Frame(Frame.COMMAND, command, Frame.values16(value)));
    }

    /** Brings AppState.channelTypes up to the stored output types. */
    public static void report() {
        for (int ch = 0; ch < 10; ch++) {
            AppState.channelTypes[ch] = DeviceUtils.getOutputType(ch);
        }
    }

    /** Reloads the music list from the amplifier. */
    public static void clearPlaylist() {
        new Thread(new ClearCacheTask()).start();
    }

    public static void bind(Context appContext) {
        AppStore.setContext(appContext);
    }

    /** Marks the settings changed. */
    public static void setFlag(boolean value) {
        AppState.modified = value;
    }

    /** Restores the amplifier's factory settings. */
    public static void restoreFactory() {
        sendCommand(Frame.CMD_FACTORY, 1);
    }

    /** Asks the amplifier for a page (from 1) of its music list. */
    public static void requestSongPage(int page) {
        sendCommand(Frame.CMD_SONG_PAGE, page);
    }
}
