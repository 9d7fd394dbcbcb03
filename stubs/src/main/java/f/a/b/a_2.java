// Stand-in for RxAndroid rx.android.schedulers.AndroidSchedulers (shrunk name): main Looper scheduler.
package f.a.b;

import android.os.Handler;
import android.os.Looper;

import f.Scheduler;

public final class a_2 {
    private static final Scheduler MAIN = new Scheduler(rx1.internal.rx.schedulers.Schedulers.from(
            r -> new Handler(Looper.getMainLooper()).post(r)));

    /** mainThread() */
    public static Scheduler a() {
        return MAIN;
    }
}
