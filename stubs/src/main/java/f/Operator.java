// Stand-in for RxJava 1 rx.Observable.Operator (its shrunk name is never written by the app): wraps an engine operator.
package f;

public abstract class Operator<R, T> {
    final rx1.internal.rx.Observable.Operator<? extends R, ? super T> engine;

    protected Operator(rx1.internal.rx.Observable.Operator<? extends R, ? super T> engine) {
        this.engine = engine;
    }
}
