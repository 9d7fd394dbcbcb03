// Stand-in for RxJava 1 rx.subjects.Subject (shrunk name).
package f.h;

import f.d_2;

public abstract class b_2<T, R> extends rx.Observable<R> implements d_2<T> {
    protected b_2(rx1.internal.rx.Observable<R> engine) {
        super(engine);
    }
}
