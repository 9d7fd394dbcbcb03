// Stands in for the support library's AppCompatActivity (shortened name), on android.app.Activity; the support
// action bar is the framework one set from a Toolbar (the app theme is a framework NoActionBar theme).
package android.support.v7.a;

import android.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class f_2 extends AppCompatActivity {
    private a_2 actionBar;

    public void a(Toolbar toolbar) { setActionBar(toolbar); }

    public a_2 e() {
        ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (actionBar == null || actionBar.bar != bar) actionBar = new a_2(bar);
        return actionBar;
    }
}
