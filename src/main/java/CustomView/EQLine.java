/*
 * Draws an equalizer response graph: seven horizontal level lines, three groups of nine vertical
 * lines with text labels under them, a curve built from summed gain arrays, and a border.
 * onMeasure must run before onDraw, because it turns the view size and the offsets read from XML
 * attributes into the plot edges, zero line, graph size and gap widths that onDraw uses. On each
 * draw, the 31 per-band arrays and two extra arrays are added point by point. The sums are scaled
 * around the zero line, clamped to the plot, and joined with line segments.
 */
package CustomView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.equalizer.state.ChannelBand;

import com.cyvotra.hy.R.styleable;

public class EQLine extends View {
    /**
     * Number of per-band gain arrays added into each curve point.
     */
    private static final int BAND_COUNT = 31;
    /**
     * The curve has GRAPH_POINTS segments joining GRAPH_POINTS_PLUS_ONE samples, so every
     * per-point array is sized to the latter and the last sample lands on the right edge.
     */
    private static final int GRAPH_POINTS = 240;
    private static final int GRAPH_POINTS_PLUS_ONE = 241;
    /**
     * Length of each bandSizes row.
     */
    private static final int INT_SIZE = 2;
    public float bandSpacing;
    public float bandStartX;
    public float borderStrokeWidth;
    public float bottom;
    public float bottomOffset;
    public ChannelBand channelBand;
    public double[] curveX;
    public double[] curveY;
    public Paint curvePaint;
    public double[][] bandGains;
    /**
     * Added to every point of the summed curve along with extraGainB; both start zero-filled and
     * onDraw only reads them.
     */
    public double[] extraGainA;
    public double[] extraGainB;
    public double[] summedGain;
    public Paint borderPaint, zeroPaint, textPaint, gridPaint;
    /**
     * Pixel widths between successive vertical grid lines inside one group, set in onMeasure from
     * bandSpacing, where example values are worked out.
     */
    public float gap1, gap2, gap3, gap4, gap5, gap6, gap7, gap8, gap9;
    public float graphHeight, graphWidth;
    public String[] labelsHigh;
    public String[] labelsLow;
    public String[] labelsMid;
    public float left;
    public float leftOffset;
    public float gridStrokeWidth;
    public float right;
    public float rightOffset, zeroLine, textSize;
    public float top;
    public float topOffset;
    public int viewHeight, viewWidth;
    public int[][] bandSizes;
    /**
     * Must stay at most GRAPH_POINTS: the curve loop in onDraw reads index i + 1, and the arrays
     * hold GRAPH_POINTS_PLUS_ONE entries.
     */
    public int pointCount = GRAPH_POINTS;

