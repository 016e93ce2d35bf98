package app.equalizer.state;

/**
 * Amplifier-wide settings: volumes, input source, noise, user presets and the values the setting
 * dialogs store.
 */
public class ChannelPresets {
    /** Names of user presets 1..6, 16 GBK byte codes each; row 0 is unused. */
    public int[][] presetNames = new int[7][16];
    /** User preset in use, 1..6; 0 = none. */
    public int selectedUserPreset;
    /** Main volume 0..120, shown divided by 2. */
    public int gainOffset;
    /** Input source, a row of AppState.inputSourceNames. */
    public int bandCount;
    /** Mute: 1 = sound on. */
    public int label = 1;
    /** Noise setting 0..9, 0 = off. */
    public int noiseMode;
    public int selectedNoise;
    public int noiseIndex;
    /** Source level 0..100. */
    public int sourceLevel;
    /** Power time 0..30. */
    public int powerTime;
    /** Bluetooth mode: 0 hand, 1 automatic. */
    public int bleMode;
    public int bitMask;
    public int mode;
    public int currentIndex;
    public int selectedItem;
    public int selectedValue;
    public int selectedOption;
    public int paramValue0;
    public int paramValue1;
    public int paramValue2;
    public int paramValue3;
    public int paramValue4;
    public int paramValue5;
    /** Output type of channels 1..18 (0 = none, 1..26). */
    public int channel1Type;
    public int channel2Type;
    public int channel3Type;
    public int channel4Type;
    public int channel5Type;
    public int channel6Type;
    public int channel7Type;
    public int channel8Type;
    public int channel9Type;
    public int channel10Type;
    public int channel11Type;
    public int channel12Type;
    public int channel13Type;
    public int channel14Type;
    public int channel15Type;
    public int channel16Type;
    public int channel17Type;
    public int channel18Type;
}
