// Stand-in for RxJava 1 rx.functions.Action1 (shrunk name).
package f.c;

public interface b_2<T> {
    void call(T t);
}
