// Stands in for the FitChart ring chart (com.txusballesteros.widgets.FitChart): a View that draws a grey ring
// and, over it from the top clockwise, the arc of value within [min, max].
package com.txusballesteros.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class FitChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float minValue, maxValue = 100f, value;

    public FitChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMinValue(float minValue) { this.minValue = minValue; invalidate(); }

    public void setMaxValue(float maxValue) { this.maxValue = maxValue; invalidate(); }

    public void setValue(float value) { this.value = value; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        float inset = stroke / 2f;
        ring.set(getPaddingLeft() + inset, getPaddingTop() + inset, getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        paint.setStrokeWidth(stroke);
        // Both colours and the stroke width are fixed here, and the XML attributes go only to
        // View, whereas the library's FitChart reads them from its own styled attributes.
        paint.setColor(0xFFE0E0E0);
        canvas.drawArc(ring, 0f, 360f, false, paint);
        float range = maxValue - minValue;
        float fraction = range > 0f ? Math.max(0f, Math.min(1f, (value - minValue) / range)) : 0f;
        if (fraction > 0f) {
            paint.setColor(0xFF4CAF50);
            canvas.drawArc(ring, -90f, 360f * fraction, false, paint);
        }
    }
}
