/*
 * Vertical slider whose thumb drawable rides on a centred track, with progress running from 0 at
 * the bottom to maxProgress at the top. setProgressMax must be given a non-zero value before
 * onMeasure or setProgress, since both divide travelHeight by maxProgress to place the thumb.
 * onTouchEvent turns a vertical drag on the thumb into progress. When a listener is set, it stores
 * that progress as the gain of the band named by the view's tag, sends a channel parameter and
 * refreshes the fragment. setProgress moves the thumb without touching that state.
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

import app.equalizer.state.BandSettings;
import app.equalizer.state.EqualizerState;
import app.ui.EqFragment;
import app.ui.EqSeekBarHandler;

import com.cyvotra.EL_PA6_8.R;
import com.cyvotra.hy.R.styleable;

import app.state.AppState;

import app.util.DeviceUtils;

public class EQ_SeekBar extends View {
    public AttributeSet attributes;
    public int centerX;
    public OnSeekBarChangeListener listener;
    public float maxProgress;
    public int measuredHeight;
    public int measuredWidth;
    public Paint progressPaint;
    public int thumbHeight, thumbWidth;
    public RectF trackRect;
    public int trackRight;
    public Paint trackPaint;
    public int trackWidth, trackRadius, trackBottom;
    public Context context = null;
    public Drawable thumb = null;
    /**
     * thumbDrawY is where the thumb is drawn and thumbTop where the visible track begins; every
     * update gives them the same value.
     */
    public float thumbDrawY, thumbTop, thumbX;
    /**
     * Vertical distance in pixels a drag must cover before it counts as moved.
     */
    public float touchSlop;
    public float touchStartX;
    public float touchStartY;
    public int trackLeft;
    public int progress;
    /**
     * Pixel range of the thumb top: 0 means maxProgress and travelHeight means 0.
     */
    public float travelHeight;
    /**
     * dragging is set when a press lands on the thumb; moved once the finger leaves the vertical
     * slop band.
     */
    public boolean dragging = false;
    public boolean moved = false;

    /**
     * Reads the thumb drawable, track width and radius, and two colours from the eq_seekbar
     * attributes; the thumb attribute must be present, because its intrinsic size is read right
     * away.
     */
    public EQ_SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = null;
        this.thumb = null;
        this.thumbWidth = 0;
        this.thumbHeight = 0;
        this.maxProgress = 0.0f;
        this.progressPaint = null;
        this.trackPaint = null;
        this.trackRect = null;
        this.measuredWidth = 0;
        this.measuredHeight = 0;
        this.trackLeft = 0;
        this.trackRight = 0;
        this.trackBottom = 0;
        this.trackWidth = 0;
        this.trackRadius = 0;
        this.travelHeight = 0.0f;
        this.thumbTop = 0.0f;
        this.thumbX = 0.0f;
        this.thumbDrawY = 0.0f;
        this.progress = 0;
        this.dragging = false;
        this.moved = false;
        this.touchStartY = 0.0f;
        this.touchStartX = 0.0f;
        this.touchSlop = 15.0f;
        this.listener = null;
        this.context = context;
        this.attributes = attrs;
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.eq_seekbar);
        this.thumb = a.getDrawable(1);
        this.thumbWidth = this.thumb.getIntrinsicWidth();
        this.thumbHeight = this.thumb.getIntrinsicHeight();
        this.trackWidth = (int) a.getDimension(5, 5.0f);
        this.trackRadius = (int) a.getDimension(4, 4.0f);
        int progressColor = a.getColor(2, getResources().getColor(R.color.white));
        int trackColor = a.getColor(3, getResources().getColor(R.color.white));
        this.progressPaint = new Paint();
        this.progressPaint.setColor(progressColor);
        this.progressPaint.setAntiAlias(true);
        this.trackPaint = new Paint();
        this.trackPaint.setColor(trackColor);
        this.trackPaint.setAntiAlias(true);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The track is drawn only from the thumb centre down to the bottom, so only the part below
        // the thumb shows; thumbHeight / 2 is integer division.
        this.trackRect = new RectF((float) this.trackLeft, (float) ((int) (this.thumbTop + this.thumbHeight / 2)), (float) this.trackRight, (float) this.trackBottom);
        canvas.drawRoundRect(this.trackRect, (float) this.trackRadius, (float) this.trackRadius, this.trackPaint);
        this.thumb.setBounds((int) this.thumbX, (int) this.thumbDrawY, (int) (this.thumbX + this.thumbWidth), (int) (this.thumbDrawY + this.thumbHeight));
        this.thumb.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int eventType = event.getAction();
        // Returning false on a down event tells Android this view does not want the rest of the
        // gesture.
        if (eventType == MotionEvent.ACTION_DOWN) {
            // A drag starts only when the touch lands near the thumb
            if (this.thumbHeight * 2 + this.thumbDrawY > y && this.thumbDrawY - this.thumbHeight < y
                    && this.thumbWidth * 3 / 2 + this.thumbX > x && this.thumbX - this.thumbWidth / 2 < x) {
                // The hit box is wider than the thumb: a 40 by 40 thumb at (20, 100) accepts x
                // strictly between 0 and 80 and y strictly between 60 and 180.
                this.dragging = true;
                this.touchStartY = y;
                this.touchStartX = x;
                this.moved = false;
                return true;
            }
            this.dragging = false;
            return false;
        }
        if (eventType == MotionEvent.ACTION_MOVE) {
            // moved becomes true once the finger is more than touchSlop above or below the press
            // point, and it stays true for the rest of the drag.
            if (this.touchStartY + this.touchSlop < y || this.touchStartY - this.touchSlop > y) {
                this.moved = true;
            }
            // Sideways movement before any vertical movement cancels the drag
            if ((this.touchStartX + 20.0f < x || this.touchStartX - 20.0f > x) && !this.moved) {
                this.moved = false;
                this.dragging = false;
                return false;
            }
            // Until moved is set, move events are accepted but change nothing.
            if (this.moved && this.dragging) {
                // travelY is the thumb top that would centre the thumb on the finger.
                float travelY = y - ((float) (this.thumbHeight / 2));
                if (true == this.dragging) {
                    // travelY below trackWidth / 4 gives maxProgress, beyond travelHeight gives 0,
                    // and a value exactly on either limit leaves progress unchanged. In between,
                    // progress falls linearly: maxProgress 240, travelHeight 200 and travelY 50
                    // give 240 - 60 = 180.
                    if (travelY <= ((float) (this.trackWidth / 4)) || travelY >= this.travelHeight) {
                        if (travelY > this.travelHeight) {
                            this.progress = 0;
                        } else if (travelY < ((float) (this.trackWidth / 4))) {
                            this.progress = (int) this.maxProgress;
                        }
                    } else {
                        this.progress = (int) (this.maxProgress - (int) ((travelY * this.maxProgress) / this.travelHeight));
                    }
                    // Only this branch writes shared state. The listener must be an
                    // EqSeekBarHandler, since it is cast to reach the fragment, and the tag must
                    // be a non-null Integer.
                    if (this.listener != null) {
                        int newProgress = this.progress;
                        EqFragment fragment = ((EqSeekBarHandler) this.listener).fragment;
                        // The view's tag holds the index of the band it controls; gains are stored offset by 400
                        AppState.selectedBand = (Integer) getTag();
                        BandSettings[] bands = EqualizerState.channelStates[AppState.currentChannel].bands;
                        int band = AppState.selectedBand;
                        // With progress 180 the band stores 580, and the label shows the text for
                        // 180.
                        bands[band].gainMid = newProgress + 400;
                        fragment.bandViews[band].gainText.setText(DeviceUtils.formatGain(bands[band].gainMid - 400));
                        AppState.resetGains[AppState.currentChannel][AppState.selectedBand] = 600;
                        DeviceUtils.sendChannelParam(13);
                        fragment.refreshSummary();
                        fragment.refreshButtons();
                    }
                    // The thumb is placed from the whole-number progress, not the raw finger
                    // position, so it moves in steps; with the numbers above, 200 / 240 * 60 = 50.
                    this.thumbDrawY = (this.travelHeight / this.maxProgress) * (this.maxProgress - ((float) this.progress));
                    this.thumbTop = this.thumbDrawY;
                } else {
                    this.dragging = false;
                }
                invalidate();
            }
        } else {
            // Up, cancel and any other action end the drag but still report the event as handled.
            this.dragging = false;
        }
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight2 = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int measuredWidth2 = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(measuredWidth2, measuredHeight2);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.measuredWidth = measuredWidth2;
        this.measuredHeight = measuredHeight2;
        this.centerX = this.measuredWidth / 2;
        this.trackLeft = this.centerX - (this.trackWidth / 2);
        this.trackRight = this.trackLeft + this.trackWidth;
        this.trackBottom = measuredHeight2;
        this.travelHeight = (float) (measuredHeight2 - ((this.thumbHeight + 48) / 2));
        this.thumbTop = (this.travelHeight / this.maxProgress) * (this.maxProgress - ((float) this.progress));
        this.trackRect = new RectF((float) this.trackLeft, this.thumbTop, (float) this.trackRight, (float) this.trackBottom);
        this.thumbX = (float) (this.centerX - (this.thumbWidth / 2));
        this.thumbDrawY = this.thumbTop;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to 0..maxProgress, e.g. 300 with a maximum of 240 becomes 240 and puts the thumb top
     * at 0; the listener and equalizer state are left alone.
     */
    public void setProgress(int progress2) {
        if (((float) progress2) > this.maxProgress) {
            progress2 = (int) this.maxProgress;
        }
        if (progress2 < 0) {
            progress2 = 0;
        }
        this.progress = progress2;
        this.thumbDrawY = (this.travelHeight / this.maxProgress) * (this.maxProgress - ((float) progress2));
        this.thumbTop = this.thumbDrawY;
        invalidate();
    }

    /**
     * Only stores the value; the thumb moves to match on the next onMeasure or setProgress.
     */
    public void setProgressMax(int progressMax) {
        this.maxProgress = progressMax;
    }

    /**
     * Has no methods; onTouchEvent casts the listener to EqSeekBarHandler to reach its fragment.
     */
    public interface OnSeekBarChangeListener {
    }
}
