// Stands in for the design library's CollapsingToolbarLayout: a FrameLayout that draws its title at its lower
// start corner.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
    }

    public void setTitle(CharSequence text) {
        title = text;
        invalidate();
    }

    public CharSequence getTitle() { return title; }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (TextUtils.isEmpty(title)) return;
        float margin = 16 * getResources().getDisplayMetrics().density;
        // Drawn at a fixed size and place; the library scales and moves the title as the app bar
        // collapses.
        canvas.drawText(title.toString(), getPaddingLeft() + margin, getHeight() - getPaddingBottom() - margin, paint);
    }
}
