// Stands in for the support library's FragmentTransaction (shortened name), wrapping android.app.FragmentTransaction.
package android.support.v4.app;

/**
 * Forwards calls to the framework transaction; a() adds an unnamed back-stack entry.
 */
public class w {
    final android.app.FragmentTransaction t;

    w(android.app.FragmentTransaction t) { this.t = t; }

    public w a(int containerId, Fragment fragment, String tag) { t.add(containerId, fragment, tag); return this; }
    public w b(int containerId, Fragment fragment, String tag) { t.replace(containerId, fragment, tag); return this; }
    public w b(int containerId, Fragment fragment) { t.replace(containerId, fragment); return this; }
    public w a(Fragment fragment) { t.remove(fragment); return this; }
    public w a() { t.addToBackStack(null); return this; }
    public int b() { return t.commit(); }
}
