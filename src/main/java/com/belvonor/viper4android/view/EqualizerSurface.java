/*
 * Draws ten fixed bands on a logarithmic 20 Hz to 20 kHz axis: a vertical grid line at each band,
 * a horizontal line at 0 dB, and a polyline through the band gains. bandLevels is written by
 * callers, who call invalidate to redraw. width is set only in onSizeChanged, so before the first
 * layout every band draws at x 0.
 */
package com.belvonor.viper4android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the gains of the ten graphic equalizer bands, -12 dB at the bottom to 12 dB at the top,
 * over a logarithmic frequency axis.
 */
public final class EqualizerSurface extends View {
    private static final double MIN_FREQUENCY = 20.0;
    private static final double MAX_FREQUENCY = 20000.0;

    public final float[] bands = {31.25f, 62.5f, 125f, 250f, 500f, 1000f, 2000f, 4000f, 8000f, 16000f};
    public final float[] bandLevels = new float[bands.length];
    public float width;
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint curvePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path curve = new Path();

    public EqualizerSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (200 * density));
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        gridPaint.setColor(Color.rgb(0x78, 0x90, 0x9c));
        gridPaint.setStrokeWidth(density);
        curvePaint.setColor(Color.rgb(0x4f, 0xc3, 0xf7));
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStrokeWidth(3 * density);
    }

    /** Position of a frequency on the logarithmic axis, from 0 at 20 Hz to 1 at 20 kHz. */
    public static float projectX(double frequency) {
        // Example: 1000 Hz gives ln 50 / ln 1000, about 0.566; 31.25 Hz gives about 0.065 and
        // 16000 Hz about 0.968, so every band lies inside the view.
        return (float) (Math.log(frequency / MIN_FREQUENCY) / Math.log(MAX_FREQUENCY / MIN_FREQUENCY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = getHeight();
        canvas.drawLine(0, height / 2, width, height / 2, gridPaint);
        // rewind clears the old curve but keeps its storage for reuse on each draw.
        curve.rewind();
        for (int band = 0; band < bands.length; band++) {
            float x = projectX(bands[band]) * width;
            // Scales 12 dB to the full half height: at height 200, 6 dB gives y 50, 0 dB gives 100
            // and -12 dB gives 200; larger gains fall outside the view.
            float y = height / 2 - bandLevels[band] / 12f * height / 2;
            canvas.drawLine(x, 0, x, height, gridPaint);
            if (band == 0) {
                curve.moveTo(x, y);
            } else {
                curve.lineTo(x, y);
            }
        }
        canvas.drawPath(curve, curvePaint);
    }
}
