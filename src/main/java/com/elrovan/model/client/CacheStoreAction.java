/*
 * Applied to a call's response, it stores a non-null response in ResponseCache under the same key
 * the request was looked up with, then passes it on through f.c_2.b.
 */
package com.elrovan.model.client;

import com.elrovan.model.cache.ResponseCache;

import f.c.e_2;

// Caches a non-null response for the given number of seconds; a null response becomes an error.
final class CacheStoreAction implements e_2 {
    private final String namespace;
    private final String path;
    private final Object postBody;
    private final long ttlSeconds;

    CacheStoreAction(String namespace, String path, Object postBody, long ttlSeconds) {
        this.namespace = namespace;
        this.path = path;
        this.postBody = postBody;
        this.ttlSeconds = ttlSeconds;
    }

    @Override
    public final Object a(Object obj) {
        String namespace = this.namespace;
        String path = this.path;
        Object postBody = this.postBody;
        long ttlSeconds = this.ttlSeconds;
        if (obj != null) {
            // ttlSeconds is converted to milliseconds here, so 30 keeps the entry for 30,000 ms.
            ResponseCache.put(namespace, path, postBody, obj, ttlSeconds * 1000);
            return f.c_2.b(obj);
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(namespace);
        stringBuilder.append(path);
        // With namespace "ns/" and path "items", the message reads "ns/items response null".
        stringBuilder.append(" response null");
        return f.c_2.b(new Throwable(stringBuilder.toString()));
    }
}
