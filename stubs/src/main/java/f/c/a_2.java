// Stand-in for RxJava 1 rx.functions.Action0 (shrunk name).
package f.c;

public interface a_2 {
    void a();
}
