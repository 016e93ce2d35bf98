package anim;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/**
 * Follows the scan spinner's rotation animator; the animator itself turns the view.
 */
public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ObjectAnimator animator;
    /**
     * The spinner's current angle in degrees.
     */
    public float rotation;

    public RotationUpdateListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        rotation = (Float) animation.getAnimatedValue();
    }
}
