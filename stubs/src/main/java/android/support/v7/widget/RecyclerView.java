// Stands in for the support library's RecyclerView: binds a holder for every adapter item (holders are reused by
// position and view type when the data changes, and every row is attached again, telling the adapter's attach
// hook, as the library does), stacks them vertically with the decorations' offsets, scrolls
// (touch, scrollBy, a(int)) and tells the scroll listeners, also with (0, 0) after a layout that changed the
// visible range, as the library does.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private Adapter adapter;
    private LayoutManager layout;
    private final List<g> decorations = new ArrayList<>();
    private final List<k> listeners = new ArrayList<>();
    private List<ViewHolder> holders = new ArrayList<>();
    private boolean dirty;
    private int contentHeight, pendingPosition = -1;
    private String range = "";
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) adapter.views.remove(this);
        adapter = a;
        if (a != null) a.views.add(this);
        removeAllViews();
        holders = new ArrayList<>();
        dataChanged();
    }

    public Adapter getAdapter() { return adapter; }

    public void setLayoutManager(LayoutManager manager) {
        layout = manager;
        if (manager != null) manager.rv = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() { return layout; }

    public void a(g decoration) { addItemDecoration(decoration); }

    public void addItemDecoration(g decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void a(k listener) { listeners.add(listener); }

    public void a(int position) {
        pendingPosition = position;
        requestLayout();
    }

    /**
     * Since every item is bound, this finds a holder for any position below the item count once a
     * measure has synced. The library gives null for positions that are not currently laid out.
     */
    public ViewHolder c(int position) {
        for (ViewHolder h : holders) if (h.position == position) return h;
        return null;
    }

    void dataChanged() {
        dirty = true;
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private void sync() {
        dirty = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        List<ViewHolder> old = holders;
        ViewHolder[] next = new ViewHolder[count];
        int[] types = new int[count];
        for (int p = 0; p < count; p++) {
            types[p] = adapter.getItemViewType(p);
            if (p < old.size() && old.get(p).type == types[p]) next[p] = old.get(p);
        }
        List<ViewHolder> spare = new ArrayList<>(old);
        for (ViewHolder vh : next) spare.remove(vh);
        removeAllViewsInLayout();
        holders = new ArrayList<>();
        for (int p = 0; p < count; p++) {
            ViewHolder vh = next[p];
            for (Iterator<ViewHolder> it = spare.iterator(); vh == null && it.hasNext(); ) {
                ViewHolder s = it.next();
                if (s.type == types[p]) {
                    vh = s;
                    it.remove();
                }
            }
            if (vh == null) {
                vh = adapter.onCreateViewHolder(this, types[p]);
                vh.type = types[p];
            }
            vh.position = p;
            adapter.onBindViewHolder(vh, p);
            ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();
            addViewInLayout(vh.itemView, -1, lp instanceof h ? lp : lp == null ? generateDefaultLayoutParams() : generateLayoutParams(lp), true);
            holders.add(vh);
            if (isAttachedToWindow()) adapter.b(vh);
        }
        for (ViewHolder vh : spare) vh.position = -1;
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null) for (ViewHolder h : holders) adapter.b(h);
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) {
        if (dirty) sync();
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int y = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            h lp = (h) child.getLayoutParams();
            lp.insets.setEmpty();
            Rect r = new Rect();
            for (g d : decorations) {
                r.setEmpty();
                d.a(r, child);
                lp.insets.left += r.left;
                lp.insets.top += r.top;
                lp.insets.right += r.right;
                lp.insets.bottom += r.bottom;
            }
            int usedW = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + lp.insets.left + lp.insets.right;
            child.measure(getChildMeasureSpec(childWidthSpec, usedW, lp.width),
                    getChildMeasureSpec(childHeightSpec, lp.topMargin + lp.bottomMargin, lp.height));
            y += lp.insets.top + lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin + lp.insets.bottom;
        }
        contentHeight = y;
        int height = MeasureSpec.getSize(heightSpec);
        switch (MeasureSpec.getMode(heightSpec)) {
            case MeasureSpec.AT_MOST: height = Math.min(height, Math.max(y, getSuggestedMinimumHeight())); break;
            case MeasureSpec.UNSPECIFIED: height = Math.max(y, getSuggestedMinimumHeight()); break;
        }
        setMeasuredDimension(width, height);
    }

    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            h lp = (h) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin + lp.insets.left;
            int top = y + lp.insets.top + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            y = top + child.getMeasuredHeight() + lp.bottomMargin + lp.insets.bottom;
        }
        if (pendingPosition >= 0 && pendingPosition < getChildCount()) {
            View child = getChildAt(pendingPosition);
            h lp = (h) child.getLayoutParams();
            pendingPosition = -1;
            scrollTo(0, child.getTop() - lp.topMargin - lp.insets.top - getPaddingTop());
        } else {
            scrollTo(0, getScrollY());
        }
        LinearLayoutManager lm = layout instanceof LinearLayoutManager ? (LinearLayoutManager) layout : null;
        String now = lm == null ? "" : lm.j() + ":" + lm.m() + ":" + lm.r();
        if (!now.equals(range)) {
            range = now;
            dispatchScrolled(0, 0);
        }
    }

    /**
     * The library's RecyclerView ignores scrollTo and only logs a warning, but this stub honours
     * it and clamps y between 0 and contentHeight minus the view height. With content 1000 and
     * height 400, a request for 900 lands at 600. When the content is shorter than the view, that
     * bound is negative and the result is 0.
     */
    @Override public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        dispatchScrolled(l - oldl, t - oldt);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (k listener : new ArrayList<>(listeners)) listener.a(this, dx, dy);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (g d : decorations) d.a(canvas, this);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragging;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /**
     * Drag only: the library flings on release using the touch velocity, while here ACTION_UP or
     * ACTION_CANCEL just ends the drag, so scrolling stops with the finger. A move becomes a drag
     * only past the touch slop, and after that each move scrolls by the finger's delta since the
     * last event.
     */
    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - lastY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) dragging = true;
                if (dragging) {
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
        }
    }

    @Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new h(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT); }
    @Override public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) { return new h(getContext(), attrs); }
    @Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return p instanceof MarginLayoutParams ? new h((MarginLayoutParams) p) : new h(p); }
    @Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof h; }

    public static class h extends MarginLayoutParams {
        final Rect insets = new Rect();

        public h(Context c, AttributeSet attrs) { super(c, attrs); }
        public h(int width, int height) { super(width, height); }
        public h(MarginLayoutParams source) { super(source); }
        public h(ViewGroup.LayoutParams source) { super(source); }
    }

    public abstract static class t {
        public final View a;
        int position = -1, type;

        t(View itemView) { a = itemView; }
    }

    public abstract static class ViewHolder extends t {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        public final int d() { return position; }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> views = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public int getItemViewType(int position) { return 0; }
        public void b(t holder) { }

        public final void notifyDataSetChanged() { for (RecyclerView v : views) v.dataChanged(); }
        public final void d() { notifyDataSetChanged(); }
        public final int a() { return getItemCount(); }
    }

    public abstract static class LayoutManager {
        RecyclerView rv;
    }

    public abstract static class g {
        public void a(Canvas canvas, RecyclerView parent) { }
        public void a(Rect outRect) { outRect.setEmpty(); }
        public void a(Rect outRect, View view) { a(outRect); }
    }

    public abstract static class k {
        public void a(RecyclerView recyclerView, int dx, int dy) { }
    }

    public abstract static class OnScrollListener extends k {
        @Override public void a(RecyclerView recyclerView, int dx, int dy) { onScrolled(recyclerView, dx, dy); }
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }
    }
}
