// Stand-in for Fresco's RoundingParams (not to be had here).
package com.facebook.drawee.generic;

import java.util.Arrays;

/**
 * Stand-in for Fresco's RoundingParams: the corner radii of a rounded image.
 */
public class RoundingParams {
    private final float[] cornersRadii = new float[8];

    public static RoundingParams fromCornersRadius(float radius) {
        RoundingParams params = new RoundingParams();
        Arrays.fill(params.cornersRadii, radius);
        return params;
    }

    public float[] getCornersRadii() {
        return cornersRadii;
    }
}
