/*
 * Keeps one on/off flag that onDraw paints as a rounded track with a knob at one end. A click
 * through performClick flips the flag, redraws and tells the listener before the usual click
 * handling. The setToggle methods set the flag and redraw without calling the listener, and they
 * do not read their animate argument.
 */
package CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a rounded track, blue when on and grey when off, with a white knob on the
 * right or left. A tap flips it and calls the listener; setToggleOn/Off only redraw.
 */
public class SwitchButton extends View {
    public boolean toggleOn;
    public OnToggleChanged listener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF trackRect = new RectF();

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobPaint.setColor(Color.WHITE);
        // Being clickable routes taps to performClick.
        setClickable(true);
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn(boolean animate) {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff(boolean animate) {
        toggleOn = false;
        invalidate();
    }

    @Override
    public boolean performClick() {
        toggleOn = !toggleOn;
        invalidate();
        listener.onToggle(toggleOn);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        // Half the height as corner radius makes the track's ends semicircles, and 0.8 of it
        // leaves a margin around the knob. For example, height 40 gives r 20 and knob radius 16,
        // centred at x = width - 20 when on.
        float r = h / 2;
        trackRect.set(0, 0, getWidth(), h);
        trackPaint.setColor(toggleOn ? 0xFF1E88E5 : 0xFF4A4E58);
        canvas.drawRoundRect(trackRect, r, r, trackPaint);
        canvas.drawCircle(toggleOn ? getWidth() - r : r, r, r * 0.8f, knobPaint);
    }

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }
}
