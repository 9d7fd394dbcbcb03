// Stand-in for RxAndroid 1 rx.android.schedulers.AndroidSchedulers: the main Looper scheduler.
package rx.android.schedulers;

import f.Scheduler;

public final class AndroidSchedulers {
    public static Scheduler mainThread() {
        return f.a.b.a_2.a();
    }
}
