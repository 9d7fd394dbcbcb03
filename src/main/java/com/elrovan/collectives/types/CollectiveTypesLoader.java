/*
 * Loads collective types from the dictionary client, maps them with CollectiveTypeMapper and
 * caches the result through CollectiveTypeCallback; createModel supplies the DicClient that
 * buildObservable casts to.
 */
package com.elrovan.collectives.types;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicClient;

import f.c_2;

/**
 * It loads the different types of collective, and stores them on the right cache.
 */
public class CollectiveTypesLoader extends BaseUseCase {

    public CollectiveTypesLoader(Context context) {
        super(context);
    }

    @Override
    protected final ApiClient createModel() {
        return new DicClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // Mapping comes before the callback in the chain, so the cache receives a
        // CollectiveTypeLst rather than the raw response list.
        return ((DicClient) model).loadAccountTypes(3)
                .c(CollectiveTypeMapper.getInstance())
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new CollectiveTypeCallback(this));
    }

}
