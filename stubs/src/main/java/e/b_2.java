// Stand-in for Retrofit 2 retrofit2.Call (shrunk name): a() = execute().
package e;

import java.io.IOException;

public interface b_2<T> {
    k<T> a() throws IOException;
}
