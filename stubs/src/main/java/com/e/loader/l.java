// Stands in for Picasso 2.5.x GetAction (shortened names): one synchronous load and its settings.
package com.e.loader;

public class l {
    final u loader;
    final x request;
    final int memoryPolicy;
    final int networkPolicy;
    final Object tag;
    final String key;

    public l(u loader, x request, int memoryPolicy, int networkPolicy, Object tag, String key) {
        this.loader = loader;
        this.request = request;
        this.memoryPolicy = memoryPolicy;
        this.networkPolicy = networkPolicy;
        this.tag = tag;
        this.key = key;
    }
}
