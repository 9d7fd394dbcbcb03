// Stand-in for RxJava 1 rx.internal.operators.OperatorOnErrorResumeNextViaFunction (shrunk name).
package f.d.a;

import f.Operator;
import f.c.e_2;
import f.c_2;

import rx1.internal.rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

public final class r<T> extends Operator<T, T> {
    public r(e_2<Throwable, ? extends c_2<? extends T>> resume) {
        super(new OperatorOnErrorResumeNextViaFunction<T>(t -> resume.a(t).engine));
    }
}
