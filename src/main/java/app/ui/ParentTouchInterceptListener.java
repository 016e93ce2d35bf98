package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stateless, so one instance is shared by every seek bar.
 */
public final class ParentTouchInterceptListener implements View.OnTouchListener {
    public static final ParentTouchInterceptListener INSTANCE = new ParentTouchInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Keep the parent from stealing the drag while the seek bar is touched
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the touch for the seek bar to handle.
        return false;
    }
}
