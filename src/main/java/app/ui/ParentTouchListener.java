package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * A touch listener that prevents the parent view
 * from intercepting touch events while the user interacts with the view.
 */
public final class ParentTouchListener implements View.OnTouchListener {

    public static final ParentTouchListener instance = new ParentTouchListener();

    public ParentTouchListener() {}

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = v.getParent();
        // Assumes the view has a parent; a detached view would make this call fail.
        parent.requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event unconsumed, so the view still handles the touch itself.
        return false;
    }
}
