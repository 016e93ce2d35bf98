package app.equalizer.state;

/**
 * Plain mutable holder of two frequency and three gain values.
 */
public class BandSettings {
    public int freqLow;
    public int freqHigh;
    public int gainLow;
    public int gainMid;
    public int gainHigh;
}
