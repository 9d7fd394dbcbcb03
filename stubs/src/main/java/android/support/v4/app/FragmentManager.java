// Stands in for the support library's FragmentManager (plain name); the same wrapper as r.
package android.support.v4.app;

import android.os.Bundle;

public class FragmentManager extends r {
    FragmentManager(android.app.FragmentManager fm) { super(fm); }

    public FragmentTransaction beginTransaction() { return a(); }
    public Fragment findFragmentByTag(String tag) { return a(tag); }
    public Fragment getFragment(Bundle bundle, String key) { return a(bundle, key); }
    public void putFragment(Bundle bundle, String key, Fragment fragment) { a(bundle, key, fragment); }
    public void popBackStack() { b(); }
}
