/*
 * AppError.CreateFrom returns this error when reading the error body fails and response.b() is
 * 401; it sets code and status to 401 with a fixed message.
 */
package com.elrovan.model.client.shared_entities.errors;

public class RefreshTokenFailedError extends AppError {

    private static final int UNAUTHORIZED_CODE = 401;
    private static final String MESSAGE = "Refresh token failed, maybe your session is started from another device?";

    public RefreshTokenFailedError() {
        code = RefreshTokenFailedError.UNAUTHORIZED_CODE;
        status = RefreshTokenFailedError.UNAUTHORIZED_CODE;
        msg = RefreshTokenFailedError.MESSAGE;
    }
}
