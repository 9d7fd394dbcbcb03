// Stand-in for OkHttp 3 okhttp3.Request (shrunk name), wrapping the okhttp3 request.
package c;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class y {
    public final Request raw;

    public y(Request raw) {
        this.raw = raw;
    }

    /** url() */
    public HttpUrl a() {
        return raw.url();
    }

    /** header(name) */
    public String a(String name) {
        return raw.header(name);
    }

    /** newBuilder() */
    public a_2 b() {
        return new a_2(raw.newBuilder());
    }

    /** okhttp3.Request.Builder */
    public static final class a_2 {
        private final Request.Builder raw;

        /**
         * No public constructor here, unlike OkHttp, whose Request.Builder can be made with new.
         */
        a_2(Request.Builder raw) {
            this.raw = raw;
        }

        /** header(name, value) */
        public a_2 a(String name, String value) {
            raw.header(name, value);
            return this;
        }

        /** build() */
        public y a() {
            return new y(raw.build());
        }
    }
}
