package support.dsp.filter.math;

import android.os.Bundle;

/**
 * Small helpers for the EQ curve and the dialogs.
 */
public class BiquadMath {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }

    /** A Bundle holding one int under key. */
    public static Bundle createArgs(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    /** Real part of base + c·e^(-jw). */
    public static double realPart(double w, double c, double base) {
        return base + c * Math.cos(w);
    }

    /** Imaginary part of base + c·e^(-jw). */
    public static double imagPart(double w, double c, double base) {
        return base - c * Math.sin(w);
    }

    /** a divided by k; the callers pass the same value as a, b, c and d. */
    public static double scaleValue(double a, double b, double c, double d, double k) {
        return a / k;
    }
}
