// Stand-in for RxJava 1 rx.schedulers.Schedulers as the app calls it (shrunk member b() = io()).
package rx.schedulers;

import f.Scheduler;

public final class Schedulers {
    public static Scheduler b() {
        return f.g.a_2.b();
    }
}
