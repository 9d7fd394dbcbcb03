/*
 * Registers use cases in a static LruCache keyed by class name, so pauseUseCase can cancel the one
 * stored for a class.
 */
package com.elrovan.app.helpers.usecases;

import android.util.LruCache;

import com.elrovan.presenters.UseCase;

public final class UseCaseCache {
    /**
     * sizeOf is not overridden, so the limit of 1024*1024 counts entries, not bytes.
     */
    private final static LruCache<String,UseCase> cache=new LruCache<>(1024*1024);

    public final static void putUseCase(String key,UseCase useCase){
        cache.put(key,useCase);
    }
    public final static void removeUseCase(String key){
        cache.remove(key);
    }
    public final static void pauseUseCase(Class aClass){
        new StringBuilder("pausing usecase:")
                .append(aClass.getName())
                .append(" ?");
        UseCase useCase=cache.get(aClass.getName());
        if( useCase!=null ){
            useCase.cancel();
        }
    }
}
