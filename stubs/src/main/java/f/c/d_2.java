// Stand-in for RxJava 1 rx.functions.Func0 (shrunk name).
package f.c;

public interface d_2<R> {
    R call();
}
