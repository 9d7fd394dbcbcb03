// Stands in for the support library's MultiDexApplication (shortened name); one dex needs nothing more.
package android.support.b;

import android.app.Application;

public class b_2 extends Application {
}
