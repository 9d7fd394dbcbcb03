// Stand-in for Retrofit 2 retrofit2.Retrofit (shrunk name): one small proxy engine on the c.v (okhttp3) client that
// reads the e.c.* and retrofit2.http.* annotations, converts JSON with e.b.a.a_2 and asks the call-adapter
// factories in order, per method on its first call.
package e;

import c.v;
import c.z;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class l {
    private final HttpUrl baseUrl;
    private final v client;
    private final List<c_2.a_2> adapterFactories;
    private final e.b.a.a_2 converter;
    private final Map<Method, ServiceMethod> methods = new ConcurrentHashMap<>();

    l(HttpUrl baseUrl, v client, List<c_2.a_2> adapterFactories, e.b.a.a_2 converter) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.adapterFactories = adapterFactories;
        this.converter = converter;
    }

    /** create(service) */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            ServiceMethod sm = methods.computeIfAbsent(method, ServiceMethod::new);
            return sm.adapter.a(new OkCall<>(sm, args == null ? new Object[0] : args));
        });
    }

    /** responseBodyConverter(type, annotations) */
    @SuppressWarnings("unchecked")
    public <T> Converter<T> a(Type type, Annotation[] annotations) {
        // The body is handed over unread, whereas Retrofit's built-in converter buffers a
        // ResponseBody fully into memory and closes the original unless the method carries
        // @Streaming.
        if (type == ResponseBody.class) return body -> (T) body;
        if (type == Void.class) return body -> { body.close(); return null; };
        if (converter == null) throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
        return converter.response(type);
    }

    private static String value(Annotation a) {
        for (String name : new String[]{"a", "value"}) {
            try {
                return (String) a.annotationType().getMethod(name).invoke(a);
            } catch (NoSuchMethodException e) {
                // the other element name, or none (Body, Url, Multipart)
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static String kind(Annotation a) {
        switch (a.annotationType().getName()) {
            case "e.c.f_2": case "e.c.GET": case "retrofit2.http.GET": return "GET";
            case "e.c.o": case "e.c.POST": case "retrofit2.http.POST": return "POST";
            case "e.c.p": case "retrofit2.http.PUT": return "PUT";
            case "e.c.b_2": case "retrofit2.http.DELETE": return "DELETE";
            case "e.c.l": return "Multipart";
            case "e.c.i": case "e.c.Header": case "retrofit2.http.Header": return "Header";
            case "e.c.s": case "e.c.Path": case "retrofit2.http.Path": return "Path";
            case "e.c.t": case "e.c.Query": case "retrofit2.http.Query": return "Query";
            case "e.c.q": return "Part";
            case "e.c.a_2": case "e.c.Body": case "retrofit2.http.Body": return "Body";
            case "retrofit2.http.Url": return "Url";
            default: return null;
        }
    }

    private final class ServiceMethod {
        final Method method;
        String httpMethod;
        String relativeUrl;
        boolean multipart;
        final String[] kinds;
        final String[] names;
        final c_2<Object> adapter;
        final Converter<?> responseConverter;

        @SuppressWarnings("unchecked")
        ServiceMethod(Method method) {
            this.method = method;
            for (Annotation a : method.getAnnotations()) {
                String k = kind(a);
                if ("Multipart".equals(k)) multipart = true;
                else if (k != null) {
                    // When a method carries more than one HTTP method annotation, one of them
                    // silently wins here, unlike Retrofit, which throws for a second one;
                    // @Multipart is likewise not checked against a method without a body.
                    httpMethod = k;
                    relativeUrl = value(a);
                }
            }
            if (httpMethod == null) throw new IllegalArgumentException("HTTP method annotation is required on " + method);
            Annotation[][] params = method.getParameterAnnotations();
            kinds = new String[params.length];
            names = new String[params.length];
            for (int p = 0; p < params.length; p++) {
                for (Annotation a : params[p]) {
                    String k = kind(a);
                    if (k != null) {
                        // A second Retrofit annotation on the same parameter replaces the first
                        // here, where Retrofit throws that only one is allowed.
                        kinds[p] = k;
                        names[p] = value(a);
                    }
                }
                if (kinds[p] == null) throw new IllegalArgumentException("No Retrofit annotation found on parameter " + (p + 1) + " of " + method);
            }
            Type returnType = method.getGenericReturnType();
            c_2<?> found = null;
            for (c_2.a_2 factory : adapterFactories) {
                found = factory.a(returnType, method.getAnnotations(), l.this);
                if (found != null) break;
            }
            if (found == null && method.getReturnType().isAssignableFrom(OkCall.class)) {
                Type t = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                found = new c_2<Object>() {
                    public Type a() { return t; }
                    public <R> Object a(b_2<R> call) { return call; }
                };
            }
            if (found == null) throw new IllegalArgumentException("Could not locate call adapter for " + returnType);
            adapter = (c_2<Object>) found;
            responseConverter = l.this.a(adapter.a(), method.getAnnotations());
        }

        Request request(Object[] args) {
            String rel = relativeUrl;
            HttpUrl url = null;
            for (int p = 0; p < args.length; p++) {
                if ("Path".equals(kinds[p])) {
                    if (args[p] == null) throw new IllegalArgumentException("Path parameter \"" + names[p] + "\" value must not be null.");
                    // The name is not checked against the URL, and Retrofit throws when the
                    // relative URL has no matching {name}; URLEncoder also escapes characters such
                    // as ':' and '@' that Retrofit's path encoding leaves as they are.
                    rel = rel.replace("{" + names[p] + "}",
                            URLEncoder.encode(String.valueOf(args[p]), StandardCharsets.UTF_8).replace("+", "%20"));
                } else if ("Url".equals(kinds[p])) {
                    url = baseUrl.resolve(String.valueOf(args[p]));
                }
            }
            if (url == null) url = baseUrl.resolve(rel);
            if (url == null) throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + rel);
            HttpUrl.Builder urlBuilder = url.newBuilder();
            Request.Builder builder = new Request.Builder();
            RequestBody body = null;
            MultipartBody.Builder parts = multipart ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
            for (int p = 0; p < args.length; p++) {
                Object arg = args[p];
                if (arg == null && !"Body".equals(kinds[p])) continue;
                switch (kinds[p]) {
                    case "Header":
                        builder.addHeader(names[p], String.valueOf(arg));
                        break;
                    case "Query":
                        for (Object each : each(arg)) if (each != null) urlBuilder.addQueryParameter(names[p], String.valueOf(each));
                        break;
                    case "Body":
                        if (arg == null) throw new IllegalArgumentException("Body parameter value must not be null.");
                        body = toBody(arg, method.getGenericParameterTypes()[p]);
                        break;
                    case "Part":
                        if (parts != null) parts.addPart(Headers.of("Content-Disposition", "form-data; name=\"" + names[p] + "\"",
                                "Content-Transfer-Encoding", "binary"), toBody(arg, method.getGenericParameterTypes()[p]));
                        break;
                    default:
                }
            }
            if (parts != null) body = parts.build();
            if (body == null && ("POST".equals(httpMethod) || "PUT".equals(httpMethod))) body = RequestBody.create(null, new byte[0]);
            return builder.url(urlBuilder.build()).method(httpMethod, body).build();
        }

        private RequestBody toBody(Object arg, Type type) {
            if (arg instanceof z) return ((z) arg).raw;
            if (arg instanceof RequestBody) return (RequestBody) arg;
            if (converter == null) throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
            return converter.request(arg, type);
        }

        private Iterable<?> each(Object arg) {
            if (arg instanceof Iterable) return (Iterable<?>) arg;
            List<Object> list = new ArrayList<>();
            if (arg.getClass().isArray()) for (int i = 0; i < Array.getLength(arg); i++) list.add(Array.get(arg, i));
            else list.add(arg);
            return list;
        }
    }

    /** The call handed to the adapters: each a() sends the request afresh. */
    private final class OkCall<T> implements retrofit2.Call<T> {
        private final ServiceMethod sm;
        private final Object[] args;

        OkCall(ServiceMethod sm, Object[] args) {
            this.sm = sm;
            this.args = args;
        }

        @Override
        @SuppressWarnings("unchecked")
        public k<T> a() throws IOException {
            Response raw = client.raw.newCall(sm.request(args)).execute();
            ResponseBody body = raw.body();
            int code = raw.code();
            if (code < 200 || code >= 300) {
                try (ResponseBody b = body) {
                    return new k<>(raw, null, ResponseBody.create(b.contentType(), b.bytes()));
                }
            }
            if (code == 204 || code == 205) {
                body.close();
                return new k<>(raw, null, null);
            }
            return new k<>(raw, (T) sm.responseConverter.a(body), null);
        }
    }

    /** retrofit2.Retrofit.Builder */
    public static final class a_2 {
        private HttpUrl baseUrl;
        private v client;
        private final List<c_2.a_2> adapterFactories = new ArrayList<>();
        private e.b.a.a_2 converter;

        /** baseUrl */
        public a_2 a(String baseUrl) {
            // The path is not checked for a trailing '/', unlike Retrofit's Builder, which throws
            // IllegalArgumentException for a base URL that does not end in '/'.
            this.baseUrl = HttpUrl.get(baseUrl);
            return this;
        }

        /** client */
        public a_2 a(v client) {
            this.client = client;
            return this;
        }

        /** addCallAdapterFactory */
        public a_2 a(c_2.a_2 factory) {
            adapterFactories.add(factory);
            return this;
        }

        /** addConverterFactory */
        public a_2 a(e.b.a.a_2 factory) {
            // Each call replaces the previous factory, unlike Retrofit's Builder, which keeps
            // every converter factory and asks them in order.
            converter = factory;
            return this;
        }

        /** build */
        public l a() {
            if (baseUrl == null) throw new IllegalStateException("Base URL required.");
            return new l(baseUrl, client != null ? client : new v.a_2().a(), new ArrayList<>(adapterFactories), converter);
        }
    }
}
