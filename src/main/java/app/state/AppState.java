package app.state;

/**
 * Static state shared by the screens, dialogs and the device link. Channel indices are 0..9 and
 * band indices 0..30; 600 in a gain slot means flat / no saved gain, 238 marks an empty or
 * unavailable entry.
 */
public class AppState {
    /** Channel being edited on every page (EQ, output, mixer, delay, manual EQ). */
    public static int currentChannel = 0;
    /** Band being edited, 0..30, on the EQ and manual-EQ pages. */
    public static int selectedBand = 0;
    /** Manual EQ: which value of the band the +/- steps change: 0 frequency, 1 gain, 2 Q. */
    public static int bandParam = 0;
    /** Manual EQ band views are tagged band + bandTagOffset; tags 1 and 2 are the HP/LP edges. */
    public static int bandTagOffset = 3;
    public static int highPassScrollType = 1;
    public static int lowPassScrollType = 2;
    public static int valueButtonTag = 0;

    /** Saved gain per [channel][band] for the band reset button; 600 = nothing saved. */
    public static int[][] resetGains = new int[10][31];

    /** Per channel horn code (0 = none) that picks the channel's slot on the delay page. */
    public static int[] activeHorns = new int[10];
    /** Output type code per channel (0 = none, 1..26), read by the output type dialog. */
    public static int[] channelTypes = new int[10];
    public static int[] usedTypes = new int[10];
    /** Option i of the output type dialog holds i while selectable, 238 when blocked. */
    public static int[] typeOptions = new int[28];
    public static int[] mainSetIndices = new int[13];
    /**
     * Output types: 0 none; front left 1 tweeter, 2 mid, 3 woofer, 4 mid+tweeter, 5 mid+woofer,
     * 6 full; front right 7..12 likewise; rear left 13 tweeter, 14 woofer, 15 full; rear right
     * 16..18; centre 19 tweeter, 20 woofer, 21 full; 22 sub left, 23 sub right, 24 sub;
     * 25 surround left, 26 surround right. A main type and the types in its row of subTypeSets
     * exclude each other.
     */
    public static int[] mainTypes = {4, 5, 6, 10, 11, 12, 15, 18, 21, 24};
    public static int[][] subTypeSets = {
            {1, 2, 5}, {2, 3, 4}, {1, 2, 3, 4, 5},
            {7, 8, 11}, {8, 9, 10}, {7, 8, 9, 10, 11},
            {13, 14}, {16, 17}, {19, 20}, {22, 23}};

    /** Link value that the "cancel link" options give a channel (outside the link groups 0..5). */
    public static int currentLink = 238;
    /** Auto link pairs [pair][0 or 1] = channel; 10 channels give at most 45 pairs. */
    public static int[][] linkPairs = new int[45][2];
    public static int maxLinkPairs = 45;
    public static int linkPairCount = 0;

    public static int currentMixer = 0;
    public static String[] mixerNames = new String[24];
    public static String[] channelNames = new String[10];
    /** Input sources: column 1 is the button text, the row is the source index. */
    public static String[][] inputSourceNames = {
            {"HI", "Hi-Level"}, {"RCA", "RCA"}, {"AUX", "AUX"}, {"BT", "Bluetooth"}, {"USB", "USB"}};

    public static int subVolumeMax = 600;
    /** Repeat interval of the hold-to-repeat buttons, in ms. */
    public static long longClickInterval = 100;
    /** Main volume changed on the phone: the flag and the counter since the change. */
    public static boolean volumeChanged = false;
    public static int volumeCounter = 0;

    /** User preset 1..6 being named or saved. */
    public static int presetIndex = 0;
    public static boolean dataSending = false;
    public static boolean modified = false;
    public static boolean encryptVisible = false;
    public static int paramIndex = 0;

    /** Player and song list. Song names this long or longer are shown as unknown. */
    public static final int MAX_LABEL_LENGTH = 256;
    public static int currentIndex = 0;
    public static boolean needsRefresh = false;
    public static int playTime = 0;
    public static int pendingRefresh = 0;
    public static int groupType = 0;
    public static int selectedItem = 0;
    public static int status = 0;
    public static int page = 0;
    public static String currentName = "";

    public static boolean enabled = false;

    static {
        for (int ch = 0; ch < resetGains.length; ch++) {
            for (int band = 0; band < resetGains[ch].length; band++) {
                resetGains[ch][band] = 600;
            }
        }
        for (int i = 0; i < mixerNames.length; i++) {
            mixerNames[i] = "IN" + (i + 1);
        }
        for (int i = 0; i < channelNames.length; i++) {
            channelNames[i] = "CH" + (i + 1);
        }
    }
}
