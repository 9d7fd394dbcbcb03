package com.elrovan.data.network.manager;

import com.elrovan.app.helpers.usecases.UseCaseCache;

/**
 * Cancels the running request of a class, as UseCaseCache.pauseUseCase does.
 */
public final class RequestManager {

    public static void cancel(Class<?> requestClass) {
        UseCaseCache.pauseUseCase(requestClass);
    }
}
