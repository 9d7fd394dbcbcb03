package com.elrovan.model.cache;

import com.elrovan.common.utils.HashUtils;
import com.google.a.f_2;

import java.security.NoSuchAlgorithmException;

public final class CacheKeys {
    // Key is the namespace and endpoint followed by a hash of the serialized post object.
    public static String buildKey(String namespace, String endpoint, Object postObject) throws NoSuchAlgorithmException {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(namespace);
        stringBuilder.append(endpoint);
        stringBuilder.append("-post_object=");
        // Post objects that serialize to equal JSON produce the same key.
        String json = new f_2().a(postObject);
        // If serialization returns null, the text "null" is appended, so every such object shares
        // one key.
        stringBuilder.append(json != null ? HashUtils.sha1(json) : null);
        return stringBuilder.toString();
    }
}
