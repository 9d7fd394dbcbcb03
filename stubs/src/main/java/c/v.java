// Stand-in for OkHttp 3 okhttp3.OkHttpClient (shrunk name). With the setting api.host (system property,
// else environment API_HOST) every request goes to that scheme, host and port, keeping path and query.
package c;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public final class v {
    public final OkHttpClient raw;

    v(OkHttpClient raw) {
        this.raw = raw;
    }

    static HttpUrl apiHost() {
        String host = System.getProperty("api.host", System.getenv("API_HOST"));
        return host == null || host.isEmpty() ? null : HttpUrl.get(host);
    }

    /** okhttp3.OkHttpClient.Builder */
    public static final class a_2 {
        private final OkHttpClient.Builder raw = new OkHttpClient.Builder();

        /** protocols */
        public a_2 a(List<Protocol> protocols) {
            raw.protocols(protocols);
            return this;
        }

        /** connectTimeout (dropped value: 10) */
        public a_2 a(TimeUnit unit) {
            raw.connectTimeout(10, unit);
            return this;
        }

        /** readTimeout (dropped value: 10) */
        public a_2 b(TimeUnit unit) {
            raw.readTimeout(10, unit);
            return this;
        }

        /** addNetworkInterceptor */
        public a_2 a(s interceptor) {
            raw.addNetworkInterceptor(chain -> interceptor.a(new s.a_2(chain)).raw);
            return this;
        }

        /** authenticator */
        public a_2 a(b_2 authenticator) {
            raw.authenticator((route, response) -> {
                y retry = authenticator.a(new aa(response));
                return retry == null ? null : retry.raw;
            });
            return this;
        }

        /** cache */
        public a_2 a(c_2 cache) {
            raw.cache(cache.raw);
            return this;
        }

        /** build */
        public v a() {
            HttpUrl host = apiHost();
            if (host != null) {
                // Unlike real OkHttp, build changes the builder. The rewrite is put first among
                // the application interceptors, so it runs ahead of the cache and network
                // interceptors, and each further call to a() adds another copy.
                raw.interceptors().add(0, chain -> {
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(host.scheme()).host(host.host()).port(host.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                });
            }
            return new v(raw.build());
        }
    }
}
