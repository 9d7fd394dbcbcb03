// Stands in for the support library's PagerAdapter: the base ViewPager.setAdapter takes (the code never names it).
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int c();
    public CharSequence b(int position) { return null; }
    public abstract Object a(ViewGroup container, int position);
    public abstract void a(ViewGroup container, int position, Object object);
    public void setPrimaryItem(ViewGroup container, int position, Object object) { }
    public void finishUpdate(ViewGroup container) { }
    public abstract View viewOf(Object object);
}
