package app;

/**
 * Payload of the next frame, one value per byte; the sender keeps the low 8 bits of each.
 */
public class PacketBuffer {
    public static int[] data = new int[296];
}
