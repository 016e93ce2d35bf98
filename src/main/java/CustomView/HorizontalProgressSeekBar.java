/*
 * Draws a horizontal seek bar as a rounded track, a filled progress band and a thumb drawable, and
 * lets the user drag the thumb to pick an integer progress up to maxProgress. The constructor
 * reads the thumb, sizes, colours and maximum from styled attributes. onMeasure lays the track out
 * with one thumb width of margin on each side and turns progress into the pixel offset progressX,
 * which onDraw paints from. Drag moves, setProgress and onMeasure each recompute progressX and
 * thumbX from progress, and drag moves also notify the listener.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyvotra.EL_PA6_8.R;

public class HorizontalProgressSeekBar extends View
{
    /**
     * Track edges in view pixels, set by onMeasure: inset horizontally by thumbWidth, and
     * vertically a strokeWidth band centred on the view's middle.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Context context = null;
    public AttributeSet attributes = null;

    public Drawable thumb = null;
    public int thumbHeight = 0;
    public int thumbWidth = 0;
    /**
     * Left edge of the thumb's drawn bounds, progressX plus half a thumb width; the ACTION_DOWN
     * hit test compares touches against it.
     */
    public float thumbX = 0;
    public Boolean dragging = false;
    public float maxProgress = 0;

    public Paint progressPaint = null;
    public Paint trackPaint = null;
    public RectF trackRect = null;
    public RectF progressRect = null;
    public int trackLength = 0;

    public int cornerRadius = 0;
    public int strokeWidth = 0;
    public float progressX = 0;

    public int measuredHeight = 0;
    public int measuredWidth = 0;

    public int progress = 0;

    public OnSeekBarChangeListener listener = null;

    public HorizontalProgressSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyvotra.hy.R.styleable.horizontal_seekbar);
        thumb = typedArray.getDrawable(0);
        thumbWidth = thumb.getIntrinsicWidth();
        thumbHeight = thumb.getIntrinsicHeight();

        strokeWidth = (int)typedArray.getDimension(2, 5);
        cornerRadius = (int)typedArray.getDimension(5, 4);
        int color = typedArray.getColor(1, getResources().getColor(R.color.white));
        int trackColor = typedArray.getColor(3, getResources().getColor(R.color.white));
        maxProgress = typedArray.getInteger(4, 60);

        progressPaint = new Paint();
        progressPaint.setColor(color);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);

        typedArray.recycle();
    }

    public int getProgress()
    {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // The band ends thumbWidth past progressX, so at progress 0 it has zero width and at
        // maxProgress it reaches right.
        progressRect = new RectF(left, top, (int)(progressX + thumbWidth), bottom);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);

        // The thumb is centred vertically, and its left edge sits half a thumb width past
        // progressX; with thumbWidth 20 and progressX 130 it spans x 140 to 160.
        thumb.setBounds((int)(progressX + thumbWidth / 2), measuredHeight / 2 - thumbHeight / 2, (int)(progressX + thumbWidth / 2) + thumbWidth, measuredHeight / 2 - thumbHeight / 2 + thumbHeight);
        thumb.draw(canvas);

        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = width;
        measuredHeight = height;

        // Example: width 300 and thumbWidth 20 give trackLength 260, left 20 and right 280;
        // progress 30 of 60 then yields progressX 260 / 60 * 30 = 130.
        trackLength = measuredWidth - thumbWidth * 2;
        left = thumbWidth;
        top = height / 2 - strokeWidth / 2;
        right = measuredWidth - thumbWidth;
        bottom = height / 2 + strokeWidth / 2;

        progressX = trackLength / maxProgress * progress;
        thumbX = progressX + thumbWidth / 2;

        trackRect = new RectF(left, top, right, bottom);
        progressRect = new RectF(left, top, progressX, bottom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        float touchX = event.getX() - thumbWidth / 4;
        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                // Starts a drag only inside a window that begins at thumbX: with thumbWidth 20 and
                // thumbX 140, raw x must lie strictly between 140 and 165.
                if(touchX + thumbWidth / 4 > thumbX && touchX - thumbWidth < thumbX)
                    dragging = true;
                else
                    dragging = false;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                touchX -= thumbWidth / 4;
                if(dragging)
                {
                    // Maps the adjusted x onto 0..maxProgress and truncates: raw x 140 with
                    // thumbWidth 20 gives touchX 130, and 130 * 60 / 260 = 30. At exactly either
                    // bound no branch matches and progress keeps its old value.
                    if(touchX > strokeWidth / 4 && touchX < trackLength)
                    {
                        progress = (int)(touchX * maxProgress / trackLength);
                    }
                    else if(touchX > trackLength)
                    {
                        progress = (int)(maxProgress);
                    }
                    else if(touchX < strokeWidth / 4)
                    {
                        progress = 0;
                    }

                    if (listener != null)
                        listener.onProgressChanged(this, progress);

                    progressX = trackLength / maxProgress * progress;
                    thumbX = progressX + thumbWidth / 2;

                    invalidate();
                }

                break;
            }
            case MotionEvent.ACTION_UP:
            {
                break;
            }
            default:
                break;
        }

        // Returning true only after a down on the thumb keeps the rest of that gesture coming to
        // this view.
        return dragging;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener)
    {
        this.listener = listener;
    }

    public interface OnSeekBarChangeListener
    {
        void onProgressChanged(View bar, int load);
    }

    public void setProgress(int load)
    {
        progress = load;
        // The value is stored unclamped, and before the first onMeasure trackLength is 0, so
        // progressX stays 0 until measuring recomputes it.
        progressX = trackLength / maxProgress * progress;
        thumbX = progressX + thumbWidth / 2;
        invalidate();
    }

    public void setProgressMax(int max)
    {
        maxProgress = max;
    }
}
