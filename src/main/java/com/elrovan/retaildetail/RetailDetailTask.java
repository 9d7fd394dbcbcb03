/*
 * Builds the pipeline that loads one retail's detail for the current shopper and caches it.
 * buildObservable starts from the stored shopper id and, inside a lambda, creates two remote calls
 * through ApiFactory. The first fetches the retail detail with the shopper's token, the retailId
 * field and the shopper id; the second fetches the benefit intervals with the dictionary client's
 * token. Both are passed together with RetailDetailResponseMapper, which builds a Retail from a
 * detail response and an interval list. RetailDetailResultCallback, added last, stores that Retail
 * in the secondary shared cache.
 */
package com.elrovan.retaildetail;

import android.content.Context;

import com.client.app.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

/**
 * UseCase para obtener el detalle de un comercio independiente, sin importar si es afiliado o no.
 */
public class RetailDetailTask
        extends BaseUseCase {

    private long retailId;

    //########################################

    /**
     * @param retailId Identificador del retail que se quiere ver el detalle.
     */
    public RetailDetailTask(final Context context,
                            final long retailId) {
        super(context);
        this.retailId = retailId;
    }

    //########################################

    /**
     * Obtiene el modelo que realizara la llamada al servicio remoto para obtener el detalle del
     * retail.
     */
    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        final f.c_2 callsToDo;
        // The shopper id is read once, when the chain is built; both tokens are read inside the
        // lambda each time it runs.
        final f.c_2 shopperObservable = f.c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)));
        // Relies on createModel returning a DetailClient; any other type would make this cast
        // fail.
        final DetailClient jonesClient = (DetailClient) model;
        // Created here rather than through createModel; only its context is read below.
        final DicClient dicClient = new DicClient(context);

        callsToDo = shopperObservable.a(f.g.a_2.b());

        //Observables que ejecuta las llamadas al servicio
        return callsToDo.b(
                shopperId -> {
                    final String jonesToken = ShopperPreferences.getAuthToken(jonesClient.context);
                    new StringBuilder("API JONES.ShoppersClient.getDetailOfRetail(").append(retailId).append(") executing...");
                    // Each of the two calls gets its own base address and its own cache lifetime
                    // in seconds, read from a separate integer resource.
                    final f.c_2 detailOfRetail = ApiFactory.create(
                            jonesClient.context,
                            DetailApi.class,
                            "https://search.store.example/search/v1/shoppers/",
                            jonesClient.context.getResources().getInteger(R.integer.cache_seconds_get_detail)
                    ).getDetailOfRetail(jonesToken, retailId, (Long) shopperId);
                    final String dicToken = ShopperPreferences.getAuthToken(dicClient.context);
                    return f.c_2.a(
                            detailOfRetail,
                            ApiFactory.create(
                                    dicClient.context,
                                    DicApi.class,
                                    "https://api.store.example/api/v1/dic/",
                                    dicClient.context.getResources().getInteger(R.integer.cache_seconds_benefits_interval_dic)
                            ).getBenefitIntervals(dicToken),
                            RetailDetailResponseMapper.getInstance()
                    );
                }
        ).a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new RetailDetailResultCallback(this));
    }
}
