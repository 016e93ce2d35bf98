// Stand-in for Fresco's GenericDraweeHierarchyBuilder (not to be had here).
package com.facebook.drawee.generic;

import android.content.res.Resources;

/**
 * Stand-in for Fresco's GenericDraweeHierarchyBuilder.
 */
public class GenericDraweeHierarchyBuilder {
    private RoundingParams roundingParams;

    public GenericDraweeHierarchyBuilder(Resources resources) {
    }

    public GenericDraweeHierarchyBuilder setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        return this;
    }

    public GenericDraweeHierarchy build() {
        return new GenericDraweeHierarchy(roundingParams);
    }
}
