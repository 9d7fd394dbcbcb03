// Stand-in for Gson com.google.gson.Gson (shrunk name): hands on to the gson jar, reading the shrunk
// @SerializedName forms (com.google.a.a.c_2, com.google.a.a.SerializedName) as field names.
package com.google.a;

import com.google.a.a.SerializedName;
import com.google.a.a.c_2;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class f_2 {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        c_2 c = field.getAnnotation(c_2.class);
        if (c != null) return c.a();
        SerializedName s = field.getAnnotation(SerializedName.class);
        return s != null ? s.value() : field.getName();
    }).setExclusionStrategies(new ExclusionStrategy() {
        // JDK 17 keeps java.* fields (e.g. Throwable's, under the app's ExtendedApiError) closed to reflection
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getDeclaringClass().getName().startsWith("java.");
        }

        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
