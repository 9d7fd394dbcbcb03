// Stand-in for RxJava 1 rx.subjects.PublishSubject (shrunk name), backed by the engine's PublishSubject.
package f.h;

import rx1.internal.rx.subjects.PublishSubject;

public final class a_2<T> extends b_2<T, T> {
    private final PublishSubject<T> subject;

    private a_2(PublishSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    /** create() */
    public static <T> a_2<T> f() {
        return new a_2<>(PublishSubject.<T>create());
    }

    @Override
    public void K_() {
        subject.onCompleted();
    }

    @Override
    public void a(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void a(T t) {
        subject.onNext(t);
    }
}
