// Stand-in for RxJava 1 rx.internal.util.ActionSubscriber (shrunk name).
package f.d.d;

import f.c.b_2;
import f.i_2;

public final class a_2<T> extends i_2<T> {
    private final b_2<? super T> onNext;
    private final b_2<Throwable> onError;
    private final f.c.a_2 onCompleted;

    public a_2(b_2<? super T> onNext, b_2<Throwable> onError, f.c.a_2 onCompleted) {
        this.onNext = onNext;
        this.onError = onError;
        this.onCompleted = onCompleted;
    }

    @Override
    public void K_() {
        onCompleted.a();
    }

    @Override
    public void a(Throwable e) {
        onError.call(e);
    }

    @Override
    public void a(T t) {
        onNext.call(t);
    }
}
