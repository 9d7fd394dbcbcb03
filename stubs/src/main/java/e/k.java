// Stand-in for Retrofit 2 retrofit2.Response (shrunk name).
package e;

import c.aa;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class k<T> {
    private final Response raw;
    private final T body;
    private final ResponseBody errorBody;

    k(Response raw, T body, ResponseBody errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    /** raw() */
    public aa a() {
        // A new aa is made on each call; Retrofit's raw() returns the one stored response.
        return new aa(raw);
    }

    /** code() */
    public int b() {
        return raw.code();
    }

    /** message() */
    public String c() {
        return raw.message();
    }

    /** body() */
    public T d() {
        return body;
    }

    /** errorBody() */
    public ResponseBody e() {
        return errorBody;
    }
}
