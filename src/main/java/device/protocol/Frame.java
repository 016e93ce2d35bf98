package device.protocol;

import java.io.IOException;
import java.io.InputStream;

/**
 * One frame of the amplifier link, the same both ways: the CommandHolder header in 11 bytes
 * (frameHead 0xB3, deviceId, userGroup, dataType, channelId, offset low/high, mode, extra,
 * dataLength low/high), then dataLength payload bytes. 16-bit values go low byte first.
 */
public class Frame {
    public static final int HEAD = 0xB3;

    /** Short command: channelId = command, payload = its value (16-bit). */
    public static final int COMMAND = 1;
    /** Channel parameter: channelId = channel, mode = parameter code, offset = band, payload = 16-bit values. */
    public static final int PARAM = 2;
    /** Channel record of user preset userGroup, offset = first byte written (296 bytes in all). */
    public static final int RECORD = 3;
    /** Name of user preset userGroup, channelId 134: 16 GBK bytes. */
    public static final int NAME = 4;
    /** From the amplifier, page offset of the music list: total songs, then per song id, folder and name. */
    public static final int SONGS = 5;
    /** From the amplifier, the player: song id, number, count, length s, position s, playing, play mode, name. */
    public static final int STATUS = 6;

    /** Commands: ask the player status. */
    public static final int CMD_STATUS = 6;
    /** Player key: 1 previous, 2 next, 5 fast forward, 6 rewind. */
    public static final int CMD_KEY = 160;
    public static final int CMD_PLAY_SONG = 161;
    /** Play/pause (value 2). */
    public static final int CMD_PLAY_PAUSE = 162;
    /** Play mode 1 loop all, 2 single, 3 folder, 4 random. */
    public static final int CMD_PLAY_MODE = 163;
    /** Ask page value of the music list. */
    public static final int CMD_SONG_PAGE = 164;
    /** Ask the preset names. */
    public static final int CMD_NAMES = 165;
    public static final int CMD_MAIN_VOLUME = 166;
    public static final int CMD_FACTORY = 167;
    /** Linked mode 1 on, 0 off. */
    public static final int CMD_LINKED_MODE = 168;

    public int frameHead = HEAD;
    public int deviceId = 1;
    public int userGroup;
    public int dataType;
    public int channelId;
    public int offset;
    public int mode;
    public int extra;
    public int[] data;

    public Frame(int dataType, int channelId, int[] data) {
        this.dataType = dataType;
        this.channelId = channelId;
        this.data = data;
    }

    /** Payload of 16-bit values, low byte first. */
    public static int[] values16(int... values) {
        int[] data = new int[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            data[i * 2] = values[i] & 0xFF;
            data[i * 2 + 1] = (values[i] >> 8) & 0xFF;
        }
        return data;
    }

    public int get16(int pos) {
        return data[pos] | data[pos + 1] << 8;
    }

    public byte[] encode() {
        byte[] b = new byte[11 + data.length];
        int[] header = {frameHead, deviceId, userGroup, dataType, channelId, offset, offset >> 8, mode, extra,
                data.length, data.length >> 8};
        for (int i = 0; i < 11; i++) {
            b[i] = (byte) (header[i] & 0xFF);
        }
        for (int i = 0; i < data.length; i++) {
            b[11 + i] = (byte) (data[i] & 0xFF);
        }
        return b;
    }

    /** Reads the next frame; null at the end of the stream. */
    public static Frame read(InputStream in) throws IOException {
        int[] h = new int[11];
        for (int i = 0; i < 11; i++) {
            h[i] = in.read();
            if (h[i] < 0) {
                return null;
            }
        }
        int[] data = new int[h[9] | h[10] << 8];
        for (int i = 0; i < data.length; i++) {
            data[i] = in.read();
            if (data[i] < 0) {
                return null;
            }
        }
        Frame f = new Frame(h[3], h[4], data);
        f.frameHead = h[0];
        f.deviceId = h[1];
        f.userGroup = h[2];
        f.offset = h[5] | h[6] << 8;
        f.mode = h[7];
        f.extra = h[8];
        return f;
    }
}
