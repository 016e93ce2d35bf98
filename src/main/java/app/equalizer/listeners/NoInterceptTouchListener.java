/*
 * Shared stateless touch listener that stops the parent from intercepting the gesture, and returns
 * false so the view still handles the touch itself.
 */
package app.equalizer.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class NoInterceptTouchListener implements View.OnTouchListener {
    public static final NoInterceptTouchListener INSTANCE = new NoInterceptTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
