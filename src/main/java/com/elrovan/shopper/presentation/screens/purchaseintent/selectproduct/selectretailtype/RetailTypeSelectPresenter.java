/*
 * Loads retail types for the picker and keeps the screen state that outlives views: the adapter,
 * its source list and the product text. onStart starts a RetailTypesPresenter load whenever the
 * list is missing or empty. onObtainRetailTypesResponse fills the list and refreshes the filter,
 * and onAddedNewProductResponse returns the selection through the view. productText also survives
 * state saving under "product_text".
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.presenters.retailtypes.RetailTypesPresenter;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

import java.util.List;

public final class RetailTypeSelectPresenter extends BasePresenter implements RetailTypeAdapter.SelectionListener {

    List<RetailType> retailTypes;
    RetailTypeAdapter adapter;
    String productText;


    public RetailTypeSelectPresenter(BaseView view, String productText) {
        super(view);
        this.productText = productText;
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideLoading();
        // Pauses the use case keyed by RetailTypesPresenter's class, the same class that onStart
        // executes.
        UseCaseCache.pauseUseCase(RetailTypesPresenter.class);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Also reloads after a response that returned no items, since the list stays empty then.
        if (retailTypes == null || retailTypes.size() == 0) {
            showLoading();
            RetailTypesPresenter p = new RetailTypesPresenter(context);
            p.execute();
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putString("product_text", productText);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("product_text")) {
            productText = savedInstanceState.getString("product_text");
        }
    }

    @h
    @Override
    public final void onError(AppError appError) {
        super.onError(appError);
    }

    @h
    public final void onObtainRetailTypesResponse(RetailType.RetailTypeList retailTypeList) {
        hideLoading();
        if (retailTypeList.getItems() != null && retailTypeList.getItems().size() > 0) {
            // Cleared and refilled in place rather than reassigned, because the adapter and its
            // filter hold this same list as their source.
            retailTypes.clear();
            for (RetailType type : retailTypeList.getItems()) {
                retailTypes.add(type);
            }
            adapter.notifyDataSetChanged();
        }
        // Runs even on an empty response. The empty constraint republishes all of retailTypes into
        // the adapter's visible rows once the filter's asynchronous step completes.
        adapter.getFilter().filter("");
    }

    @h
    public final void onAddedNewProductResponse(Boolean isPurchaseIntentStarted) {
        hideLoading();
        ((RetailTypeSelectView) view).returnSelection();
    }
}
