// Stand-in for Retrofit 2 retrofit2.Converter<ResponseBody, T> (its shrunk name is never written by the app).
package e;

import java.io.IOException;

import okhttp3.ResponseBody;

public interface Converter<T> {
    T a(ResponseBody body) throws IOException;
}
