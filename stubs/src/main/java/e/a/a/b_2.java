// Stand-in for Retrofit's retrofit2.adapter.rxjava.HttpException (shrunk name): a non-2xx response.
package e.a.a;

import e.k;

public final class b_2 extends Exception {
    private final transient k<?> response;

    public b_2(k<?> response) {
        super("HTTP " + response.b() + " " + response.c());
        this.response = response;
    }

    /** response() */
    public k<?> a() {
        return response;
    }
}
