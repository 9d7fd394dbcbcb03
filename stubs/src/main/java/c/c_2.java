// Stand-in for OkHttp 3 okhttp3.Cache (shrunk name); the dropped size parameter is 10 MiB.
package c;

import java.io.File;

import okhttp3.Cache;

public final class c_2 {
    public final Cache raw;

    public c_2(File directory) {
        raw = new Cache(directory, 10L * 1024 * 1024);
    }
}
