// Stand-in for RxJava 1 rx.Subscription (shrunk name).
package f;

public interface j {
    boolean b();

    void d_();
}
