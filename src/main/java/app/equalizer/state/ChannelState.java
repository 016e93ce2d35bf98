/*
 * Mutable record of one channel's settings, with three 256-entry level arrays and ten band slots.
 * The constructor fills each band slot, so none is null right after construction.
 */
package app.equalizer.state;

public class ChannelState {
    public int position;
    public String name;
    public int bandCount = 0;
    public int bandIndex = 0;
    public int gainOffset = 0;
    public int qFactor = 0;
    public String label = "";
    public int volume = 0;
    public int balance = 0;
    public int minLevel = 0;
    public int maxLevel = 0;
    public int mode = 0;
    public int enabled = 0;
    public int version = 0;
    public int[] levelsA = new int[256];
    public int selected = 0;
    public int[] levelsB = new int[256];
    public String title = "";
    public int flags = 0;
    public int[] levelsC = new int[256];
    /**
     * Fixed at ten entries, so any index into it must stay within 0 to 9.
     */
    public ChannelBand[] bands = new ChannelBand[10];
    /** Id of the song now playing, as in Song.id. */
    public int songId = 0;

    public ChannelState() {
        for (int i = 0; i < 10; i++) {
            this.bands[i] = new ChannelBand();
        }
    }
}