    /**
     * Allocates the per-point arrays, reads stroke widths, colours, offsets and text size from the
     * eq_view attributes, and builds one paint per drawn element. The offsets assigned first are
     * overwritten a few lines down, and the edges and view size are overwritten in onMeasure.
     */
    public EQLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftOffset = 50;
        topOffset = 20;
        rightOffset = 20;
        bottomOffset = 20;
        viewWidth = 10;
        viewHeight = 10;
        left = 10;
        right = 10;
        top = 10;
        bottom = 10;
        zeroLine = 10;
        channelBand = new ChannelBand();
        // Each array has nine entries, one per vertical line of its group in order from the group
        // start; blank entries leave that line unlabelled.
        labelsLow = new String[]{"31", "", "50", "", "", "", "", "100", "200"};
        labelsMid = new String[]{"", "", "500", "", "", "", "", "1K", "2K"};
        labelsHigh = new String[]{"", "", "5K", "", "", "", "", "10K", "20K"};
        summedGain = new double[GRAPH_POINTS_PLUS_ONE];
        extraGainA = new double[GRAPH_POINTS_PLUS_ONE];
        extraGainB = new double[GRAPH_POINTS_PLUS_ONE];
        bandGains = new double[BAND_COUNT][];
        bandSizes = new int[BAND_COUNT][2];
        curveY = new double[GRAPH_POINTS_PLUS_ONE];
        curveX = new double[GRAPH_POINTS_PLUS_ONE];
        // Each read passes a fallback that applies when the layout omits the attribute; the
        // indices refer to the eq_view styleable.
        TypedArray a = getContext().obtainStyledAttributes(attrs, styleable.eq_view, 0, 0);
        borderStrokeWidth = a.getDimension(7, 4);
        int borderColor = a.getColor(6, -16777216);
        gridStrokeWidth = a.getDimension(5, 2);
        int gridColor = a.getColor(4, -16777216);
        float zeroStrokeWidth = a.getDimension(1, 2);
        int zeroColor = a.getColor(0, -16777216);
        float curveStrokeWidth = a.getDimension(3, 2);
        int curveColor = a.getColor(2, -16777216);
        float textStrokeWidth = a.getDimension(13, 2);
        leftOffset = a.getDimension(9, 30);
        topOffset = a.getDimension(11, 10);
        rightOffset = a.getDimension(10, 10);
        bottomOffset = a.getDimension(8, 10);
        int textColor = a.getColor(12, -16777216);
        textSize = a.getDimension(14, 10);
        borderPaint = new Paint(1);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderStrokeWidth);
        gridPaint = new Paint(1);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        zeroPaint = new Paint(1);
        zeroPaint.setColor(zeroColor);
        zeroPaint.setStrokeWidth(zeroStrokeWidth);
        textPaint = new Paint(1);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(textStrokeWidth);
        textPaint.setTextSize(textSize);
        curvePaint = new Paint(1);
        curvePaint.setColor(curveColor);
        curvePaint.setStrokeWidth(curveStrokeWidth);
        // Gives each band its own zero-filled array of GRAPH_POINTS_PLUS_ONE samples, so a band
        // with no data adds nothing to the sum.
        for (int band = 0; band < BAND_COUNT; band++) {
            bandGains[band] = new double[GRAPH_POINTS_PLUS_ONE];
            bandSizes[band] = new int[INT_SIZE];
        }
        // The TypedArray is handed back only after every attribute has been read from it.
        a.recycle();
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int displayLevels = 7;
        // Equals graphHeight. Eight steps with i = 1..7 give seven interior lines, and i == 4 lies
        // on zeroLine. Example: viewHeight 200 and both offsets 10 give lineHeight 180 and step
        // 22.5, so the lines fall at 32.5 through 167.5, with the fourth at 100, which is
        // zeroLine.
        float lineHeight = (((float) viewHeight) - ((float) topOffset)) - ((float) bottomOffset);
        float levelOffset = lineHeight / 8.0f;
        for (int i = 1; i <= displayLevels; i++) {
            canvas.drawLine(this.left, ((float) i) * levelOffset + this.top, this.right, this.top + (((float) i) * levelOffset), i == 4 ? this.zeroPaint : this.gridPaint);
        }
        // Three groups, each bandSpacing wide, starting at left; inside a group the nine lines are
        // placed by adding gap1..gap9 in turn, so the last one sits just short of the next group's
        // start.
        for (int band = 0; band <= 2; band++) {
            float startX = (((float) band) * this.bandSpacing) + this.left;
            float x2 = startX + this.gap1;
            float x3 = x2 + this.gap2;
            float x4 = x3 + this.gap3;
            float x5 = x4 + this.gap4;
            float x6 = x5 + this.gap5;
            float x7 = x6 + this.gap6;
            float x8 = x7 + this.gap7;
            float x9 = x8 + this.gap8;
            float x10 = x9 + this.gap9;
            canvas.drawLine(x2, this.top, x2, this.bottom, this.gridPaint);
            canvas.drawLine(x3, this.top, x3, this.bottom, this.gridPaint);
            canvas.drawLine(x4, this.top, x4, this.bottom, this.gridPaint);
            canvas.drawLine(x5, this.top, x5, this.bottom, this.gridPaint);
            canvas.drawLine(x6, this.top, x6, this.bottom, this.gridPaint);
            canvas.drawLine(x7, this.top, x7, this.bottom, this.gridPaint);
            canvas.drawLine(x8, this.top, x8, this.bottom, this.gridPaint);
            canvas.drawLine(x9, this.top, x9, this.bottom, this.gridPaint);
            canvas.drawLine(x10, this.top, x10, this.bottom, this.gridPaint);
        }
        // Label baseline sits half a text size above the bottom of the view, inside the bottom
        // offset area.
        float textY = ((float) viewHeight) - (this.textSize / 2.0f);
        for (int band2 = 0; band2 <= 2; band2++) {
            // Uses leftOffset, which equals left after onMeasure, and stores each group start in
            // bandStartX, so after this loop that field holds the third group's start instead of
            // the value onMeasure set.
            float startX2 = (this.bandStartX = (((float) band2) * this.bandSpacing) + this.leftOffset);
            float x22 = startX2 + this.gap1;
            float x32 = x22 + this.gap2;
            float x42 = x32 + this.gap3;
            float x52 = x42 + this.gap4;
            float x62 = x52 + this.gap5;
            float x72 = x62 + this.gap6;
            float x82 = x72 + this.gap7;
            float x92 = x82 + this.gap8;
            float x102 = x92 + this.gap9;
            // Each label is shifted left by half the text size to sit roughly centred on its line.
            if (band2 == 0) {
                canvas.drawText(this.labelsLow[0], x22 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[1], x32 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[2], x42 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[3], x52 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[4], x62 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[5], x72 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[6], x82 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[7], x92 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsLow[8], x102 - (this.textSize / 2.0f), textY, this.textPaint);
            } else if (band2 == 1) {
                canvas.drawText(this.labelsMid[0], x22 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[1], x32 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[2], x42 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[3], x52 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[4], x62 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[5], x72 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[6], x82 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[7], x92 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsMid[8], x102 - (this.textSize / 2.0f), textY, this.textPaint);
            } else if (band2 == 2) {
                canvas.drawText(this.labelsHigh[0], x22 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsHigh[1], x32 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsHigh[2], x42 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsHigh[3], x52 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsHigh[4], x62 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsHigh[5], x72 - (this.textSize / 2.0f), textY, this.textPaint);
                canvas.drawText(this.labelsHigh[6], x82 - (this.textSize / 2.0f), textY, this.textPaint);
                // The last two labels of the third group are shifted further left, by one and by
                // one and a half text sizes.
                canvas.drawText(this.labelsHigh[7], x92 - this.textSize, textY, this.textPaint);
                canvas.drawText(this.labelsHigh[8], x102 - ((this.textSize * 3.0f) / 2.0f), textY, this.textPaint);
            }
        }
        // Sum the per-band responses and the two extra curves into one response
        for (int point = 0; point < 241; point++) {
            // Reset first, because summedGain still holds the previous frame's sums.
            this.summedGain[point] = 0.0d;
            for (int band = 0; band < BAND_COUNT; band++) {
                this.summedGain[point] += this.bandGains[band][point];
            }
            this.summedGain[point] += this.extraGainA[point];
            this.summedGain[point] += this.extraGainB[point];
        }
        double displayHeight = (double) this.graphHeight;
        // One unit of summed gain moves the curve 10 * graphHeight / 400 pixels, so a sum of +20
        // or -20 spans from zeroLine to the top or bottom edge. Example: graphHeight 180 and a sum
        // of 5 give 10 * 5 * 0.45 = 22.5 pixels, exactly one grid step.
        double verticalScale = displayHeight / 400.0d;
        double displayWidth = (double) this.graphWidth;
        // Spreads the samples over graphWidth: sample 0 sits at leftOffset and sample 240 at
        // leftOffset + graphWidth, which equals right.
        double horizontalStep = displayWidth / 240.0d;
        for (int point2 = 0; point2 < 241; point2++) {
            // Screen y grows downward, so subtracting puts a positive sum above the zero line.
            this.curveY[point2] = this.zeroLine - 10.0d * this.summedGain[point2] * verticalScale;
            this.curveX[point2] = (point2 * horizontalStep) + this.leftOffset;
            // Keep the curve inside the graph area
            if (this.curveY[point2] > ((double) this.bottom)) {
                this.curveY[point2] = (double) this.bottom;
            } else if (this.curveY[point2] < ((double) this.topOffset)) {
                // topOffset is the same value onMeasure stores in top, so the two clamps hold the
                // curve between the top and bottom border lines.
                this.curveY[point2] = (double) this.topOffset;
            }
        }
        // Drawn with zeroPaint at the height of the i == 4 grid line, after the grid and before
        // the curve, so the curve lies over it.
        canvas.drawLine(this.left, this.top + ((lineHeight / 8.0f) * 4), this.right, this.top + ((lineHeight / 8.0f) * 4), this.zeroPaint);
        for (int i = 0; i < this.pointCount; i++) {
            canvas.drawLine((float) this.curveX[i], (float) this.curveY[i], (float) this.curveX[i + 1], (float) this.curveY[i + 1], this.curvePaint);
        }
        // Horizontal borders extend gridStrokeWidth past each side; all four border lines are
        // drawn last so they cover the curve ends.
        canvas.drawLine(this.left - this.gridStrokeWidth, this.top, this.right + this.gridStrokeWidth, this.top, this.borderPaint);
        canvas.drawLine(this.left - this.gridStrokeWidth, this.bottom, this.right + this.gridStrokeWidth, this.bottom, this.borderPaint);
        canvas.drawLine(this.left, this.top, this.left, this.bottom, this.borderPaint);
        canvas.drawLine(this.right, this.top, this.right, this.bottom, this.borderPaint);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int defaultSize = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        this.viewWidth = defaultSize;
        setMeasuredDimension(defaultSize, this.viewHeight);
        this.left = (float) this.leftOffset;
        this.top = (float) this.topOffset;
        this.right = ((float) this.viewWidth) - ((float) this.rightOffset);
        this.bottom = ((float) this.viewHeight) - ((float) this.bottomOffset);
        // Midpoint between the top and bottom edges, e.g. height 200 with both offsets 10 gives
        // 100.
        this.zeroLine = ((((float) this.viewHeight) - this.topOffset) - this.bottomOffset) / 2.0f + this.topOffset;
        this.graphWidth = (((float) this.viewWidth) - this.leftOffset) - this.rightOffset;
        this.graphHeight = (((float) this.viewHeight) - ((float) this.topOffset)) - ((float) this.bottomOffset);
        this.bandStartX = this.leftOffset;
        // Each of the three vertical-line groups takes a third of the plot width.
        this.bandSpacing = (((float) this.viewWidth) - this.leftOffset) - this.rightOffset;
        this.bandSpacing /= 3.0f;
        // gap1 and gap2 together are 0.3 of a group, gap3 to gap8 are 0.4 of it divided by 4, 5,
        // 6, 7, 8 and 9, and gap9 is 0.3, about 0.998 in total. Example: bandSpacing 300 puts
        // lines at 54, 90, 120, 144, 164, 181.1, 196.1, 209.5 and 299.5 from the group start.
        this.gap1 = (this.bandSpacing * 3.0f) / 10.0f * 3.0f / 5.0f;
        this.gap2 = (this.bandSpacing * 3.0f) / 10.0f * 2.0f / 5.0f;
        this.gap3 = (this.bandSpacing * 4.0f) / 10.0f * 1.0f / 4.0f;
        this.gap4 = (this.bandSpacing * 4.0f) / 10.0f * 1.0f / 5.0f;
        this.gap5 = (this.bandSpacing * 4.0f) / 10.0f * 1.0f / 6.0f;
        this.gap6 = (this.bandSpacing * 4.0f) / 10.0f * 1.0f / 7.0f;
        this.gap7 = (this.bandSpacing * 4.0f) / 10.0f * 1.0f / 8.0f;
        this.gap8 = (this.bandSpacing * 4.0f) / 10.0f * 1.0f / 9.0f;
        this.gap9 = (this.bandSpacing * 3.0f) / 10.0f;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
