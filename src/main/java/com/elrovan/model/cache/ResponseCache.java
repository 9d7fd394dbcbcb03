/*
 * Keeps serialized responses in one process-wide LruCache keyed by CacheKeys.buildKey, so get hits
 * only when namespace, endpoint and post object match an earlier put. put stamps the data with an
 * "expires" time, and get checks that stamp before turning the string back into the requested type
 * through f_2.
 */
package com.elrovan.model.cache;

import android.util.LruCache;

import com.google.a.f_2;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseCache {
    /**
     * LruCache counts each entry as one unless sizeOf is overridden, so this limit bounds the
     * number of entries.
     */
    private static LruCache<String, String> cache = new LruCache(8388608);

    public static <T> T get(String namespace, String endpoint, Object postObject, Class<T> returnType) {
        String key = null;
        try {
            key = CacheKeys.buildKey(namespace, endpoint, postObject);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // If the key cannot be built, the NoSuchAlgorithmException is only printed and the lookup
        // is a miss.
        if (key != null) {
            if (cache == null) {
                cache = new LruCache(8388608);
            }
            String entry = cache.get(key);
            if (entry != null) {
                try {
                    // Only entries whose "expires" time has not passed are returned.
                    if (!(new JSONObject(entry).getLong("expires") < System.currentTimeMillis())) {
                        return new f_2().a(entry, returnType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void put(String namespace, String endpoint, Object postObject, Object data, long timeoutMs) {
        String key = null;
        try {
            key = CacheKeys.buildKey(namespace, endpoint, postObject);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (key != null) {
            try {
                if (cache == null) {
                    cache = new LruCache(8388608);
                }
                long expires = System.currentTimeMillis() + timeoutMs;
                // The string f_2 produces must parse as a JSON object. Anything else, such as an
                // array, throws JSONException, which is swallowed and leaves nothing cached.
                JSONObject jSONObject = new JSONObject(new f_2().a(data));
                jSONObject.put("expires", expires);
                cache.put(key, jSONObject.toString());
            } catch (JSONException e) {
            }
        }
    }
}
