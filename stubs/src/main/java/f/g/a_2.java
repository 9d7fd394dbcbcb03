// Stand-in for RxJava 1 rx.schedulers.Schedulers (shrunk name).
package f.g;

import f.Scheduler;

public final class a_2 {
    /** computation() */
    public static Scheduler a() {
        return new Scheduler(rx1.internal.rx.schedulers.Schedulers.computation());
    }

    /** io() */
    public static Scheduler b() {
        return new Scheduler(rx1.internal.rx.schedulers.Schedulers.io());
    }
}
