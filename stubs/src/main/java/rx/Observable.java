// Stand-in for RxJava 1 rx.Observable as the app calls it (shrunk members): the one concrete Observable of
// the f.* stand-ins, wrapping an observable of the relocated rxjava 1.3.8.
package rx;

import f.Scheduler;
import f.c.b_2;
import f.c.e_2;
import f.c_2;

public class Observable<T> extends c_2<T> {
    public Observable(rx1.internal.rx.Observable<T> engine) {
        super(engine);
    }

    public static <T> Observable<T> just(T t) {
        return new Observable<>(rx1.internal.rx.Observable.just(t));
    }

    @Override
    public Observable<T> a(Scheduler scheduler) {
        return (Observable<T>) super.a(scheduler);
    }

    @Override
    public Observable<T> b(Scheduler scheduler) {
        return (Observable<T>) super.b(scheduler);
    }

    @Override
    public <R> Observable<R> b(e_2<? super T, ? extends c_2<? extends R>> fn) {
        return (Observable<R>) super.b(fn);
    }

    @Override
    public Observable<T> b(b_2<? super T> action) {
        return (Observable<T>) super.b(action);
    }
}
