// Stand-in for RxJava 1 rx.functions.Func3 (shrunk name).
package f.c;

public interface g<T1, T2, T3, R> {
    R a(T1 t1, T2 t2, T3 t3);
}
