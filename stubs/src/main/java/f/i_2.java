// Stand-in for RxJava 1 rx.Subscriber (shrunk name); one engine subscriber per instance, as in RxJava.
package f;

public abstract class i_2<T> implements d_2<T>, j {
    final rx1.internal.rx.Subscriber<T> engine = new rx1.internal.rx.Subscriber<T>() {
        @Override public void onCompleted() { K_(); }
        @Override public void onError(Throwable e) { i_2.this.a(e); }
        @Override public void onNext(T t) { i_2.this.a(t); }
    };

    @Override
    public boolean b() {
        return engine.isUnsubscribed();
    }

    @Override
    public void d_() {
        engine.unsubscribe();
    }
}
