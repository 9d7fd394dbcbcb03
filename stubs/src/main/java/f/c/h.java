// Stand-in for RxJava 1 rx.functions.Func4 (shrunk name).
package f.c;

public interface h<T1, T2, T3, T4, R> {
    R a(T1 t1, T2 t2, T3 t3, T4 t4);
}
