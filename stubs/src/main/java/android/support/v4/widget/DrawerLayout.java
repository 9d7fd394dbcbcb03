// Stands in for the support library's DrawerLayout: a FrameLayout whose start-gravity child is the drawer,
// hidden while closed; a touch outside the open drawer closes it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows or hides the first child whose gravity resolves to left by visibility alone, with no
 * slide, scrim or edge swipe, unlike the library; a touch-down right of the open drawer closes it.
 */
public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void a(View drawerView);
        void b(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    private View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if (g != -1 && (Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) return child;
        }
        return null;
    }

    @Override public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == drawer()) child.setVisibility(GONE);
    }

    public void setDrawerListener(DrawerListener l) { listener = l; }

    public void openDrawer() {
        View d = drawer();
        if (d == null || d.getVisibility() == VISIBLE) return;
        d.setVisibility(VISIBLE);
        d.bringToFront();
        if (listener != null) listener.a(d);
    }

    public void a() { b(); }

    public void b() {
        View d = drawer();
        if (d == null || d.getVisibility() != VISIBLE) return;
        d.setVisibility(GONE);
        if (listener != null) listener.b(d);
    }

    public boolean c() {
        View d = drawer();
        return d != null && d.getVisibility() == VISIBLE;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        View d = drawer();
        if (c() && ev.getActionMasked() == MotionEvent.ACTION_DOWN && ev.getX() > d.getRight()) {
            b();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
