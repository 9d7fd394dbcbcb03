// Stand-in for RxJava 1 rx.functions.Action1, joined to its shrunk name f.c.b_2.
package rx.functions;

public interface Action1<T> extends f.c.b_2<T> {
}
