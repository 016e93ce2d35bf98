package device.protocol;

/**
 * Header of the next frame to send. Senders set every field, put the payload in
 * app.PacketBuffer.data and call StatsReporter.sendCommand(boolean).
 */
public class CommandHolder {
    public static int frameHead;
    public static int deviceId;
    public static int userGroup;
    public static int dataType;
    public static int channelId;
    public static int offset;
    public static int mode;
    public static int extra;
    public static int dataLength;
}
