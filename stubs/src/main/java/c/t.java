// Stand-in for OkHttp 3 okhttp3.MediaType (shrunk name).
package c;

import okhttp3.MediaType;

public final class t {
    public final MediaType raw;

    private t(MediaType raw) {
        this.raw = raw;
    }

    /** parse(string) */
    public static t a(String string) {
        MediaType m = MediaType.parse(string);
        return m == null ? null : new t(m);
    }
}
