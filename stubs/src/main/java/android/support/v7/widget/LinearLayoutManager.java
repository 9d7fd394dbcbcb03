// Stands in for the support library's LinearLayoutManager (vertical, the only orientation the code uses); it
// reads the visible range from its RecyclerView's laid-out children.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) { }

    private boolean visible(View child) {
        int top = rv.getScrollY() + rv.getPaddingTop(), bottom = rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom();
        return child.getBottom() > top && child.getTop() < bottom;
    }

    public int j() {
        if (rv == null) return -1;
        for (int i = 0; i < rv.getChildCount(); i++) if (visible(rv.getChildAt(i))) return i;
        return -1;
    }

    public int m() {
        int n = 0;
        if (rv != null) for (int i = 0; i < rv.getChildCount(); i++) if (visible(rv.getChildAt(i))) n++;
        return n;
    }

    public int r() {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
