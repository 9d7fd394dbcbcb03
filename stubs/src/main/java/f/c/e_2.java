// Stand-in for RxJava 1 rx.functions.Func1 (shrunk name).
package f.c;

public interface e_2<T, R> {
    R a(T t);
}
