/*
 * Serves typed API results from ResponseCache when a fresh entry exists. Otherwise it builds the
 * API through ApiFactory, lets the caller's SingleAdapter make the call, and stores the result
 * through CacheStoreAction. The other public methods only forward to fetch.
 */
package com.elrovan.model.client;

import android.content.Context;

import com.elrovan.model.cache.ResponseCache;
import com.elrovan.model.client.factory.ApiFactory;

public class ApiClient {
    public Context context;

    /**
     * Namespace and endpoint both feed the cache key, but only namespace reaches ApiFactory.
     * ttlSeconds is turned into milliseconds later, so 60 keeps an entry for 60,000 ms.
     */
    public final <T, Z> f.c_2<T> fetch(Class<T> returnType, Class<Z> apiType, String namespace, String endpoint, Object postObject, long ttlSeconds, SingleAdapter singleAdapter) {
        T cached = ResponseCache.get(namespace, endpoint, postObject, returnType);
        if (cached == null) {
            // On a miss, adapt's result is chained with CacheStoreAction, so a later call with the
            // same arguments is answered from the cache until the TTL runs out.
            return singleAdapter.adapt(ApiFactory.createWithContext(apiType, namespace, this.context)).b(new CacheStoreAction(namespace, endpoint, postObject, ttlSeconds));
        }
        return f.c_2.b(cached);
    }

    /** The names the callers use for fetch. */
    public final <T, Z> f.c_2<T> execute(Class<T> returnType, Class<Z> apiType, String namespace, String endpoint, Object postObject, long ttlSeconds, SingleAdapter singleAdapter) {
        return fetch(returnType, apiType, namespace, endpoint, postObject, ttlSeconds, singleAdapter);
    }

    public final <T, Z> f.c_2<T> executeRequest(Class<T> returnType, Class<Z> apiType, String namespace, String endpoint, Object postObject, long ttlSeconds, SingleAdapter singleAdapter) {
        return fetch(returnType, apiType, namespace, endpoint, postObject, ttlSeconds, singleAdapter);
    }

    public final <T, Z> f.c_2<T> request(Class<T> returnType, Class<Z> apiType, String namespace, String endpoint, Object postObject, long ttlSeconds, SingleAdapter singleAdapter) {
        return fetch(returnType, apiType, namespace, endpoint, postObject, ttlSeconds, singleAdapter);
    }

    public final <T, Z> f.c_2<T> getCached(Class<T> returnType, Class<Z> apiType, String namespace, String endpoint, Object postObject, long ttlSeconds, SingleAdapter singleAdapter) {
        return fetch(returnType, apiType, namespace, endpoint, postObject, ttlSeconds, singleAdapter);
    }

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * The caller supplies the request itself: adapt receives the built API instance and returns
     * the call's result.
     */
    public interface SingleAdapter {
        <T, Z> f.c_2<T> adapt(Z api);
    }
}
