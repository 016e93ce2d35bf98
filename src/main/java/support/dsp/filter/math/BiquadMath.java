package support.dsp.filter.math;

/**
 * Complex-plane helpers for the EQ curve.
 */
public class BiquadMath {
    /** Real part of base + c·e^(-jw). */
    public static double realPart(double w, double c, double base) {
        return base + c * Math.cos(w);
    }

    /** Imaginary part of base + c·e^(-jw). */
    public static double imagPart(double w, double c, double base) {
        return base - c * Math.sin(w);
    }
}
