// Stands in for the support library's FragmentPagerAdapter (shortened name): pages are fragments added to the
// wrapped framework manager into the ViewPager (its id is the container); the current page gets the visible hint.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds or reattaches page fragments under the tag android:switcher:<container id>:<position> in
 * one pending framework transaction, which finishUpdate commits allowing state loss; getItem and
 * getCount return null and 0 here instead of being abstract as in the library.
 */
public class v extends PagerAdapter {
    private final android.app.FragmentManager fm;
    private android.app.FragmentTransaction tx;
    private Fragment primary;

    public v(r manager) { fm = manager.fm; }

    public Fragment a(int position) { return getItem(position); }
    public int c() { return getCount(); }
    public CharSequence b(int position) { return getPageTitle(position); }

    public Fragment getItem(int position) { return null; }
    public int getCount() { return 0; }
    public CharSequence getPageTitle(int position) { return null; }

    public Object a(ViewGroup container, int position) {
        if (tx == null) tx = fm.beginTransaction();
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.Fragment f = fm.findFragmentByTag(tag);
        if (f != null) {
            tx.attach(f);
        } else {
            f = a(position);
            tx.add(container.getId(), f, tag);
        }
        if (f != primary) {
            f.setMenuVisibility(false);
            f.setUserVisibleHint(false);
        }
        return f;
    }

    public void a(ViewGroup container, int position, Object object) {
        if (tx == null) tx = fm.beginTransaction();
        remove(tx, (android.app.Fragment) object);
    }

    void remove(android.app.FragmentTransaction t, android.app.Fragment f) { t.detach(f); }

    @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment f = (Fragment) object;
        if (f == primary) return;
        if (primary != null) {
            primary.setMenuVisibility(false);
            primary.setUserVisibleHint(false);
        }
        if (f != null) {
            f.setMenuVisibility(true);
            f.setUserVisibleHint(true);
        }
        primary = f;
    }

    @Override public void finishUpdate(ViewGroup container) {
        if (tx != null) {
            tx.commitAllowingStateLoss();
            tx = null;
        }
    }

    @Override public View viewOf(Object object) { return ((android.app.Fragment) object).getView(); }
}
