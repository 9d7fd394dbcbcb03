// Stand-in for RxJava 1 rx.Observable (shrunk name). Hands every operator on to the relocated rxjava 1.3.8;
// every instance made here is an rx.Observable.
package f;

import f.c.a_2;
import f.c.b_2;
import f.c.d_2;
import f.c.e_2;
import f.c.f_2;
import f.c.g;
import f.c.h;

import java.util.concurrent.TimeUnit;

import rx1.internal.rx.Observable;
import rx1.internal.rx.Subscription;

public abstract class c_2<T> {
    public final Observable<T> engine;

    protected c_2(Observable<T> engine) {
        this.engine = engine;
    }

    static <T> rx.Observable<T> of(Observable<T> o) {
        return new rx.Observable<>(o);
    }

    static j of(Subscription s) {
        return new j() {
            public boolean b() { return s.isUnsubscribed(); }
            public void d_() { s.unsubscribe(); }
        };
    }

    @SuppressWarnings("unchecked")
    static <T> Observable<T> engine(c_2<? extends T> o) {
        return (Observable<T>) o.engine;
    }

    /** just (null allowed) */
    public static <T> c_2<T> b(T t) {
        return of(Observable.just(t));
    }

    /** error */
    public static <T> c_2<T> b(Throwable e) {
        return of(Observable.error(e));
    }

    /** defer */
    public static <T> c_2<T> a(d_2<? extends c_2<? extends T>> factory) {
        return of(Observable.defer(() -> engine(factory.call())));
    }

    /** from(Iterable) */
    public static <T> c_2<T> a(Iterable<? extends T> items) {
        return of(Observable.from(items));
    }

    /** zip */
    public static <T1, T2, R> c_2<R> a(c_2<? extends T1> o1, c_2<? extends T2> o2, f_2<? super T1, ? super T2, ? extends R> fn) {
        return of(Observable.zip(o1.engine, o2.engine, fn::a));
    }

    /** zip */
    public static <T1, T2, T3, R> c_2<R> a(c_2<? extends T1> o1, c_2<? extends T2> o2, c_2<? extends T3> o3, g<? super T1, ? super T2, ? super T3, ? extends R> fn) {
        return of(Observable.zip(o1.engine, o2.engine, o3.engine, fn::a));
    }

    /** zip */
    public static <T1, T2, T3, T4, R> c_2<R> a(c_2<? extends T1> o1, c_2<? extends T2> o2, c_2<? extends T3> o3, c_2<? extends T4> o4,
                                               h<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> fn) {
        return of(Observable.zip(o1.engine, o2.engine, o3.engine, o4.engine, fn::a));
    }

    /** subscribe(Subscriber, Observable) */
    public static <T> j a(i_2<? super T> subscriber, c_2<T> observable) {
        return of(engine(observable).subscribe(subscriber.engine));
    }

    /** observeOn */
    public c_2<T> a(Scheduler scheduler) {
        return of(engine.observeOn(scheduler.engine));
    }

    /** subscribeOn */
    public c_2<T> b(Scheduler scheduler) {
        return of(engine.subscribeOn(scheduler.engine));
    }

    /** unsubscribeOn */
    public c_2<T> c(Scheduler scheduler) {
        return of(engine.unsubscribeOn(scheduler.engine));
    }

    /** flatMap */
    public <R> c_2<R> b(e_2<? super T, ? extends c_2<? extends R>> fn) {
        return of(engine.flatMap(t -> engine(fn.a(t))));
    }

    /** map */
    public <R> c_2<R> c(e_2<? super T, ? extends R> fn) {
        return of(engine.map(fn::a));
    }

    /** filter */
    public c_2<T> a(e_2<? super T, Boolean> fn) {
        return of(engine.filter(fn::a));
    }

    /** doOnNext */
    public c_2<T> b(b_2<? super T> action) {
        return of(engine.doOnNext(action::call));
    }

    /** doOnError (raw parameter: a raw handler must not erase the chain's item type) */
    public c_2<T> a(b_2 action) {
        return of(engine.doOnError(action::call));
    }

    /** doOnCompleted */
    public c_2<T> a(a_2 action) {
        return of(engine.doOnCompleted(action::a));
    }

    /** doOnSubscribe */
    public c_2<T> b(a_2 action) {
        return of(engine.doOnSubscribe(action::a));
    }

    /** debounce */
    public c_2<T> a(long timeout, TimeUnit unit) {
        return of(engine.debounce(timeout, unit));
    }

    /** lift */
    public <R> c_2<R> a(Operator<? extends R, ? super T> operator) {
        return of(engine.lift(operator.engine));
    }

    /** asObservable (same-type, no-arg operator) */
    public c_2<T> d() {
        return of(engine.asObservable());
    }

    /** subscribe() */
    public j e() {
        return of(engine.subscribe());
    }

    /** subscribe(onNext) */
    public j c(b_2<? super T> onNext) {
        // A null onNext throws NullPointerException here, when the method reference is bound,
        // where RxJava 1 throws IllegalArgumentException.
        return of(engine.subscribe(onNext::call));
    }

    /** subscribe(Observer) */
    public j a(f.d_2<? super T> observer) {
        // An observer that is itself an i_2 is still wrapped here, so its own engine subscriber is
        // never subscribed and its b() and d_() neither track nor end this subscription; RxJava 1
        // instead subscribes such an observer directly as a Subscriber.
        return of(engine.subscribe(new rx1.internal.rx.Observer<T>() {
            @Override public void onCompleted() { observer.K_(); }
            @Override public void onError(Throwable e) { observer.a(e); }
            @Override public void onNext(T t) { observer.a(t); }
        }));
    }
}
