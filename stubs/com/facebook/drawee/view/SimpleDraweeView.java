// Stand-in for Fresco's SimpleDraweeView (not to be had here).
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

/**
 * Stand-in for Fresco's SimpleDraweeView: an ImageView (its picture comes from android:src) that
 * the hierarchy's rounding clips to rounded corners.
 */
public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        RoundingParams rounding = hierarchy.getRoundingParams();
        setClipToOutline(rounding != null);
        if (rounding == null) {
            return;
        }
        final float radius = rounding.getCornersRadii()[0];
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
    }
}
