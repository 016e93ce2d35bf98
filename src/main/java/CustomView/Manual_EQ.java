/*
 * Draws an equalizer response graph and turns finger drags on it into table indices. applySettings
 * copies band and filter settings into the view's own ChannelBand and precomputes dB responses at
 * the 241 FrequencyTable frequencies: one section chain from the highPass fields, one from the
 * lowPass fields, and one bell curve per band for 31 bands. onDraw sums those rows and plots them
 * on a three-decade log axis with grid, labels, Hi/Lo markers and numbered band markers. Both
 * drawing and touch handling depend on the plot geometry that onMeasure computes. Drags are
 * converted to indices and passed to the listener.
 */
package CustomView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.equalizer.listeners.EqChangeHandler;
import app.equalizer.state.ChannelBand;

import com.cyvotra.hy.R;

import support.dsp.filter.math.BiquadMath;
import data.FrequencyTable;

/**
 * The suppressed lint check covers onTouchEvent being overridden below without a performClick
 * call.
 */
@SuppressLint("ClickableViewAccessibility")
public class Manual_EQ extends View
{
	/**
	 * Number of line segments joining the 241 response points. It must not exceed 240, because
	 * onDraw reads index pc + 1.
	 */
	public int pointCount = 240;
	public float curveStrokeWidth = 2.0F;//eq graph stroke width
	public float plotWidth = 10.0F;//eq setit bitis genisligi
	public float plotHeight = 10.0F;//eq setit bitis yuksekligi
	/**
	 * Stroke-style paint with the curve colour and axis width, set up at the end of the
	 * constructor.
	 */
	public Paint strokePaint = null;
	public float axisStrokeWidth = 4.0F;//eq bolgelerinin stroke genisligi
	public float linePadding = 2.0F;//eq eksen arasi padding
	public float textSize = 2.0F;//eq eksen yazi boyutu
	public int viewWidth;//eq surface genisligi
	public int viewHeight = 0;//eq surface yuksekligi
	public float leftMargin;//eq soldan pay
	public float topMargin;//eq yukaridan pay
	public float bottomMargin;//eq asagidan pay
	public float rightMargin;//eq sagdan margin
	public float plotRight;//eq saga dogru pay
	public float plotBottom;//eq asagiya dogru pay
	/**
	 * Nine labels, one per horizontal grid position from the top (+20) to the bottom (-20). Empty
	 * strings leave alternate rows unlabelled.
	 */
	public String[] dbLabels = new String[] {"20", "", "10", "", "0", "", "-10", "", "-20"};
	public String[] lowFreqLabels = new String[] {"", "", "50", "", "", "", "", "100", "200"};//eq x eksenindeki dusuk degerler
	public String[] midFreqLabels = new String[] {"", "", "500", "", "", "", "", "1K", "2K"};//eq x eksenindeki orta degerler
	public String[] highFreqLabels = new String[] {"", "", "5K", "", "", "", "", "10K", "20K"};//eq x eksenindeki yuksek degerler
	/**
	 * bandWidth is one decade of the log axis, a third of the plot width. bandX is overwritten as
	 * a scratch x position in onDraw.
	 */
	public float bandX;
	public float bandWidth;
	public int scrollType;//1=min degiskeni 2=max degiskeni
	/**
	 * The view's own copy of the settings. applySettings writes into it field by field, so its
	 * bands array must hold at least 31 entries. The gainHigh clamp changes only this copy.
	 */
	public ChannelBand settings = new ChannelBand();
	/**
	 * Per-point total in dB, rebuilt on every onDraw from the band rows and both filter rows.
	 */
	public double[] summedResponse = new double[241];
	/**
	 * dB response of the chain built from the highPass fields. It is left at zero when
	 * highPassFreq is 20 or highPassSlope is 8.
	 */
	public double[] filterResponseA = new double[241];
	/**
	 * dB response of the chain built from the lowPass fields. It is left at zero when lowPassFreq
	 * is 20000 or lowPassSlope is 8.
	 */
	public double[] filterResponseB = new double[241];
	/**
	 * One 241-point dB row per band, filled by applySettings. Until the first call every row is
	 * zero, so the curve is drawn flat at the 0 dB line.
	 */
	public double[][] bandResponses = new double[31][];
	public int[][] bandIndexPairs = new int[31][];
	/**
	 * Pixel coordinates of the curve, recomputed on each draw from summedResponse and
	 * frequencyToX.
	 */
	public double[] responseY = new double[241];
	public double[] responseX = new double[241];
	/**
	 * Pixels per table step, plotWidth / 240. For example, a 480 px plot gives 2 px.
	 */
	public float stepWidth;
	public Paint axisPaint;
	public Paint gridPaint;
	public Paint centerPaint;
	public Paint textPaint;
	public Paint responsePaint;
	public Paint markerTextPaint;
	public Paint markerPaint;
	/**
	 * Successive x increments inside one decade. Summed, they place nine grid columns at fixed
	 * fractions of bandWidth; the fractions are set in onMeasure.
	 */
	public float gridLabelOffset1;
	public float gridLabelOffset2;
	public float gridLabelOffset3;
	public float gridLabelOffset4;
	public float gridLabelOffset5;
	public float gridLabelOffset6;
	public float gridLabelOffset7;
	public float gridLabelOffset8;
	public float gridLabelOffset9;
	public int curveColor;
	public int gridColor;
	public int centerLineColor;
	public int textColor;
	public int responseColor;
	public float labelSize;
	public int hiLabelColor;
	public int loLabelColor;
	/**
	 * Drawn at the left end of the x axis, which is where frequencyToX places 20 Hz.
	 */
	public String minFreqLabel = "20";
	/**
	 * Set through setEQDrawChangeListener. onTouchEvent casts it to EqChangeHandler before calling
	 * it.
	 */
	public Manual_EQ.OnEqChangeListener listener = null;

