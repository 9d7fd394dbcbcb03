// Stand-in for Retrofit 2.0/2.1 retrofit2.CallAdapter (shrunk name) and its Factory.
package e;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface c_2<T> {
    /** responseType() */
    Type a();

    /** adapt(call) */
    <R> T a(b_2<R> call);

    /** retrofit2.CallAdapter.Factory */
    abstract class a_2 {
        /** get(returnType, annotations, retrofit) */
        public abstract c_2<?> a(Type returnType, Annotation[] annotations, l retrofit);
    }
}
