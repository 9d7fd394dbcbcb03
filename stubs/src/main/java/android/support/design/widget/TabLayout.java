// Stands in for the design library's TabLayout: a row of text tabs titled by the pager adapter; tapping a tab
// selects its page, and the selected page's tab is underlined.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint paint = new Paint();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Fixed white; the library takes the indicator colour from its attributes.
        paint.setColor(0xffffffff);
    }

    public void setupWithViewPager(ViewPager pager) {
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        float dp = getResources().getDisplayMetrics().density;
        // Tabs are built once; unlike the library, later adapter changes do not rebuild them.
        for (int i = 0; adapter != null && i < adapter.c(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.b(i);
            tab.setText(title == null ? null : title.toString().toUpperCase());
            tab.setGravity(Gravity.CENTER);
            tab.setMinHeight((int) (48 * dp));
            tab.setPadding((int) (12 * dp), 0, (int) (12 * dp), 0);
            int page = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            strip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        select(pager.getCurrentItem());
        pager.a(new ViewPager.f_2() {
            // Empty, so the underline jumps on page change instead of sliding with the scroll as
            // in the library.
            @Override public void a(int position, float offset) { }
            @Override public void b(int position) { select(position); }
            @Override public void a(int state) { }
        });
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
            strip.getChildAt(i).setAlpha(i == position ? 1f : 0.7f);
        }
        invalidate();
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            if (tab.isSelected()) canvas.drawRect(tab.getLeft(), getHeight() - 2 * getResources().getDisplayMetrics().density, tab.getRight(), getHeight(), paint);
        }
    }
}
