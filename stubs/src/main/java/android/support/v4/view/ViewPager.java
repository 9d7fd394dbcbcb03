// Stands in for the support library's ViewPager: keeps the pages within the offscreen limit, lays each page out
// one width apart and scrolls to the current one; a horizontal swipe or setCurrentItem changes the page.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps adapter pages within the limit of the current one, lays each page one width apart and
 * jumps there with scrollTo, unlike the library, which scrolls smoothly; the smooth flag is never
 * read.
 */
public class ViewPager extends ViewGroup {
    public interface f_2 {
        void a(int position, float offset);
        void b(int position);
        void a(int state);
    }

    private PagerAdapter adapter;
    private final Map<Integer, Object> pages = new TreeMap<>();
    private final List<f_2> listeners = new ArrayList<>();
    private int current, limit = 1;
    private float downX, downY;
    private boolean dragging;

    public ViewPager(Context context) { this(context, null); }

    public ViewPager(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdapter(PagerAdapter pagerAdapter) {
        if (adapter != null) {
            for (Map.Entry<Integer, Object> e : pages.entrySet()) adapter.a(this, e.getKey(), e.getValue());
            adapter.finishUpdate(this);
        }
        pages.clear();
        adapter = pagerAdapter;
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() { return adapter; }

    public void a(f_2 listener) { listeners.add(listener); }

    public void setCurrentItem(int item) { a(item, true); }

    public void a(int item, boolean smooth) {
        if (adapter == null) return;
        item = Math.max(0, Math.min(item, adapter.c() - 1));
        if (item == current) return;
        current = item;
        populate();
        // Only the page-selected callback fires here; the scroll-offset and scroll-state callbacks
        // of f_2 are never called, unlike the library.
        for (f_2 l : new ArrayList<>(listeners)) l.b(item);
    }

    public int getCurrentItem() { return current; }

    public void setOffscreenPageLimit(int pages) {
        limit = Math.max(1, pages);
        populate();
    }

    private void populate() {
        if (adapter == null) return;
        int count = adapter.c();
        for (Integer p : new ArrayList<>(pages.keySet())) {
            if (p < current - limit || p > current + limit || p >= count) adapter.a(this, p, pages.remove(p));
        }
        for (int p = Math.max(0, current - limit); p <= Math.min(count - 1, current + limit); p++) {
            if (!pages.containsKey(p)) pages.put(p, adapter.a(this, p));
        }
        adapter.setPrimaryItem(this, current, pages.get(current));
        adapter.finishUpdate(this);
        requestLayout();
        invalidate();
    }

    private int positionOf(View child) {
        for (Map.Entry<Integer, Object> e : pages.entrySet()) {
            if (adapter.viewOf(e.getValue()) == child) return e.getKey();
        }
        return -1;
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int p = positionOf(child);
            int left = getPaddingLeft() + (p < 0 ? 0 : p) * w;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(current * w, 0);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - downY)) dragging = true;
                break;
            case MotionEvent.ACTION_UP:
                // Any horizontal drag past touch slop moves exactly one page, chosen by direction
                // alone, with no velocity or distance threshold, unlike the library's fling and
                // half-page rules.
                if (dragging) a(current + (ev.getX() < downX ? 1 : -1), true);
                dragging = false;
                break;
        }
    }
}
