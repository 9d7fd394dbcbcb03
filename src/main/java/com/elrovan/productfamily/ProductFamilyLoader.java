/*
 * Use case that loads the product family dictionary through a DicService built by createCached. It
 * converts the reply into a ProductFamilyLst with ProductFamilyMapper and posts it to SharedCaches
 * through ProductFamilySaver. Unlike the other loaders, it does not start from the stored shopper
 * id.
 */
package com.elrovan.productfamily;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.api.dics.DicService;
import com.elrovan.model.client.network.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.shopping.app.R;

public class ProductFamilyLoader extends BaseUseCase {
    public ProductFamilyLoader(Context context){ super(context); }

    @Override
    protected ApiClient createModel() {
        return new DicClient(context);
    }

    @Override
    public f.c_2 buildObservable() {
        DicClient client = (DicClient) model;
        // The token is read once, when buildObservable runs and outside the chain, whereas the
        // other loaders read it inside a step.
        String token = ShopperPreferences.getAuthToken(client.context);
        return ServiceFactory.createCached(client.context, DicService.class,
                    "https://api.shop.example/api/v1/dic/",
                    client.context.getResources().getInteger(R.integer.cache_seconds_get_filter_onl_activities))
                    .getProductFamilies(token, 1, 0)
                    .c(ProductFamilyMapper.getInstance())
                    .a(f.a.b.a_2.a())
                    .b(f.g.a_2.b())
                    .b(new ProductFamilySaver(this));
    }
}
