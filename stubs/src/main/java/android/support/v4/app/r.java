// Stands in for the support library's FragmentManager (shortened name), wrapping android.app.FragmentManager.
package android.support.v4.app;

import android.os.Bundle;

public class r {
    final android.app.FragmentManager fm;

    r(android.app.FragmentManager fm) { this.fm = fm; }

    public FragmentTransaction a() { return new FragmentTransaction(fm.beginTransaction()); }
    public Fragment a(int id) { return support(fm.findFragmentById(id)); }
    public Fragment a(String tag) { return support(fm.findFragmentByTag(tag)); }
    public Fragment a(Bundle bundle, String key) { return support(fm.getFragment(bundle, key)); }
    public void a(Bundle bundle, String key, Fragment fragment) { fm.putFragment(bundle, key, fragment); }
    public void b() { fm.popBackStack(); }
    public int d() { return fm.getBackStackEntryCount(); }

    static Fragment support(android.app.Fragment f) { return f instanceof Fragment ? (Fragment) f : null; }
}
