// Stands in for the support library's Pair (shortened name); a and b hold the same values as first and second.
package android.support.v4.g;

public class h<F, S> extends android.support.v4.util.Pair<F, S> {
    public final F a;
    public final S b;

    public h(F first, S second) {
        super(first, second);
        a = first;
        b = second;
    }
}
