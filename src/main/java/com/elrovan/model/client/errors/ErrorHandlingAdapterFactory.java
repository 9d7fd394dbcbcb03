/*
 * Wraps each adapter made by e_2.a() so that a failing call reports an ApiException instead of its
 * raw error. a(Type, ...) builds one ErrorHandlingCallAdapter per requested type. Its a(call) runs
 * the wrapped adapter and attaches, through r, a function that maps the throwable.
 */
package com.elrovan.model.client.errors;

import e.a.a.e_2;
import e.c_2;
import e.k;
import e.l;

import f.d.a.r;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class ErrorHandlingAdapterFactory extends c_2.a_2 {
    private final e_2 rxAdapterFactory = e_2.a();

    static final class ErrorHandlingCallAdapter implements c_2 {
        final l retrofit;
        private final c_2<?> wrapped;

        @Override
        public final Object a(e.b_2 call) {
            f.c_2 observable = (f.c_2) this.wrapped.a(call);
            // Replaces any error of the wrapped call with an ApiException.
            return observable.a(new r(new f.c.e_2() {
                @Override
                public final Object a(Object o) {
                    Throwable throwable = (Throwable) o;
                    ApiException exception;
                    // The checks run in order: an e.a.a.b_2 becomes an HTTP-kind exception built
                    // from the response it carries, otherwise an IOException becomes a network
                    // one, and anything else becomes unexpected.
                    if (throwable instanceof e.a.a.b_2) {
                        k response = ((e.a.a.b_2) throwable).a();
                        exception = ApiException.httpError(response.a().a().a().toString(), response, retrofit);
                    } else {
                        exception = throwable instanceof IOException ? ApiException.networkError((IOException) throwable) : ApiException.unexpectedError(throwable);
                    }
                    return f.c_2.b(exception);
                }
            }));
        }

        public ErrorHandlingCallAdapter(l retrofit, c_2<?> wrapped) {
            this.retrofit = retrofit;
            this.wrapped = wrapped;
        }

        /**
         * The type comes straight from the wrapped adapter, so wrapping leaves the reported type
         * unchanged.
         */
        @Override
        public final Type a() {
            return this.wrapped.a();
        }
    }

    @Override
    public final c_2<?> a(Type type, Annotation[] annotationArr, l retrofit) {
        return new ErrorHandlingCallAdapter(retrofit, this.rxAdapterFactory.a(type, annotationArr, retrofit));
    }
}
