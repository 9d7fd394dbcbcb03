// Stand-in for RxJava 1 rx.functions.Func2 (shrunk name).
package f.c;

public interface f_2<T1, T2, R> {
    R a(T1 t1, T2 t2);
}
