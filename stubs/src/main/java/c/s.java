// Stand-in for OkHttp 3 okhttp3.Interceptor (shrunk name).
package c;

import java.io.IOException;

import okhttp3.Interceptor;

public interface s {
    aa a(a_2 chain) throws IOException;

    /** okhttp3.Interceptor.Chain */
    final class a_2 {
        private final Interceptor.Chain raw;

        public a_2(Interceptor.Chain raw) {
            this.raw = raw;
        }

        /** request() */
        public y a() {
            // A new wrapper each call, unlike OkHttp's single Request.
            return new y(raw.request());
        }

        /** proceed(request) */
        public aa a(y request) throws IOException {
            return new aa(raw.proceed(request.raw));
        }
    }
}
