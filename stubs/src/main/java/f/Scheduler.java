// Stand-in for RxJava 1 rx.Scheduler (its shrunk name is never written by the app): wraps an engine scheduler.
package f;

public final class Scheduler {
    public final rx1.internal.rx.Scheduler engine;

    public Scheduler(rx1.internal.rx.Scheduler engine) {
        this.engine = engine;
    }
}
