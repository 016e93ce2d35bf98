package anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Update listener of the scan spinner's rotation animator; the animator itself turns the view,
 * so a frame needs nothing more.
 */
public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectAnimator animator;

    public RotationUpdateListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
