// Stands in for the support library's FragmentTransaction (plain name); the same wrapper as w.
package android.support.v4.app;

public class FragmentTransaction extends w {
    FragmentTransaction(android.app.FragmentTransaction t) { super(t); }

    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) { b(containerId, fragment, tag); return this; }
    public int commit() { return b(); }
}
