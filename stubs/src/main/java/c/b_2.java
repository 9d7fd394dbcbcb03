// Stand-in for OkHttp 3 okhttp3.Authenticator (shrunk name; the Route parameter is dropped).
package c;

import java.io.IOException;

public interface b_2 {
    y a(aa response) throws IOException;
}