	/**
	 * Reads sizes and colours from the manualeq styled attributes by raw index, so the indices
	 * must follow the declared attribute order. It then builds the paints and allocates the
	 * per-band rows.
	 */
	public Manual_EQ(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Every read below must happen before the array is recycled further down.
		TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.manualeq, 0, 0);
		this.axisStrokeWidth = a.getDimension(10, 4.0F);
		this.linePadding = a.getDimension(9, 2.0F);
		// The text size defaults to 10 here, which replaces the field initialiser of 2.
		this.textSize = a.getDimension(11, 10.0F);
		this.curveColor = a.getColor(1, -16777216);
		this.gridColor = a.getColor(0, -16777216);
		this.centerLineColor = a.getColor(3, -16777216);
		this.textColor = a.getColor(2, -16777216);
		this.responseColor = a.getColor(4, -16777216);
		labelSize = a.getDimension(7, 10.0F);
		hiLabelColor = a.getColor(6, -16777216);
		loLabelColor = a.getColor(5, -16777216);
		this.curveStrokeWidth = a.getDimension(8, 10.0F);
		leftMargin = a.getDimension(13, 30.0F);
		topMargin = a.getDimension(15, 10.0F);
		rightMargin = a.getDimension(14, 10.0F);
		bottomMargin = a.getDimension(12, 10.0F);
		// Flag 1 is Paint.ANTI_ALIAS_FLAG. It is used for every paint except strokePaint.
		this.axisPaint = new Paint(1);
		this.axisPaint.setColor(this.curveColor);
		this.axisPaint.setStrokeWidth(this.axisStrokeWidth);
		this.gridPaint = new Paint(1);
		this.gridPaint.setColor(this.gridColor);
		this.gridPaint.setStrokeWidth(this.linePadding);
		this.centerPaint = new Paint(1);
		this.centerPaint.setColor(this.centerLineColor);
		this.centerPaint.setStrokeWidth(this.linePadding);
		this.textPaint = new Paint(1);
		this.textPaint.setColor(this.textColor);
		this.textPaint.setStrokeWidth(this.linePadding);
		this.textPaint.setTextSize(this.textSize);
		this.responsePaint = new Paint(1);
		this.responsePaint.setColor(this.responseColor);
		this.responsePaint.setStrokeWidth(this.curveStrokeWidth);
		// markerTextPaint (hiLabelColor) draws the Hi/Lo text and the band numbers. markerPaint
		// (loLabelColor) draws the circles behind them.
		this.markerTextPaint = new Paint(1);
		this.markerTextPaint.setColor(this.hiLabelColor);
		this.markerTextPaint.setStrokeWidth(this.labelSize);
		this.markerTextPaint.setTextSize(this.labelSize);
		this.markerPaint = new Paint(1);
		this.markerPaint.setColor(this.loLabelColor);
		this.markerPaint.setStrokeWidth(this.labelSize);
		this.markerPaint.setTextSize(this.labelSize);
		int k;
		// The 31 rows match the 31 bands, and each holds 241 values, one per FrequencyTable point.
		for(k = 0; k < 31; ++k)
		{
			this.bandResponses[k] = new double[241];
			this.bandIndexPairs[k] = new int[2];
		}

