// Stands in for Fabric's io.fabric.sdk.android.Fabric (shortened names): takes the kits and sends nothing.
package b.a.a.a;

import android.content.Context;

public class c_2 {
    private static c_2 singleton;

    /** with */
    public static synchronized c_2 a(Context context, Object... kits) {
        if (singleton == null) {
            singleton = new c_2();
        }
        return singleton;
    }
}
