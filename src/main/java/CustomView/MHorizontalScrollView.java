/*
 * Horizontal scroll view that halts its internal scroller's animation through reflection on each
 * touch down, and also when the vertical offset reaches 0 or scrollRange minus height. It
 * intercepts a touch only when the superclass and a horizontal-gesture detector both agree.
 * findField locates the private mScroller field once and caches it in scrollerField.
 * computeVerticalScrollRange and onLayout record the range and height that onScrollChanged
 * compares against. Focus requests from WebView descendants are ignored.
 */
package CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.OverScroller;

import java.lang.reflect.Field;

public class MHorizontalScrollView extends HorizontalScrollView
{

    public Field scrollerField;
    public int scrollRange = 0;
    public int height = 0;

    public GestureDetector gestureDetector;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Stop any running fling of the internal scroller
                try
                {
                    // If findField finds nothing, the next line throws on the null field and the
                    // empty catch lets the touch proceed normally.
                    if (scrollerField == null)
                        scrollerField = findField(this, "mScroller");

                    Object scroller = scrollerField.get(this);
                    if (scroller != null)
                    {
                        Class[] emptyClassArray = new Class[0];
                        // Called reflectively with no arguments, so it works for whatever scroller
                        // type the field holds.
                        scroller.getClass().getMethod("abortAnimation", emptyClassArray).invoke(scroller);
                    }
                }
                catch (Exception e)
                {
                }
                break;
        }
        // Both results are computed before combining, so the gesture detector sees every event,
        // including the down it needs to track a later scroll.
        boolean superFlag = super.onInterceptTouchEvent(ev);
        boolean gestureFlag = gestureDetector.onTouchEvent(ev);
        return superFlag && gestureFlag;
    }

    // Looks up a declared field by name, walking up the class hierarchy
    public static Field findField(Object object, String name)
    {
        Class clazz = object.getClass();
        while (clazz != Object.class)
        {
            try
            {
                Field f = clazz.getDeclaredField(name);
                // Needed to read a private field declared in a superclass.
                f.setAccessible(true);
                return f;
            }
            catch (Exception e)
            {
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    public MHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());
        setFadingEdgeLength(0);
    }

    @Override
    public int computeVerticalScrollRange()
    {
        scrollRange = super.computeVerticalScrollRange();
        return scrollRange;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (changed)
        {
            height = bottom - top;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        // Example: scrollRange 1000 and height 400 stop the scroller at t 600.
        boolean scrollStop = scrollRange - height == t ? true : false;
        if (t == 0 || scrollStop == true)
        {
            try
            {
                if (scrollerField == null)
                    scrollerField = findField(this, "mScroller");

                Object scroller = scrollerField.get(this);
                // This early return also skips super.onScrollChanged for this event.
                if (scroller == null || !(scroller instanceof OverScroller))
                {
                    return;
                }
                OverScroller me = (OverScroller) scroller;
                me.abortAnimation();
            }
            catch (Exception e)
            {
                Log.e("CustomScrollView", e.getMessage());
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // The 20 is added to distanceY before taking the absolute value, so dx 30 with dy 5
            // compares 30 > 25 and counts as horizontal, and dx 30 with dy -25 compares 30 > 5.
            if ((Math.abs(distanceX) > Math.abs(distanceY + 20)))
                return true;
            return false;
        }
    }

    @Override
    public void requestChildFocus(View child, View focused)
    {
        // Skips the superclass handling, which would otherwise scroll toward the newly focused
        // child.
        if (focused != null && focused instanceof WebView)
        {
            return;
        }
        super.requestChildFocus(child, focused);
    }

}
