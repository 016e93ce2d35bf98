package data;

/**
 * The 241 points of the EQ frequency axis, 20 Hz to 20 kHz in equal log steps (80 per decade).
 * Every eighth point is the centre of one of the 31 EQ bands.
 */
public class FrequencyTable {
    public static final float[] frequencies = new float[241];

    static {
        for (int i = 0; i < frequencies.length; i++) {
            frequencies[i] = (float) (20.0D * Math.pow(10.0D, i / 80.0D));
        }
    }
}
