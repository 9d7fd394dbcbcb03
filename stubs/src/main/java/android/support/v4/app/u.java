// Stands in for the support library's FragmentStatePagerAdapter (shortened name): like v, but pages that leave
// the offscreen range are removed instead of detached.
package android.support.v4.app;

public abstract class u extends v {
    public u(r manager) { super(manager); }

    public abstract Fragment a(int position);
    public abstract int c();

    @Override void remove(android.app.FragmentTransaction t, android.app.Fragment f) { t.remove(f); }
}
