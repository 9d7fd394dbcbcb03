// Stands in for the support library's ActionBar (shortened name), wrapping android.app.ActionBar.
package android.support.v7.a;

import android.app.ActionBar;

/**
 * Forwards each call to the wrapped framework ActionBar.
 */
public class a_2 {
    final ActionBar bar;

    a_2(ActionBar bar) { this.bar = bar; }

    public void a(CharSequence title) { bar.setTitle(title); }
    public void a(int titleRes) { bar.setTitle(titleRes); }
    public void a(boolean enabled) { bar.setHomeButtonEnabled(enabled); }
    public void b(boolean showHomeAsUp) { bar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
    public void c(boolean showHome) { bar.setDisplayShowHomeEnabled(showHome); }
    public void a() { bar.show(); }
}
