// Stand-in for OkHttp 3 okhttp3.Response (shrunk name), wrapping the okhttp3 response.
package c;

import okhttp3.Response;

public final class aa {
    public final Response raw;

    public aa(Response raw) {
        this.raw = raw;
    }

    /** request() */
    public y a() {
        return new y(raw.request());
    }

    /** newBuilder() */
    public a_2 c() {
        return new a_2(raw.newBuilder());
    }

    /** okhttp3.Response.Builder */
    public static final class a_2 {
        private final Response.Builder raw;

        a_2(Response.Builder raw) {
            this.raw = raw;
        }

        /** header(name, value) */
        public a_2 a(String name, String value) {
            raw.header(name, value);
            return this;
        }

        /** build() */
        public aa a() {
            return new aa(raw.build());
        }
    }
}
