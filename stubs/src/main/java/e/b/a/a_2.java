// Stand-in for Retrofit's retrofit2.converter.gson.GsonConverterFactory (shrunk name): converts JSON bodies with
// the Gson stand-in com.google.a.f_2 (both shrunk @SerializedName forms honoured).
package e.b.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class a_2 {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson = new com.google.a.f_2().gson;

    /** create() */
    public static a_2 a() {
        return new a_2();
    }

    public RequestBody request(Object value, Type type) {
        return RequestBody.create(JSON, gson.toJson(value, type));
    }

    public <T> e.Converter<T> response(Type type) {
        return body -> {
            try (ResponseBody b = body; JsonReader reader = gson.newJsonReader(b.charStream())) {
                // fromJson reads leniently and gives null for an empty body, whereas Retrofit's
                // Gson converter reads through the type adapter and throws on an empty body.
                return gson.fromJson(reader, type);
            } catch (JsonIOException e) {
                if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
                throw e;
            }
        };
    }
}
