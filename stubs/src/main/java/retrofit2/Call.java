// Stand-in for Retrofit 2 retrofit2.Call as the app calls it (shrunk member a() = execute()), joined to e.b_2.
package retrofit2;

public interface Call<T> extends e.b_2<T> {
}
