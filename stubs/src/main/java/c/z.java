// Stand-in for OkHttp 3 okhttp3.RequestBody (shrunk name).
package c;

import okhttp3.RequestBody;

public final class z {
    public final RequestBody raw;

    private z(RequestBody raw) {
        this.raw = raw;
    }

    /** create(contentType, content) */
    public static z a(t contentType, byte[] content) {
        return new z(RequestBody.create(contentType == null ? null : contentType.raw, content));
    }
}
