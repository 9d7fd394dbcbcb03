/*
 * Turns an ApiException from the API client into an app-level error with a message, a code and a
 * status. CreateFrom picks the concrete type. A network failure gives NoNetworkConnectionError. A
 * failed read of the error body with response.b() equal to 401 gives RefreshTokenFailedError.
 * Anything else gives a plain AppError, filled from the parsed ExtendedApiError or from the
 * exception itself. The parsed server error is kept so print() can hand off to it.
 */
package com.elrovan.model.client.shared_entities.errors;

import com.elrovan.model.client.errors.ApiException;
import com.elrovan.model.client.shared_entities.ExtendedApiError;

import java.io.IOException;
import java.lang.annotation.Annotation;

public class AppError {

    protected String msg;
    protected Integer code;
    protected Integer status;

    private ExtendedApiError.ServerError serverError;

    /**
     * Code and status start at 0 and msg at an empty string, so a fresh error starts with no nulls
     * in them.
     */
    public AppError() {
        msg = "";
        code = 0;
        status = 0;
    }

    public AppError(String msg) {
        this.msg = msg;
        code = 0;
        status = 0;
    }

    public static AppError CreateFrom(ApiException error) {

        AppError appError = new AppError();

        if (error.kind == ApiException.ErrorKind.NETWORK) {
            // No network connection
            appError = new NoNetworkConnectionError();

        } else {

            try {
                ExtendedApiError apiError = null;
                if(error.response != null && error.response.e() != null) {
                    // The body is only parsed when both response and response.e() are non-null;
                    // otherwise apiError stays null.
                    apiError = (ExtendedApiError) error.errorBody.a(ExtendedApiError.class, new Annotation[0])
                            .a(error.response.e());
                }

                if (apiError != null) {
                    ExtendedApiError.ServerError serverError = apiError.getError();
                    appError.serverError = serverError;

                    // Without a server error code, code keeps its 0 default; status and message
                    // are copied either way. Example: status 400, error code null and message m
                    // give status 400, code 0, msg m.
                    if (serverError.getErrorCode() != null) {
                        appError.status = serverError.getStatus();
                        appError.code = serverError.getErrorCode();
                        appError.msg = serverError.getMessage();
                    } else {
                        appError.status = serverError.getStatus();
                        appError.msg = serverError.getMessage();
                    }
                } else {
                    // With no parsed body, code falls back to response.b(), or to 0 when there is
                    // no response at all, and msg falls back to the exception's message.
                    appError.code = error.response != null ? error.response.b() : 0;
                    appError.msg = error.getMessage();
                }

            } catch (IOException e) {

                // A read failure with response.b() equal to 401 replaces the result with
                // RefreshTokenFailedError. Any other read failure keeps the plain AppError, with
                // the IOException's message.
                boolean refreshTokenError = error.response != null && error.response.b() == 401;
                if (refreshTokenError) {
                    // The refresh token failed, maybe caused by a new logged session from another device
                    appError = new RefreshTokenFailedError();

                } else {
                    e.printStackTrace();
                    appError.msg = e.getMessage();
                }
            }
        }

        return appError;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void print() {
        // Hands off to the server error when CreateFrom stored one; otherwise it assembles APP
        // ERROR followed by the message.
        if (serverError != null) {
            serverError.print();

        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("APP ERROR");
            sb.append(" - ").append(msg);
        }
    }
}
