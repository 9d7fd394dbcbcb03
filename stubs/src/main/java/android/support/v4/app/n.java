// Stands in for the support library's FragmentActivity (shortened name), on android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class n extends Activity {
    private FragmentManager manager;

    public FragmentManager d() {
        if (manager == null) manager = new FragmentManager(getFragmentManager());
        return manager;
    }

    public FragmentManager getSupportFragmentManager() { return d(); }
}
