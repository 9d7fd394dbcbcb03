/*
 * Wraps API failures in one runtime exception whose kind field tells them apart. The private
 * constructor leaves the three static factories as the only way to build one.
 */
package com.elrovan.model.client.errors;

import e.k;
import e.l;

import java.io.IOException;

public final class ApiException extends RuntimeException {
    private final String url;
    public final k response;
    public final int kind;
    public final l errorBody;

    public static final class ErrorKind {
        /**
         * The factories pass these values as literals, so a changed constant must also be changed
         * there.
         */
        public static final int HTTP = 2;
        public static final int NETWORK = 1;
        public static final int UNEXPECTED = 3;

        protected ErrorKind() {
        }
    }

    public static ApiException httpError(String url, k response, l errorBody) {
        // For an HTTP failure, the message joins response.b() and response.c() with a space and no
        // cause is set. The other factories keep the original throwable as the cause.
        String message = response.b() + " " + response.c();
        return new ApiException(message, url, response, 2, null, errorBody);
    }

    public static ApiException networkError(IOException exception) {
        return new ApiException(exception.getMessage(), null, null, 1, exception, null);
    }

    public static ApiException unexpectedError(Throwable throwable) {
        return new ApiException(throwable.getMessage(), null, null, 3, throwable, null);
    }

    private ApiException(String message, String url, k response, int kind, Throwable cause, l errorBody) {
        super(message, cause);
        this.url = url;
        this.response = response;
        this.kind = kind;
        this.errorBody = errorBody;
    }
}
