/*
 * Draws a dial whose value appears as a coloured arc over a full track, and turns drags on the
 * view back into a value. onDraw maps progress to an angle from START_ANGLE, and onTouchEvent maps
 * a touch angle back to a value with the same START_ANGLE, SWEEP and max, so the two mappings are
 * inverses of each other. The progress and max fields are shared by both paths, and only the touch
 * path reaches the listener.
 */
package CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A volume dial: a 270 degree arc from bottom left clockwise to bottom right, filled up to the
 * progress, with a knob at the current value. Dragging round it sets the value and calls the
 * listener; setProgress only redraws.
 */
public class CirclePicView extends View {
    /** Angle of value 0 (android angles: 0 = 3 o'clock, clockwise) and the arc's sweep. */
    public static final float START_ANGLE = 135f;
    public static final float SWEEP = 270f;

    public int max = 100;
    public int progress;
    public CircleValueListener listener;
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF arcRect = new RectF();

    public CirclePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 10 dp in pixels; onDraw reuses it both to inset the radius and as the
        // knob's radius.
        float stroke = 10 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFF4A4E58);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1E88E5);
        knobPaint.setColor(Color.WHITE);
    }

    public interface CircleValueListener {
        void onCircleValueChanged(CirclePicView view, int value);
    }

    public void setProgressChangeListener(CircleValueListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = trackPaint.getStrokeWidth();
        // Insetting by a whole stroke keeps the half stroke outside the arc, and the knob of
        // radius stroke, inside the view. For example, 200x300 px at density 2 gives stroke 20,
        // radius 80 and centre (100, 150).
        float radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP, false, trackPaint);
        // Float arithmetic: progress 50 of max 100 gives a sweep of 135 degrees, so the fill ends
        // at 270, straight up.
        float sweep = SWEEP * progress / max;
        canvas.drawArc(arcRect, START_ANGLE, sweep, false, progressPaint);
        // The knob sits at the end of the fill. Because y grows downward, cos and sin here follow
        // the same clockwise angles that drawArc uses.
        double angle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)),
                stroke, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Once the finger is down, a scrolling parent cannot take the drag away.
            getParent().requestDisallowInterceptTouchEvent(true);
            // atan2 with y growing downward gives -180..180 on the same clockwise scale as the
            // drawn arc.
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            // Degrees past the start of the arc, 0..360; the gap at the bottom keeps the value.
            double along = (angle - START_ANGLE + 720) % 360;
            if (along <= SWEEP) {
                // A touch straight up gives angle -90 and along = (-90 - 135 + 720) % 360 = 135,
                // so the value is 135 / 270 * 100 = 50.
                int value = (int) Math.round(along / SWEEP * max);
                // Only a changed value redraws and calls the listener, so small moves within one
                // step do not repeat the callback.
                if (value != progress) {
                    setProgress(value);
                    listener.onCircleValueChanged(this, value);
                }
            }
            // Consuming DOWN keeps the following MOVE events coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
