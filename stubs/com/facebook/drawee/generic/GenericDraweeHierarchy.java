// Stand-in for Fresco's GenericDraweeHierarchy (not to be had here).
package com.facebook.drawee.generic;

/**
 * Stand-in for Fresco's GenericDraweeHierarchy: here it only carries the rounding that
 * SimpleDraweeView applies.
 */
public class GenericDraweeHierarchy {
    private final RoundingParams roundingParams;

    GenericDraweeHierarchy(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }
}