		// Releases the styled attributes; the lines below only read fields that were already
		// filled.
		a.recycle();
		this.strokePaint = new Paint();
		this.strokePaint.setColor(this.curveColor);
		this.strokePaint.setStrokeWidth(this.axisStrokeWidth);
		this.strokePaint.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Copies the settings, rebuilds filterResponseA, filterResponseB and every bandResponses row,
	 * then requests a redraw. The caller's settings must have at least 31 bands.
	 */
	public void applySettings(ChannelBand settings, int scrollType)
	{
		int i;
		for(int band = 0; band < 31; ++band)
		{
			this.settings.bands[band].gainLow = settings.bands[band].gainLow;
			this.settings.bands[band].gainMid = settings.bands[band].gainMid;
			this.settings.bands[band].gainHigh = settings.bands[band].gainHigh;
			this.settings.bands[band].freqLow = settings.bands[band].freqLow;
			this.settings.bands[band].freqHigh = settings.bands[band].freqHigh;
		}

		// scrollType is also stored here, so it decides how the next drags are read, just as
		// setScrollType does.
		this.scrollType = scrollType;
		this.settings.highPassFreq = settings.highPassFreq;
		this.settings.highPassType = settings.highPassType;
		this.settings.highPassSlope = settings.highPassSlope;
		this.settings.lowPassFreq = settings.lowPassFreq;
		this.settings.lowPassType = settings.lowPassType;
		this.settings.lowPassSlope = settings.lowPassSlope;
		double[] kb = new double[4];
		double[] A0 = new double[4];
		double[] A1 = new double[4];
		double[] A2 = new double[4];
		double[] B0 = new double[4];
		double[] B1 = new double[4];
		double[] B2 = new double[4];
		double cutoffFreq = (double) this.settings.highPassFreq;
		int lowShape = this.settings.highPassType;
		int lowType = this.settings.highPassSlope;
		// For shape 1 the slope is remapped before the table lookup, swapping 4 with 6 and 5 with
		// 7. For example, slope 4 uses the case 6 coefficients.
		if(lowShape == 1)
		{
			switch(lowType)
			{
			case 4:
				lowType = 6;
				break;
			case 5:
				lowType = 7;
				break;
			case 6:
				lowType = 4;
				break;
			case 7:
				lowType = 5;
			}
		}

		// Picks up to four per-section coefficients; a zero coefficient turns that section into a
		// pass-through. Shape 1 also divides the cutoff by a per-order factor. A slope outside
		// 0..7, such as 8, leaves every coefficient at zero, so every section passes the signal
		// unchanged.
		switch(lowType)
		{
		case 0:
		case 1:
			if(lowShape == 0)
			{
				kb[0] = 1.0D;
				kb[1] = 0.0D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
			}

			if(lowShape == 2)
			{
				kb[0] = 0.70422535D;
				kb[1] = 0.0D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.70422535D;
				kb[1] = 0.0D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
				cutoffFreq = cutoffFreq / 1.2683112435D;
			}
			break;
		case 2:
			if(lowShape == 0)
			{
				kb[0] = 1.0D;
				kb[1] = 0.70422535211D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
			}

			if(lowShape == 2)
			{
				kb[0] = 1.0D;
				kb[1] = 0.5D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.756D;
				kb[1] = 0.72463768D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
				cutoffFreq = cutoffFreq / 1.2854981442D;
			}
			break;
		case 3:
			if(lowShape == 0)
			{
				kb[0] = 0.70422535211D;
				kb[1] = 0.70422535211D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
			}

			if(lowShape == 2)
			{
				kb[0] = 0.92592593D;
				kb[1] = 0.38167939D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.96153846D;
				kb[1] = 0.61728395D;
				kb[2] = 0.0D;
				kb[3] = 0.0D;
				cutoffFreq = cutoffFreq / 1.5006420029D;
			}
			break;
		case 4:
			if(lowShape == 0)
			{
				kb[0] = 1.0D;
				kb[1] = 0.62D;
				kb[2] = 0.62D;
				kb[3] = 0.0D;
			}

			if(lowShape == 2)
			{
				kb[0] = 1.0D;
				kb[1] = 0.8064616129D;
				kb[2] = 0.3086417953D;
				kb[3] = 0.0D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.6656D;
				kb[1] = 0.8928571428D;
				kb[2] = 0.54347826D;
				kb[3] = 0.0D;
				cutoffFreq = cutoffFreq / 1.3854981442D;
			}
			break;
		case 5:
			if(lowShape == 0)
			{
				kb[0] = 1.0D;
				kb[1] = 0.5D;
				kb[2] = 0.5D;
				kb[3] = 0.0D;
			}

			if(lowShape == 2)
			{
				kb[0] = 0.96153846D;
				kb[1] = 0.70422535211D;
				kb[2] = 0.2590673575D;
				kb[3] = 0.0D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.980392156D;
				kb[1] = 0.819672131D;
				kb[2] = 0.490196D;
				kb[3] = 0.0D;
				cutoffFreq = cutoffFreq / 1.5554981442D;
			}
			break;
		case 6:
			if(lowShape == 0)
			{
				kb[0] = 1.0D;
				kb[1] = 0.453134315D;
				kb[2] = 0.92592592593D;
				kb[3] = 0.453134315D;
			}

			if(lowShape == 2)
			{
				kb[0] = 1.0D;
				kb[1] = 0.90909090909D;
				kb[2] = 0.625D;
				kb[3] = 0.2222222222D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.5937D;
				kb[1] = 0.943396226415D;
				kb[2] = 0.757575757576D;
				kb[3] = 0.4424778761D;
				cutoffFreq = cutoffFreq / 1.5554981442D;
			}
			break;
		case 7:
			if(lowShape == 0)
			{
				kb[0] = 0.92592592593D;
				kb[1] = 0.373134315D;
				kb[2] = 0.92592592593D;
				kb[3] = 0.373134315D;
			}

			if(lowShape == 2)
			{
				kb[0] = 0.98039126D;
				kb[1] = 0.83333333D;
				kb[2] = 0.55555556D;
				kb[3] = 0.1953125D;
			}

			if(lowShape == 1)
			{
				kb[0] = 0.98039216D;
				kb[1] = 0.89285714D;
				kb[2] = 0.70422535D;
				kb[3] = 0.40650406D;
				cutoffFreq = cutoffFreq / 1.679120141D;
			}
			break;
		default:
			break;
		}

		// angular cutoff frequency at a 96 kHz sample rate
		double v0 = cutoffFreq * 6.544985E-5D;
		// cos, sin and tan of the angular cutoff are computed once and shared by all four
		// sections.
		double cosW = Math.cos(v0);
		double sinW = Math.sin(v0);
		double tanHalf = Math.tan(v0 * 0.5D);

		// Each non-zero section gets alpha = kb * sin(w0). Its numerator (1+cos)/2, -(1+cos),
		// (1+cos)/2 sums to zero at z = 1, so the section has zero gain at 0 Hz.
		for(i = 0; i < 4; ++i)
		{
			double alpha = kb[i] * sinW;
			if(kb[i] == 0.0D)
			{
				A0[i] = 1.0D;
				A1[i] = 0.0D;
				A2[i] = 0.0D;
				B0[i] = 1.0D;
				B1[i] = 0.0D;
				B2[i] = 0.0D;
			}
			else
			{
				A0[i] = alpha + 1.0D;
				// A0 is zero only when alpha is -1. The tiny replacement keeps the divisions by A0
				// below finite.
				if(A0[i] == 0.0D)
				{
					A0[i] = 1.0E-10D;
				}

				A1[i] = cosW * -2.0D;
				A2[i] = 1.0D - alpha;
				B0[i] = (cosW + 1.0D) * 0.5D;
				B1[i] = B0[i] * -2.0D;
				B2[i] = B0[i];
			}
		}

		// odd orders start with a first-order section
		if(lowType == 2 || lowType == 4 || lowType == 6 || lowType == 0)
		{
			// The first-order section uses numerator 1, -1, which also has zero gain at 0 Hz. Its
			// denominator comes from kb[0] * tan(w0/2).
			A0[0] = kb[0] * tanHalf + 1.0D;
			if(A0[0] == 0.0D)
			{
				A0[0] = 1.0E-10D;
			}

			A1[0] = kb[0] * tanHalf - 1.0D;
			A2[0] = 0.0D;
			B0[0] = 1.0D;
			B1[0] = -1.0D;
			B2[0] = 0.0D;
		}

		// Evaluates the chain at each table frequency, with w = 2πf / 96000. Each section's
		// coefficients are divided by its A0, and the sections' 20·log10(|B|/|A|) values are
		// added, because the dB response of a cascade is the sum of its sections.
		for(i = 0; i < 241; ++i)
		{
			double w = (double) FrequencyTable.frequencies[i] * 6.2831852D / 96000.0D;
			double magnitude = 0.0D;

			for(int index = 0; index < 4; ++index)
			{
				double cR = A1[index] / A0[index];
				double cI = A2[index] / A0[index];
				double ciR = B0[index] / A0[index];
				double ciI = B1[index] / A0[index];
				double ciC = B2[index] / A0[index];
				double aR = BiquadMath.realPart(w, cI, Math.cos(w) + cR);
				double aI = BiquadMath.imagPart(w, cI, Math.sin(w));
				double bR = BiquadMath.realPart(w, ciC, BiquadMath.realPart(w, ciR, ciI));
				double bI = BiquadMath.imagPart(w, ciC, Math.sin(w) * ciR);
				magnitude += Math.log10(Math.sqrt((bI * bI + bR * bR) / (aI * aI + aR * aR))) * 20.0D;
			}

			// When highPassFreq is 20 the computed value is not kept; the zero-fill below covers
			// that case.
			if(this.settings.highPassFreq != 20)
			{
				this.filterResponseA[i] = magnitude;
			}
		}

		// A cutoff of 20 or a slope of 8 makes this chain contribute 0 dB at every point.
		if(this.settings.highPassFreq == 20 || this.settings.highPassSlope == 8)
		{
			for(i = 0; i < 241; ++i)
			{
				this.filterResponseA[i] = 0.0D;
			}
		}

		double[] linCoef = new double[4];
		double[] constCoef = new double[4];
		double[] A0A = new double[4];
		double[] A1A = new double[4];
		double[] A2A = new double[4];
		double[] B0A = new double[4];
		double[] B1A = new double[4];
		double[] B2A = new double[4];
		double[] kc = new double[4];
		cutoffFreq = (double) this.settings.lowPassFreq;
		int highShape = this.settings.lowPassType;
		int highType = this.settings.lowPassSlope;
		// Shape 1 with a non-zero slope uses a different design. The slope is remapped 4→7, 5→6,
		// 6→4 and 7→5, which differs from the swap used for the first chain. Then a lin/con pair
		// is chosen per section and the cutoff is divided by a per-order factor.
		if(highShape == 1 && highType != 0)
		{
			switch(highType)
			{
			case 4:
				highType = 7;
				break;
			case 5:
				highType = 6;
				break;
			case 6:
				highType = 4;
				break;
			case 7:
				highType = 5;
			}

			switch(highType)
			{
			case 0:
				cutoffFreq = cutoffFreq / 1.0616541287D;
				linCoef[0] = 1.0D;
				constCoef[0] = 0.3333333333D;
				linCoef[1] = 0.0D;
				constCoef[1] = 0.0D;
				linCoef[2] = 0.0D;
				constCoef[2] = 0.0D;
				linCoef[3] = 0.0D;
				constCoef[3] = 0.0D;
				break;
			case 1:
				cutoffFreq = cutoffFreq / 1.3616541287D;
				linCoef[0] = 1.0D;
				constCoef[0] = 0.3333333333D;
				linCoef[1] = 0.0D;
				constCoef[1] = 0.0D;
				linCoef[2] = 0.0D;
				constCoef[2] = 0.0D;
				linCoef[3] = 0.0D;
				constCoef[3] = 0.0D;
				break;
			case 2:
				cutoffFreq = cutoffFreq / 1.75567236868D;
				linCoef[0] = 0.5693712514D;
				constCoef[0] = 0.154812441D;
				linCoef[1] = 0.430628846D;
				constCoef[1] = 0.0D;
				linCoef[2] = 0.0D;
				constCoef[2] = 0.0D;
				linCoef[3] = 0.0D;
				constCoef[3] = 0.0D;
				break;
			case 3:
				cutoffFreq = cutoffFreq / 2.1139176749D;
				linCoef[0] = 0.369D;
				constCoef[0] = 0.087858766D;
				linCoef[1] = 0.6278294896D;
				constCoef[1] = 0.109408D;
				linCoef[2] = 0.0D;
				constCoef[2] = 0.0D;
				linCoef[3] = 0.0D;
				constCoef[3] = 0.0D;
				break;
			case 4:
				cutoffFreq = cutoffFreq / 1.0D;
				linCoef[0] = 0.6656D;
				constCoef[0] = 0.0D;
				linCoef[1] = 1.1402D;
				constCoef[1] = 0.4128D;
				linCoef[2] = 0.6216D;
				constCoef[2] = 0.3245D;
				linCoef[3] = 0.0D;
				constCoef[3] = 0.0D;
				break;
			case 5:
				cutoffFreq = cutoffFreq / 1.0D;
				linCoef[0] = 1.2217D;
				constCoef[0] = 0.3887D;
				linCoef[1] = 0.9686D;
				constCoef[1] = 0.3505D;
				linCoef[2] = 0.5131D;
				constCoef[2] = 0.2756D;
				linCoef[3] = 0.0D;
				constCoef[3] = 0.0D;
				break;
			case 6:
				cutoffFreq = cutoffFreq / 1.0D;
				linCoef[0] = 0.5937D;
				constCoef[0] = 0.0D;
				linCoef[1] = 1.0944D;
				constCoef[1] = 0.3395D;
				linCoef[2] = 0.8304D;
				constCoef[2] = 0.3011D;
				linCoef[3] = 0.4332D;
				constCoef[3] = 0.2381D;
				break;
			case 7:
				cutoffFreq = cutoffFreq / 3.17961723751D;
				linCoef[0] = 0.117235677D;
				constCoef[0] = 0.02064747D;
				linCoef[1] = 0.226516664D;
				constCoef[1] = 0.0259273886D;
				linCoef[2] = 0.3067559D;
				constCoef[2] = 0.0294683265D;
				linCoef[3] = 0.3494916166D;
				constCoef[3] = 0.031272257D;
				break;
			default:
				break;
			}

			// The sections in this branch are built from t = tan(w0/2) and t squared.
			double tanHalfHigh = Math.tan(cutoffFreq * 6.544985E-5D * 0.5D);
			double tanSquared = tanHalfHigh * tanHalfHigh;

			// A section with lin 0 is a pass-through. Otherwise the denominator is t²+lin·t+con,
			// 2t²−2con, t²−lin·t+con. The numerator t², 2t², t² gives B0−B1+B2 = 0, so the gain is
			// zero at z = −1, half the 96 kHz rate.
			for(i = 0; i < 4; ++i)
			{
				double lin = linCoef[i];
				double con = constCoef[i];
				if(lin == 0.0D)
				{
					A0A[i] = 1.0D;
					A1A[i] = 0.0D;
					A2A[i] = 0.0D;
					B0A[i] = 1.0D;
					B1A[i] = 0.0D;
					B2A[i] = 0.0D;
				}
				else
				{
					double linTerm = lin * tanHalfHigh;
					A0A[i] = tanSquared + linTerm + con;
					double twiceTanSquared = tanSquared * 2.0D;
					A1A[i] = twiceTanSquared - con * 2.0D;
					A2A[i] = tanSquared - linTerm + con;
					B0A[i] = tanSquared;
					B1A[i] = twiceTanSquared;
					B2A[i] = tanSquared;
				}
			}
		}
		else
		{
			// All other shape/slope combinations use per-section kc values without dividing the
			// cutoff. Shape 1 with slope 0 also lands here and gets kc[0] = 1 from case 0.
			switch(highType)
			{
			case 0:
				kc[0] = 1.0D;
				kc[1] = 0.0D;
				kc[2] = 0.0D;
				kc[3] = 0.0D;
				break;
			case 1:
				if(highShape == 0)
				{
					kc[0] = 1.0D;
					kc[1] = 0.0D;
					kc[2] = 0.0D;
					kc[3] = 0.0D;
				}

				if(highShape == 2)
				{
					kc[0] = 0.70422535D;
					kc[1] = 0.0D;
					kc[2] = 0.0D;
					kc[3] = 0.0D;
				}
				break;
			case 2:
				if(highShape == 0)
				{
					kc[0] = 1.0D;
					kc[1] = 0.70422535211D;
					kc[2] = 0.0D;
					kc[3] = 0.0D;
				}

				if(highShape == 2)
				{
					kc[0] = 1.0D;
					kc[1] = 0.5D;
					kc[2] = 0.0D;
					kc[3] = 0.0D;
				}
				break;
			case 3:
				if(highShape == 0)
				{
					kc[0] = 0.70422535211D;
					kc[1] = 0.70422535211D;
					kc[2] = 0.0D;
					kc[3] = 0.0D;
				}

				if(highShape == 2)
				{
					kc[0] = 0.92592593D;
					kc[1] = 0.38167939D;
					kc[2] = 0.0D;
					kc[3] = 0.0D;
				}
				break;
			case 4:
				if(highShape == 0)
				{
					kc[0] = 1.0D;
					kc[1] = 0.62D;
					kc[2] = 0.62D;
					kc[3] = 0.0D;
				}

				if(highShape == 2)
				{
					kc[0] = 1.0D;
					kc[1] = 0.8064616129D;
					kc[2] = 0.3086417953D;
					kc[3] = 0.0D;
				}
				break;
			case 5:
				if(highShape == 0)
				{
					kc[0] = 1.0D;
					kc[1] = 0.5D;
					kc[2] = 0.5D;
					kc[3] = 0.0D;
				}

				if(highShape == 2)
				{
					kc[0] = 0.96153846D;
					kc[1] = 0.70422535211D;
					kc[2] = 0.2590673575D;
					kc[3] = 0.0D;
				}
				break;
			case 6:
				if(highShape == 0)
				{
					kc[0] = 1.0D;
					kc[1] = 0.453134315D;
					kc[2] = 0.92592592593D;
					kc[3] = 0.453134315D;
				}

				if(highShape == 2)
				{
					kc[0] = 1.0D;
					kc[1] = 0.90909090909D;
					kc[2] = 0.625D;
					kc[3] = 0.2222222222D;
				}
				break;
			case 7:
				if(highShape == 0)
				{
					kc[0] = 0.92592592593D;
					kc[1] = 0.373134315D;
					kc[2] = 0.92592592593D;
					kc[3] = 0.373134315D;
				}

				if(highShape == 2)
				{
					kc[0] = 0.98039216D;
					kc[1] = 0.83333333D;
					kc[2] = 0.55555556D;
					kc[3] = 0.1953125D;
				}
				break;
			default:
				break;
			}

			double w0 = cutoffFreq * 6.544985E-5D;
			double cosHigh = Math.cos(w0);
			double sinHigh = Math.sin(w0);
			double tanHigh = Math.tan(w0 * 0.5D);

			// The numerator (1−cos)/2, (1−cos), (1−cos)/2 gives B0−B1+B2 = 0, so these sections
			// have zero gain at z = −1.
			for(i = 0; i < 4; ++i)
			{
				double alpha = kc[i] * sinHigh;
				if(kc[i] == 0.0D)
				{
					A0A[i] = 1.0D;
					A1A[i] = 0.0D;
					A2A[i] = 0.0D;
					B0A[i] = 1.0D;
					B1A[i] = 0.0D;
					B2A[i] = 0.0D;
				}
				else
				{
					A0A[i] = alpha + 1.0D;
					if(A0A[i] == 0.0D)
					{
						A0A[i] = 1.0E-10D;
					}

					A1A[i] = cosHigh * -2.0D;
					A2A[i] = 1.0D - alpha;
					B0A[i] = (1.0D - cosHigh) * 0.5D;
					B1A[i] = B0A[i] * 2.0D;
					B2A[i] = B0A[i];
				}
			}

			// The first-order section here has B0 = B1 = tan(w0/2), which also places its zero at
			// z = −1.
			if(highType == 2 || highType == 4 || highType == 6 || highType == 0)
			{
				A0A[0] = kc[0] + tanHigh;
				if(A0A[0] == 0.0D)
				{
					A0A[0] = 1.0E-10D;
				}

				A1A[0] = tanHigh - kc[0];
				A2A[0] = 0.0D;
				B0A[0] = tanHigh;
				B1A[0] = tanHigh;
				B2A[0] = 0.0D;
			}
		}

		// Same evaluation as for the first chain, with the results going into filterResponseB.
		for(int ix = 0; ix < 241; ++ix)
		{
			double w = (double) FrequencyTable.frequencies[ix] * 6.2831852D / 96000.0D;
			double magnitude = 0.0D;

			for(int index = 0; index < 4; ++index)
			{
				double cR = A1A[index] / A0A[index];
				double cI = A2A[index] / A0A[index];
				double ciR = B0A[index] / A0A[index];
				double ciI = B1A[index] / A0A[index];
				double ciC = B2A[index] / A0A[index];
				double aR = BiquadMath.realPart(w, cI, Math.cos(w) + cR);
				double aI = BiquadMath.imagPart(w, cI, Math.sin(w));
				double bR = BiquadMath.realPart(w, ciC, BiquadMath.realPart(w, ciR, ciI));
				double bI = BiquadMath.imagPart(w, ciC, Math.sin(w) * ciR);
				magnitude += Math.log10(Math.sqrt((bI * bI + bR * bR) / (aI * aI + aR * aR))) * 20.0D;
			}

			// When lowPassFreq is 20000 the computed value is not kept; the zero-fill below covers
			// that case.
			if(this.settings.lowPassFreq != 20000)
			{
				this.filterResponseB[ix] = magnitude;
			}
		}

		if(this.settings.lowPassFreq == 20000 || this.settings.lowPassSlope == 8)
		{
			for(i = 0; i < 241; ++i)
			{
				this.filterResponseB[i] = 0.0D;
			}
		}

		// peaking filter response of every band
		for(i = 0; i < 31; ++i)
		{
			// Only an upper clamp is applied, to the view's copy. gainHigh 291 gives q = 2.96 and
			// 100 gives 1.05.
			if(this.settings.bands[i].gainHigh > 291)
			{
				this.settings.bands[i].gainHigh = 291;
			}

			// The band's centre is gainLow snapped to the nearest table frequency.
			int freqIndex = this.nearestFreqIndex((double) this.settings.bands[i].gainLow);
			double centerFreq = (double) FrequencyTable.frequencies[freqIndex];
			// gainMid is in tenths of a dB around 600. For example, 600 → 0 dB, 720 → +12 dB and
			// 480 → −12 dB.
			double gainRaw = (double) (this.settings.bands[i].gainMid - 600);
			double gainDb = gainRaw / 10.0D;
			double q = (double) this.settings.bands[i].gainHigh;
			q = q * 0.01D + 0.05D;

			for(int point = 0; point < 241; ++point)
			{
				double w = (double) FrequencyTable.frequencies[point] * 6.2831852D / 96000.0D;
				double w0 = centerFreq * 6.544985E-5D;
				// amplitude = 10^(gainDb/40). For +12 dB that is 10^0.3 ≈ 1.995.
				double amplitude = Math.pow(10.0D, gainDb / 40.0D);
				double sinW0 = Math.sin(w0);
				// alpha grows with q through the sinh term, scaled by sin(w0).
				double alpha = Math.sinh(0.34657359D * q * w0 / sinW0) * sinW0;
				double alphaOverA = alpha / amplitude;
				double a1 = Math.cos(w0) * -2.0D;
				double alphaTimesA = alpha * amplitude;
				double b1 = Math.cos(w0) * -2.0D;
				// Every coefficient is divided by a0 = 1 + alpha/A. The numerator uses 1 ±
				// alpha·A, the denominator 1 ± alpha/A, and both share the −2·cos(w0) middle term.
				double norm = 1.0D / (alphaOverA + 1.0D);
				double b0Norm = (alphaTimesA + 1.0D) * norm;
				double denomReal = Math.cos(w) + a1 * norm;
				double a2Norm = (1.0D - alphaOverA) * norm;
				double aR = BiquadMath.realPart(w, a2Norm, denomReal);
				double aI = BiquadMath.imagPart(w, a2Norm, Math.sin(w));
				double bPartial = BiquadMath.realPart(w, b0Norm, b1 * norm);
				double b2Norm = (1.0D - alphaTimesA) * norm;
				double bR = BiquadMath.realPart(w, b2Norm, bPartial);
				double bI = BiquadMath.imagPart(w, b2Norm, Math.sin(w) * b0Norm);
				this.bandResponses[i][point] = Math.log10(Math.sqrt((bI * bI + bR * bR) / (aI * aI + aR * aR))) * 20.0D;
			}
		}

		// Schedules onDraw so that the new rows are plotted.
		this.invalidate();
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// The plot height split into 8 gives 9 row positions for the 9 dB labels. For example, a
		// 420 px view with 10 px top and bottom margins gives 50 px rows.
		float lineHeight = ((float) this.viewHeight - this.topMargin - this.bottomMargin) / 8.0F;

		for(int row = 0; row < this.dbLabels.length; ++row)
		{
			// Labels sit at a fixed 8 px from the left. The baseline is moved down half a text
			// size from each row line.
			canvas.drawText(this.dbLabels[row], 8.0F, (float) row * lineHeight + (this.textSize / 2.0F + this.topMargin), this.textPaint);
		}

		// The frequency labels share a baseline half a text size above the bottom of the view.
		float textStartY = (float) this.viewHeight - this.textSize / 2.0F;
		canvas.drawText(this.minFreqLabel, this.leftMargin - this.textSize / 2.0F, textStartY, this.textPaint);

		// Each of the three decades starts at leftMargin + i·bandWidth. The cumulative columns sit
		// at about 0.18, 0.30, 0.40, 0.48, 0.55, 0.60, 0.65, 0.70 and 1.0 of bandWidth. Column 3,
		// at 0.40, matches frequencyToX for 50 Hz (log10(50/20) ≈ 0.398), and that is where "50"
		// is drawn.
		for(int i = 0; i <= 2; ++i)
		{
			this.bandX = this.bandWidth * (float) i + this.leftMargin;
			float col1 = this.bandX + this.gridLabelOffset1;
			float col2 = col1 + this.gridLabelOffset2;
			float col3 = col2 + this.gridLabelOffset3;
			float col4 = col3 + this.gridLabelOffset4;
			float col5 = col4 + this.gridLabelOffset5;
			float col6 = col5 + this.gridLabelOffset6;
			float col7 = col6 + this.gridLabelOffset7;
			float col8 = col7 + this.gridLabelOffset8;
			float col9 = col8 + this.gridLabelOffset9;
			if(i == 0)
			{
				canvas.drawText(this.lowFreqLabels[0], col1 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[1], col2 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[2], col3 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[3], col4 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[4], col5 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[5], col6 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[6], col7 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[7], col8 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.lowFreqLabels[8], col9 - this.textSize / 2.0F, textStartY, this.textPaint);
			}
			else if(i == 1)
			{
				canvas.drawText(this.midFreqLabels[0], col1 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[1], col2 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[2], col3 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[3], col4 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[4], col5 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[5], col6 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[6], col7 - this.textSize / 2.0F, textStartY, this.textPaint);
				canvas.drawText(this.midFreqLabels[7], col8 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.midFreqLabels[8], col9 - this.textSize / 2.0F, textStartY, this.textPaint);
			}
			else if(i == 2)
			{
				canvas.drawText(this.highFreqLabels[0], col1 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[1], col2 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[2], col3 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[3], col4 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[4], col5 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[5], col6 - this.textSize / 2.0F, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[6], col7 - this.textSize / 2.0F, textStartY, this.textPaint);

				// The last two high labels are moved further left than the others; the ninth
				// column lies at the right end of the plot.
				canvas.drawText(this.highFreqLabels[7], col8 - this.textSize, textStartY, this.textPaint);

				canvas.drawText(this.highFreqLabels[8], col9 - this.textSize * 3.0F / 2.0F, textStartY, this.textPaint);
			}
		}

		lineHeight = ((float) this.viewHeight - this.topMargin - this.bottomMargin) / 8.0F;

		// Only inner rows 1 to 7 are drawn, because the frame covers rows 0 and 8. Row 4 is the
		// middle, the 0 dB line, and uses centerPaint.
		for(int row = 1; row <= 7; ++row)
		{
			float lineY = (float) row * lineHeight + this.topMargin;
			Paint linePaint;
			if(row == 4)
			{
				linePaint = this.centerPaint;
			}
			else
			{
				linePaint = this.gridPaint;
			}

			canvas.drawLine(this.leftMargin + this.linePadding, lineY, this.plotRight - this.linePadding, lineY, linePaint);
		}

		// Vertical grid lines use the same column positions as the frequency labels.
		for(int i = 0; i <= 2; ++i)
		{
			float xEnd = this.bandWidth * (float) i;
			xEnd = this.leftMargin + xEnd;
			float col1 = xEnd + this.gridLabelOffset1;
			canvas.drawLine(col1, this.topMargin + this.linePadding, col1, this.plotBottom - this.linePadding, this.gridPaint);
			float col2 = col1 + this.gridLabelOffset2;
			canvas.drawLine(col2, this.topMargin + this.linePadding, col2, this.plotBottom - this.linePadding, this.gridPaint);
			float col3 = col2 + this.gridLabelOffset3;
			canvas.drawLine(col3, this.topMargin + this.linePadding, col3, this.plotBottom - this.linePadding, this.gridPaint);
			float col4 = col3 + this.gridLabelOffset4;
			canvas.drawLine(col4, this.topMargin + this.linePadding, col4, this.plotBottom - this.linePadding, this.gridPaint);
			float col5 = col4 + this.gridLabelOffset5;
			canvas.drawLine(col5, this.topMargin + this.linePadding, col5, this.plotBottom - this.linePadding, this.gridPaint);
			float col6 = col5 + this.gridLabelOffset6;
			canvas.drawLine(col6, this.topMargin + this.linePadding, col6, this.plotBottom - this.linePadding, this.gridPaint);
			float col7 = col6 + this.gridLabelOffset7;
			canvas.drawLine(col7, this.topMargin + this.linePadding, col7, this.plotBottom - this.linePadding, this.gridPaint);
			float col8 = col7 + this.gridLabelOffset8;
			canvas.drawLine(col8, this.topMargin + this.linePadding, col8, this.plotBottom - this.linePadding, this.gridPaint);
			float col9 = col8 + this.gridLabelOffset9;
			canvas.drawLine(col9, this.topMargin + this.linePadding, col9, this.plotBottom - this.linePadding, this.gridPaint);
		}

		canvas.drawLine(this.leftMargin - this.linePadding, this.topMargin, this.plotRight + this.linePadding, this.topMargin, this.axisPaint);

		canvas.drawLine(this.leftMargin - this.linePadding, this.plotBottom, this.plotRight + this.linePadding, this.plotBottom, this.axisPaint);

		canvas.drawLine(this.leftMargin, this.topMargin, this.leftMargin, this.plotBottom, this.axisPaint);

		canvas.drawLine(this.plotRight, this.topMargin, this.plotRight, this.plotBottom, this.axisPaint);

		// The band rows and both filter rows are added per point, so overlapping curves add in dB.
		for(int point = 0; point < 241; ++point)
		{
			this.summedResponse[point] = 0.0D;

			for(int band = 0; band < 31; ++band)
			{
				this.summedResponse[point] += this.bandResponses[band][point];
			}

			this.summedResponse[point] += this.filterResponseA[point];
			this.summedResponse[point] += this.filterResponseB[point];
		}

		// map the summed dB response (+20..-20) onto the plot area
		for(int point = 0; point < 241; ++point)
		{
			// Worked example: with plotHeight 400, a sum of +10 dB maps to topMargin + 100 and 0
			// dB maps to topMargin + 200, the middle. Anything beyond ±20 dB is clamped to the
			// plot edges.
			this.responseY[point] = (20.0D - this.summedResponse[point]) * (this.plotHeight / 40.0D) + (double) this.topMargin;
			this.responseX[point] = this.frequencyToX(FrequencyTable.frequencies[point], (double) this.plotWidth);
			if(this.responseY[point] > (double) (this.viewHeight - this.bottomMargin))
			{
				this.responseY[point] = this.viewHeight - this.bottomMargin;
			}
			else if(this.responseY[point] < (double) this.topMargin)
			{
				this.responseY[point] = this.topMargin;
			}
		}

		// 241 points give 240 segments, from pc to pc + 1.
		for(int pc = 0; pc < this.pointCount; ++pc)
		{
			canvas.drawLine((float) this.responseX[pc], (float) this.responseY[pc], (float) this.responseX[pc + 1], (float) this.responseY[pc + 1], this.responsePaint);
		}

		// The frame is drawn a second time so that it lies over any curve segments clamped onto
		// the top or bottom edge.
		canvas.drawLine(this.leftMargin - this.linePadding, this.topMargin, this.plotRight + this.linePadding, this.topMargin, this.axisPaint);

		canvas.drawLine(this.leftMargin - this.linePadding, this.plotBottom, this.plotRight + this.linePadding, this.plotBottom, this.axisPaint);

		canvas.drawLine(this.leftMargin, this.topMargin, this.leftMargin, this.plotBottom, this.axisPaint);

		canvas.drawLine(this.plotRight, this.topMargin, this.plotRight, this.plotBottom, this.axisPaint);

		// Both cutoff frequencies are snapped to the table before being placed on the log axis.
		// The axis width is reduced by labelSize (labelSize·2/2), and the markers sit at fixed
		// offsets of 100 and 30 px above plotHeight.
		int lowIdx = this.nearestFreqIndex(this.settings.highPassFreq);
		int highIdx = this.nearestFreqIndex(this.settings.lowPassFreq);
		float freqValue = FrequencyTable.frequencies[lowIdx];
		float hiRightPos = this.plotWidth - this.labelSize * 2.0F / 2.0F;
		double hi6 = this.frequencyToX(freqValue, (double) hiRightPos);
		freqValue = FrequencyTable.frequencies[highIdx];
		float lo6 = this.plotWidth - this.labelSize * 2.0F / 2.0F;
		double lo6x = this.frequencyToX(freqValue, (double) lo6);
		canvas.drawCircle((float) hi6 + 15.0F, this.plotHeight - 100.0F - 10.0F, 20.0F, this.markerPaint);
		canvas.drawCircle((float) lo6x + 15.0F, this.plotHeight - 30.0F - 10.0F, 20.0F, this.markerPaint);
		canvas.drawText("Hi", (float) hi6, this.plotHeight - 100.0F, this.markerTextPaint);
		canvas.drawText("Lo", (float) lo6x, this.plotHeight - 30.0F, this.markerTextPaint);
		double[] bandY = new double[31];
		double[] bandX = new double[31];
		double xoff = (double) (this.leftMargin + this.linePadding);
		double plotTop = (double) this.topMargin;
		double freqXEnd = (double) (this.plotRight - this.linePadding);
		double plotSpan = (double) this.plotBottom - plotTop;
		// The plot span covers 400 gain steps. gainMid 400 maps to the bottom, 600 to the middle
		// and 800 to the top, which matches the ±20 dB curve scale. With a 400 px span, gainMid
		// 700 gives bandY = 400 − 300 = 100.
		double dbToPixelScale = plotSpan / 400.0D;
		double freqRange = freqXEnd - xoff;
		double pixelPerPoint = freqRange / 240.0D;

		for(int band = 0; band < 31; ++band)
		{
			double bvo = (double) (this.settings.bands[band].gainMid - 400);
			bandY[band] = plotSpan - bvo * dbToPixelScale;
			double halfLabel = (double) (this.labelSize / 2.0F);
			// Keeps each band number at least half a label inside the top and bottom.
			if(bandY[band] <= halfLabel)
			{
				bandY[band] = halfLabel;
			}
			else if(bandY[band] > plotSpan - halfLabel)
			{
				bandY[band] = plotSpan - halfLabel;
			}

			int pointIdx = this.nearestFreqIndex((double) this.settings.bands[band].gainLow);
			// The x position is linear in the table index, shifted 15 px left, and then clamped to
			// within half a label of both ends.
			bandX[band] = (double) pointIdx * pixelPerPoint + (double) this.leftMargin - 15.0D;
			if(bandX[band] <= (double) (this.leftMargin - this.labelSize / 2.0F))
			{
				bandX[band] = (double) (this.leftMargin - this.labelSize / 2.0F);
			}
			else if(bandX[band] >= (double) this.leftMargin + freqRange - (double) (this.labelSize / 2.0F))
			{
				bandX[band] = (double) this.leftMargin + freqRange - (double) (this.labelSize / 2.0F);
			}

			// two-digit band numbers need a wider offset
			float circleX;
			if(band + 1 < 10)
			{
				circleX = (float) bandX[band] + 10.0F;
			}
			else
			{
				circleX = (float) bandX[band] + 16.0F;
			}

			// The circle is drawn before the number so that the number stays readable on top of
			// it.
			canvas.drawCircle(circleX, (float) (bandY[band] + (double) this.labelSize - 10.0D), 20.0F, this.markerPaint);
			canvas.drawText(String.valueOf(band + 1), (float) bandX[band], (float) bandY[band] + this.labelSize, this.markerTextPaint);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int action = event.getAction();
		if(action == MotionEvent.ACTION_MOVE)
		{
			float x;
			float y;
			switch(this.scrollType)
			{
			case 1:
			case 2:
				x = event.getX() - this.leftMargin;
				// action is reused to hold the limited point index. The second value passed to the
				// listener is 0 in this mode.
				action = this.touchToIndex(x, this.scrollType);
				if(this.listener != null)
				{
					((EqChangeHandler) this.listener).onEqChanged(this, action, 0, true);
				}
				break;
			default:
				y = event.getY();
				x = event.getX() - this.leftMargin;
				// gain counts up from the bottom of the plot height and is clamped to
				// 0..plotHeight. With plotHeight 400, a touch at y = 100 gives gain 300 and so
				// index 300.
				float gain = this.plotHeight - y;
				int[] index = new int[2];
				if(gain > this.plotHeight)
				{
					gain = this.plotHeight;
				}
				else if(gain < 0.0F)
				{
					gain = 0.0F;
				}

				// The plot height spans the 400 gain steps.
				index[0] = (int) (gain / (this.plotHeight / 400.0F));
				if(index[0] > 400)
				{
					index[0] = 400;
				}
				else if(index[0] < 0)
				{
					index[0] = 0;
				}

				if(x > this.plotWidth)
				{
					x = this.plotWidth;
				}
				else if(x < 0.0F)
				{
					x = 0.0F;
				}

				// stepWidth is one of the 240 steps between the 241 table points.
				index[1] = (int) (x / this.stepWidth);
				if(index[1] > 240)
				{
					index[1] = 240;
				}
				else if(index[1] < 0)
				{
					index[1] = 0;
				}

				if(this.listener != null)
				{
					((EqChangeHandler) this.listener).onEqChanged(this, index[0], index[1], true);
				}
			}

			this.invalidate();
		}

		return true;
	}

	/**
	 * Maps 20 Hz to leftMargin and each decade to widthPx/3. For example, 200 Hz lands at
	 * leftMargin + widthPx/3 and 20000 Hz at leftMargin + widthPx. Frequencies below 20 land left
	 * of the margin.
	 */
	public Double frequencyToX(float frequency, double widthPx)
	{
		double figWidth = 20.0D;
		double decades = 3.0D;
		double xFrac = Math.log10((double) frequency / figWidth);
		return this.leftMargin + xFrac * (widthPx / decades);
	}

	/**
	 * Linear scan that relies on FrequencyTable.frequencies rising and having at least 241
	 * entries. It stops at the first entry ≥ freq and takes the previous entry if that one is
	 * strictly closer, so ties go to the higher index. For example, with neighbours 100 and 112,
	 * freq 105 returns the lower index.
	 */
	public int nearestFreqIndex(double freq)
	{
		int freqIndex = -1;

		for(int i = 0; i < 241; ++i)
		{
			if((double) FrequencyTable.frequencies[i] >= freq)
			{
				if(i > 0 && freq - (double) FrequencyTable.frequencies[i - 1] < (double) FrequencyTable.frequencies[i] - freq)
				{
					freqIndex = i - 1;
				}
				else
				{
					freqIndex = i;
				}
				break;
			}

			// A frequency above the last entry returns 240. One at or below the first entry
			// returns 0, since there is no previous entry to compare.
			if(i == 240)
			{
				freqIndex = i;
				break;
			}
		}

		return freqIndex;
	}

	/**
	 * Converts an x offset into a table index, with x clamped to 0..plotWidth. Mode 1 caps the
	 * result at the lowPassFreq index and mode 2 raises it to at least the highPassFreq index, so
	 * the two handles cannot cross. For example, a cap of 200 turns a raw 220 into 200. Any other
	 * mode returns 0.
	 */
	public int touchToIndex(float x, int scrollType)
	{
		if((double) x > (double) this.plotWidth)
		{
			x = this.plotWidth;
		}
		else if((double) x < 0.0D)
		{
			x = 0;
		}

		int pointIndex;
		int touchIndex;
		switch(scrollType)
		{
		case 1:
			pointIndex = this.nearestFreqIndex(this.settings.lowPassFreq);
			// stepWidth is set in onMeasure.
			touchIndex = (int) (x / (float) this.stepWidth);
			if(touchIndex > pointIndex)
			{
				touchIndex = pointIndex;
			}
			else if(touchIndex < 0)
			{
				touchIndex = 0;
			}

			return touchIndex;
		case 2:
			pointIndex = this.nearestFreqIndex(this.settings.highPassFreq);
			touchIndex = (int) (x / (float) this.stepWidth);
			if(touchIndex < pointIndex)
			{
				touchIndex = pointIndex;
			}
			else if(touchIndex > 240)
			{
				touchIndex = 240;
			}

			return touchIndex;
		default:
			return 0;
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.viewHeight = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
		this.viewWidth = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
		this.setMeasuredDimension(this.viewWidth, this.viewHeight);
		this.plotWidth = (float) this.viewWidth - this.leftMargin - this.rightMargin;
		this.plotHeight = (float) this.viewHeight - this.topMargin - this.bottomMargin;
		this.plotRight = (float) this.viewWidth - this.rightMargin;
		this.plotBottom = (float) this.viewHeight - this.bottomMargin;
		this.stepWidth = this.plotWidth / 240.0F;
		System.out.println(new StringBuilder("BUG bwsTap?>>>").append(this.stepWidth).toString());
		this.bandX = this.leftMargin;
		// Since bandX equals leftMargin, bandWidth is plotWidth/3, one decade of frequencyToX.
		this.bandWidth = ((float) this.viewWidth - this.bandX - this.rightMargin) / 3.0F;
		// Offsets 1 and 2 split 0.3 of the decade into 0.18 and 0.12. Offsets 3 to 8 split 0.4
		// into 0.1, 0.08, 0.067, 0.057, 0.05 and 0.044. Offset 9 adds the final 0.3, bringing the
		// running total to about 0.998.
		this.gridLabelOffset1 = this.bandWidth * 3.0F / 10.0F * 3.0F / 5.0F;
		this.gridLabelOffset2 = this.bandWidth * 3.0F / 10.0F * 2.0F / 5.0F;
		this.gridLabelOffset3 = this.bandWidth * 4.0F / 10.0F * 1.0F / 4.0F;
		this.gridLabelOffset4 = this.bandWidth * 4.0F / 10.0F * 1.0F / 5.0F;
		this.gridLabelOffset5 = this.bandWidth * 4.0F / 10.0F * 1.0F / 6.0F;
		this.gridLabelOffset6 = this.bandWidth * 4.0F / 10.0F * 1.0F / 7.0F;
		this.gridLabelOffset7 = this.bandWidth * 4.0F / 10.0F * 1.0F / 8.0F;
		this.gridLabelOffset8 = 4.0F * this.bandWidth / 10.0F * 1.0F / 9.0F;
		this.gridLabelOffset9 = this.bandWidth * 3.0F / 10.0F;
		// The second super call measures with the same getDefaultSize values, so the measured size
		// stays as set above.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * The object given here is later cast to EqChangeHandler in onTouchEvent.
	 */
	public void setEQDrawChangeListener(Manual_EQ.OnEqChangeListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Values 1 and 2 make drags move a limited point index; any other value reports a gain index
	 * and a point index instead.
	 */
	public void setScrollType(int scrollType)
	{
		this.scrollType = scrollType;
	}

	/**
	 * Declares no methods. Callbacks are made through the EqChangeHandler cast in onTouchEvent.
	 */
	public interface OnEqChangeListener
	{
	}
}
