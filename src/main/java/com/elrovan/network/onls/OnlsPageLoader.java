/*
 * Builds the chain that loads one page of ONLs. It starts from the stored shopper id and hands it
 * to OnlsRequestFunc, which fetches the page, then ends with OnlsResponseAction, which maps the
 * response and posts the results.
 */
package com.elrovan.network.onls;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

/**
 * Loads a page of the ONLs in the shopper's network.
 */
public final class OnlsPageLoader extends BaseUseCase {

    /**
     * Package-private so OnlsRequestFunc can read it when it builds the request.
     */
    int networkType;

    public OnlsPageLoader(Context context, int networkType) {
        super(context);
        this.networkType = networkType;
    }

    @Override
    protected final ApiClient createModel() {
        return new MyNetworkClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(new OnlsRequestFunc(this))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new OnlsResponseAction(this));
    }
}
