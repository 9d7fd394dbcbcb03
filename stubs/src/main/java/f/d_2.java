// Stand-in for RxJava 1 rx.Observer (shrunk name).
package f;

public interface d_2<T> {
    void K_();

    void a(Throwable e);

    void a(T t);
}
