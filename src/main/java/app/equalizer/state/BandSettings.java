package app.equalizer.state;

/**
 * One EQ band: gainLow centre frequency in Hz, gainMid gain (600 = 0 dB, 0.1 dB steps), gainHigh
 * Q/bandwidth code, freqLow filter type, freqHigh bypass.
 */
public class BandSettings {
    public int freqLow;
    public int freqHigh;
    public int gainLow;
    public int gainMid;
    public int gainHigh;
}
