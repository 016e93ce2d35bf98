/*
 * Draws a non-interactive progress bar: a rounded track spanning the full view width and, over it,
 * a rounded band whose width is progress / maxProgress of that width. The constructor reads
 * colours, bar height, corner radius and maximum from styled attributes. onMeasure computes the
 * vertically centred band and the progress width. setProgress clamps its input and recomputes the
 * width before invalidating.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.cyvotra.EL_PA6_8.R;

public class MusicSeekBar extends View
{
    public Context context = null;
    public AttributeSet attributes = null;

    public Drawable thumb = null;
    public float maxProgress = 0;

    public Paint progressPaint = null;
    public Paint trackPaint = null;
    public RectF trackRect = null;
    public RectF progressRect = null;
    public float trackLength = 0;

    public int barHeight = 0;
    public int cornerRadius = 0;

    public float progressWidth = 0;

    public int top = 0;
    public int right = 0;
    public int bottom = 0;

    public int progress = 0;

    public MusicSeekBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        this.attributes = attrs;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.cyvotra.hy.R.styleable.music_seekbar);

        thumb = typedArray.getDrawable(0);
        int thumbWidth = thumb.getIntrinsicWidth() / 2;
        int thumbHeight = thumb.getIntrinsicHeight() / 2;

        // Defaults apply when the attribute is absent: a 5 px bar, 4 px corners, white for both
        // colours and a maximum of 60.
        barHeight = (int)typedArray.getDimension(5, 5);
        cornerRadius = (int)typedArray.getDimension(4, 4);
        int color = typedArray.getColor(1, getResources().getColor(R.color.white));
        int trackColor = typedArray.getColor(2, getResources().getColor(R.color.white));
        maxProgress = typedArray.getInteger(3, 60);

        progressPaint = new Paint();
        progressPaint.setColor(color);
        progressPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);

        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // Uses progressWidth, which onMeasure and setProgress update.
        progressRect = new RectF(0, top, (int)progressWidth, bottom);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);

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

        trackLength = width;
        // Integer halving can lose a pixel: height 40 with barHeight 5 gives top 18 and bottom 22,
        // a 4 px band.
        top = height / 2 - barHeight / 2;
        right = width;
        bottom = height / 2 + barHeight / 2;

        // Example: width 300, maxProgress 60 and progress 15 give a 75 px band.
        progressWidth = trackLength / maxProgress * progress;

        trackRect = new RectF(0, top, right, bottom);
        progressRect = new RectF(0, top, progressWidth, bottom);
    }


    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener)
    {

    }

    public interface OnSeekBarChangeListener
    {
    }

    public void setProgress(int load)
    {
        // Clamps into 0..maxProgress, so with maximum 60 a load of 80 becomes 60 and -3 becomes 0.
        if(load > maxProgress)
            load = (int)maxProgress;

        if(load < 0)
            load = 0;

        progress = load;
        // trackLength is 0 until the first measure, which then recomputes progressWidth.
        progressWidth = trackLength / maxProgress * progress;
        invalidate();
    }

    public void setProgressMax(int max)
    {
        // The band width is not recomputed here; it follows on the next setProgress or onMeasure.
        maxProgress = max;
    }
}
