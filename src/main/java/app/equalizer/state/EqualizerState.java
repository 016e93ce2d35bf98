/*
 * Static store shared across screens. It holds live channel settings, backup, buffer, original and
 * saved copies, and preset objects. The preset objects are created when the class loads.
 */
package app.equalizer.state;

public class EqualizerState {
    public static int[] eqBuffer = new int[816];
    /**
     * Elements stay null until an EqualizerState is constructed, so one instance must exist before
     * any listener reads channelStates.
     */
    public static ChannelBand[] channelStates = new ChannelBand[10];
    public static ChannelBand[] channelBackups = new ChannelBand[10];
    public static ChannelPresets presetState = new ChannelPresets();
    public static ChannelState presetDefaults = new ChannelState();
    public static ChannelBand[] channelBuffers = new ChannelBand[10];
    public static ChannelPresets sharedPresetState = new ChannelPresets();
    public static ChannelState sharedPresetDefaults = new ChannelState();
    public static ChannelBand[] originalChannels = new ChannelBand[10];
    public static ChannelBand[] savedChannels = new ChannelBand[10];

    /**
     * Each construction replaces the elements of all five channel arrays with fresh objects,
     * discarding any values held before.
     */
    public EqualizerState() {
        for (int i = 0; i < 10; i++) {
            channelStates[i] = new ChannelBand();
            channelBuffers[i] = new ChannelBand();
            originalChannels[i] = new ChannelBand();
            savedChannels[i] = new ChannelBand();
            channelBackups[i] = new ChannelBand();
        }
    }
}
