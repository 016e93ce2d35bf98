package app.equalizer.state;

import app.config.PresetTable;

/**
 * One output channel: its 31 EQ bands, crossover, level, delay, link and mixer settings. A new
 * instance holds the default channel of PresetTable.
 */
public class ChannelBand {
    /**
     * Per band: gainLow centre frequency (Hz), gainMid gain (600 = 0 dB, 400..800 = -20..+20 dB),
     * gainHigh Q/bandwidth code, freqLow filter type, freqHigh bypass.
     */
    public BandSettings[] bands = new BandSettings[31];

    /** High pass (low cut): frequency in Hz (20 = off), type 0..2, slope 0..8 (8 = off). */
    public int highPassFreq;
    public int highPassType;
    public int highPassSlope;
    /** Low pass (high cut): frequency in Hz (20000 = off), type 0..2, slope 0..8 (8 = off). */
    public int lowPassFreq;
    public int lowPassType;
    public int lowPassSlope;

    /** Output level 0..600, shown divided by 10. */
    public int gain;
    public int delay;
    public int mute;
    public int polarity;
    public int limiterThreshold;
    public int bypassed;
    public int enabled;
    public int linked;
    /** Link group 0..5; any other value is unlinked. */
    public int link = 238;
    /** Delay group 0..9, 0 = none. */
    public int linkGroup;

    /** Mixer rows 1..24, each 0..100. */
    public int mixer1;
    public int mixer2;
    public int mixer3;
    public int mixer4;
    public int mixer5;
    public int mixer6;
    public int mixer7;
    public int mixer8;
    public int mixer9;
    public int mixer10;
    public int mixer11;
    public int mixer12;
    public int mixer13;
    public int mixer14;
    public int mixer15;
    public int mixer16;
    public int mixer17;
    public int mixer18;
    public int mixer19;
    public int mixer20;
    public int mixer21;
    public int mixer22;
    public int mixer23;
    public int mixer24;
    /** Mix levels 1..26 of the preset channel packet. */
    public int mixLevel1;
    public int mixLevel2;
    public int mixLevel3;
    public int mixLevel4;
    public int mixLevel5;
    public int mixLevel6;
    public int mixLevel7;
    public int mixLevel8;
    public int mixLevel9;
    public int mixLevel10;
    public int mixLevel11;
    public int mixLevel12;
    public int mixLevel13;
    public int mixLevel14;
    public int mixLevel15;
    public int mixLevel16;
    public int mixLevel17;
    public int mixLevel18;
    public int mixLevel19;
    public int mixLevel20;
    public int mixLevel21;
    public int mixLevel22;
    public int mixLevel23;
    public int mixLevel24;
    public int mixLevel25;
    public int mixLevel26;

    public ChannelBand() {
        int[] d = PresetTable.presetData;
        for (int i = 0; i < 31; i++) {
            int p = i * 8;
            bands[i] = new BandSettings();
            bands[i].gainLow = d[p] | d[p + 1] << 8;
            bands[i].gainMid = d[p + 2] | d[p + 3] << 8;
            bands[i].gainHigh = d[p + 4] | d[p + 5] << 8;
            bands[i].freqLow = d[p + 6];
            bands[i].freqHigh = d[p + 7];
        }
        mute = d[248];
        polarity = d[249];
        gain = d[250] | d[251] << 8;
        delay = d[252] | d[253] << 8;
        highPassFreq = d[256] | d[257] << 8;
        highPassType = d[258];
        highPassSlope = d[259];
        lowPassFreq = d[260] | d[261] << 8;
        lowPassType = d[262];
        lowPassSlope = d[263];
    }
}
