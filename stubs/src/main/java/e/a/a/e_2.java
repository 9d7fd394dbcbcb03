// Stand-in for Retrofit's retrofit2.adapter.rxjava.RxJavaCallAdapterFactory (shrunk name): adapts a call to an
// rx.Observable (relocated rxjava 1.3.8) that runs the call on subscribe.
package e.a.a;

import e.c_2;
import e.k;
import e.l;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class e_2 extends c_2.a_2 {
    /** create() */
    public static e_2 a() {
        return new e_2();
    }

    @Override
    public c_2<?> a(Type returnType, Annotation[] annotations, l retrofit) {
        Type raw = returnType instanceof ParameterizedType ? ((ParameterizedType) returnType).getRawType() : returnType;
        if (!(raw instanceof Class) || !f.c_2.class.isAssignableFrom((Class<?>) raw)) return null;
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Observable return type must be parameterized as Observable<Foo> or Observable<? extends Foo>");
        }
        Type arg = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        // The type argument is always taken as the body type, whereas Retrofit's RxJava adapter
        // emits whole responses for Observable<Response<Foo>> and results for
        // Observable<Result<Foo>>.
        Type responseType = arg instanceof WildcardType ? ((WildcardType) arg).getUpperBounds()[0] : arg;
        return new c_2<rx.Observable<?>>() {
            @Override
            public Type a() {
                return responseType;
            }

            @Override
            public <R> rx.Observable<?> a(e.b_2<R> call) {
                return new rx.Observable<>(rx1.internal.rx.Observable.fromCallable(() -> {
                    k<R> response = call.a();
                    if (response.b() < 200 || response.b() >= 300) throw new b_2(response);
                    return response.d();
                }));
            }
        };
    }
}
