/*
 * Builds service objects for a given interface and base URL in four core variants, which differ in
 * whether an AuthInterceptor and the shared sharedCache object are added to the client. Each
 * variant starts from newRetrofitBuilder, which adds ErrorHandlingAdapterFactory, the result of
 * e.b.a.a_2.a() and the base URL. It then plugs in a client built from newClientBuilder. The
 * cached variants also add a CacheControlInterceptor and one object shared by the whole process,
 * kept on a "responses" folder in the app cache directory. The auth variants pass a callback that
 * stores each new token pair in ShopperPreferences.
 */
package com.elrovan.model.client.factory;

import android.content.Context;

import c.c_2;
import c.v;

import com.elrovan.model.client.AuthInterceptor;
import com.elrovan.model.client.errors.ErrorHandlingAdapterFactory;
import com.elrovan.model.client.utils.PairCallback;
import com.elrovan.model.data.ShopperPreferences;

import e.l;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.Protocol;

public class ApiFactory {

    /**
     * Created once, on the first cached call, and reused by every later one, so its folder comes
     * from that first caller's context.
     */
    private static c_2 sharedCache;

    public static <T> T create(Class<T> serviceClass, String baseUrl) {
        return newRetrofitBuilder(baseUrl)
                .a(newClientBuilder().a())
                .a().a(serviceClass);
    }

    public static <T> T createWithContext(Class<T> serviceClass, String baseUrl, Context context) {

        l.a_2 retrofitBuilder = newRetrofitBuilder(baseUrl);

        PairCallback callback = createCallback(context);
        v.a_2 clientBuilder = newClientBuilder();
        // The interceptor gets the context exactly as passed here, while createWithCache passes
        // the application context instead.
        clientBuilder.a(AuthInterceptor.getInstance(context, callback));

        return retrofitBuilder
                .a(clientBuilder.a())
                .a().a(serviceClass);
    }

    public static <T> T createWithCache(Context context, Class<T> serviceClass, String baseUrl, int maxValidSeconds) {

        l.a_2 retrofitBuilder = newRetrofitBuilder(baseUrl);

        PairCallback callback = createCallback(context);
        v.a_2 clientBuilder = newCachedClientBuilder(context, maxValidSeconds);

        clientBuilder.a(AuthInterceptor.getInstance(context.getApplicationContext(), callback));

        return retrofitBuilder
                .a(clientBuilder.a())
                .a().a(serviceClass);
    }

    public static <T> T createCached(Context context, Class<T> serviceClass, String baseUrl, int maxValidSeconds) {

        l.a_2 retrofitBuilder = newRetrofitBuilder(baseUrl);

        return retrofitBuilder
                .a(newCachedClientBuilder(context, maxValidSeconds).a())
                .a().a(serviceClass);
    }

    /** The names the callers use: create(Class,String,Context) is createWithContext, create(Context,Class,String,int) and createApi are createWithCache, createForDictionaries is createCached. */
    public static <T> T create(Class<T> serviceClass, String baseUrl, Context context) {
        return createWithContext(serviceClass, baseUrl, context);
    }

    public static <T> T create(Context context, Class<T> serviceClass, String baseUrl, int maxValidSeconds) {
        return createWithCache(context, serviceClass, baseUrl, maxValidSeconds);
    }

    public static <T> T createApi(Context context, Class<T> serviceClass, String baseUrl, int maxValidSeconds) {
        return createWithCache(context, serviceClass, baseUrl, maxValidSeconds);
    }

    public static <T> T createForDictionaries(Context context, Class<T> serviceClass, String baseUrl, int maxValidSeconds) {
        return createCached(context, serviceClass, baseUrl, maxValidSeconds);
    }

    private static l.a_2 newRetrofitBuilder(String baseUrl) {
        return new l.a_2()
                .a(new ErrorHandlingAdapterFactory())
                .a(e.b.a.a_2.a())
                .a(baseUrl);
    }

    private static v.a_2 newClientBuilder() {
        // Every client is limited to HTTP/1.1 by this single-entry protocol list.
        return new v.a_2()
                .a(Collections.singletonList(Protocol.HTTP_1_1))
                .a(TimeUnit.SECONDS)
                .b(TimeUnit.SECONDS);
    }

    private static v.a_2 newCachedClientBuilder(Context context, int maxValidSeconds) {
        v.a_2 clientBuilder = newClientBuilder();
        // Each client gets its own interceptor with its own maxValidSeconds, even though the
        // sharedCache below is common to all of them.
        clientBuilder.a(new CacheControlInterceptor(maxValidSeconds));
        File cacheDir = new File(context.getCacheDir(), "responses");
        c_2 cache;
        // Locking on the class keeps two threads from building two instances over the same folder,
        // and once sharedCache exists, cacheDir is ignored.
        synchronized (ApiFactory.class) {
            if (sharedCache == null) {
                sharedCache = new c_2(cacheDir);
            }
            cache = sharedCache;
        }
        clientBuilder.a(cache);
        return clientBuilder;
    }

    private static PairCallback createCallback(Context context) {

        // The lambda keeps the context it was given, so every time the callback is invoked it
        // saves both tokens through that same context.
        return (token, refreshToken) -> {
            ShopperPreferences.saveTokens(context, token, refreshToken);
        };
    }

}
