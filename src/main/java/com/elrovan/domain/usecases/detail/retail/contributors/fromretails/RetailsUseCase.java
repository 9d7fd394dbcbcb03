package com.elrovan.domain.usecases.detail.retail.contributors.fromretails;

import android.content.Context;

import com.elrovan.loader.retails.RetailsFetchRequest;

/**
 * The retails that give the shopper a discount at a retail (my-managers), one page per use case.
 */
public final class RetailsUseCase extends RetailsFetchRequest {

    public RetailsUseCase(Context context, long retailId, int page) {
        super(context, retailId, page);
    }
}
