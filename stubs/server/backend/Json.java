// Small Gson helpers for the backend stand-in (reading and building JSON trees).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Json {
    private Json() { }

    /** Object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) r.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : Backend.GSON.toJsonTree(kv[i + 1]));
        return r;
    }

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static String str(JsonObject o, String k) { JsonElement e = get(o, k); return e == null ? null : e.getAsString(); }

    static long num(JsonObject o, String k) { JsonElement e = get(o, k); return e == null ? 0 : e.getAsNumber().longValue(); }

    static double dbl(JsonObject o, String k) { JsonElement e = get(o, k); return e == null ? 0 : e.getAsDouble(); }

    static boolean bool(JsonObject o, String k) { JsonElement e = get(o, k); return e != null && e.getAsBoolean(); }

    /** The object under k, or an empty detached one. */
    static JsonObject obj(JsonObject o, String k) { JsonElement e = get(o, k); return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }

    /** The array under k, or an empty detached one (for reading). */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** The array under k, created and attached when o has none (for adding to). */
    static JsonArray list(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonArray()) o.add(k, e = new JsonArray());
        return e.getAsJsonArray();
    }

    static List<Long> ids(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        JsonElement e = get(o, k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) if (!x.isJsonNull()) out.add(x.getAsLong());
        return out;
    }

    static boolean has(JsonArray a, long v) {
        for (JsonElement e : a) if (e.getAsLong() == v) return true;
        return false;
    }

    /** Body of the first part of a multipart request (the whole body when it is not multipart). */
    static byte[] firstPart(String contentType, byte[] body) {
        int i = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (i < 0) return body;
        String boundary = "--" + contentType.substring(i + 9).split(";")[0].replace("\"", "").trim();
        String s = new String(body, StandardCharsets.ISO_8859_1);
        int start = s.indexOf(boundary), head = start < 0 ? -1 : s.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : s.indexOf("\r\n" + boundary, head + 4);
        return end < 0 ? new byte[0] : Arrays.copyOfRange(body, head + 4, end);
    }
}
