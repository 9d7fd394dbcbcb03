// Stand-in for RxJava 1 rx.functions.Action0, joined to its shrunk name f.c.a_2.
package rx.functions;

public interface Action0 extends f.c.a_2 {
    void call();

    @Override
    default void a() {
        call();
    }
}
