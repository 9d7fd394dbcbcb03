// Stands in for the design library's AppBarLayout: a vertical LinearLayout that is expanded (offset 0) or
// collapsed (offset minus its height) and tells its offset listeners.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    public interface b_2 {
        default void setScrollState(int offset) { }
        default void setScrollOffset(int offset) { }
        default void onAppBarOffsetChanged(int offset) { }
        default void updateTitle(int offset) { }
    }

    private final List<b_2> listeners = new ArrayList<>();
    private boolean expanded = true;
    private int offset;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void a(b_2 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /**
     * Ignores animate, so the offset jumps between 0 and minus the height; the library can animate
     * and reports every in-between offset while scrolling.
     */
    public void a(boolean expand, boolean animate) {
        expanded = expand;
        report();
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        report();
    }

    private void report() {
        int now = expanded ? 0 : -getHeight();
        if (now == offset) return;
        offset = now;
        for (b_2 l : new ArrayList<>(listeners)) {
            l.setScrollState(now);
            l.setScrollOffset(now);
            l.onAppBarOffsetChanged(now);
            l.updateTitle(now);
        }
    }
}
