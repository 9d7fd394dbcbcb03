/*
 * Extends RetailsPresenter to page through a retail's entries with FetchRetailCustomersUseCase,
 * and answers true to isCollective. Each loadPage makes sure the presenter is registered on the
 * secondary shared cache before it runs a new use case for retailId and that page. onPause undoes
 * this by unregistering and pausing that use case class in UseCaseCache. The annotated onError,
 * obtainMaxPages and onObtainCollectivesResponse overrides pass straight through to
 * RetailsPresenter.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.customers;

import android.content.Context;

import com.e.a.h;
import com.elrovan.bus.SharedCaches;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.loader.retails.FetchRetailCustomersUseCase;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.RetailDetailFromRetailsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails.RetailsPresenter;

public final class CustomerListPresenter extends RetailsPresenter {

    public CustomerListPresenter(BaseView view, RetailItemContract presenter, long retailId) {
        super(view, presenter, retailId);
    }

    @Override public final void attach(Context context) {
        super.attach(context);
    }

    @Override protected final boolean isCollective() {
        return true;
    }

    @h
    @Override public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    @Override public final void obtainMaxPages(RetailDetailFromRetailsResponse response) {
        super.obtainMaxPages(response);
    }

    @h
    @Override public final void onObtainCollectivesResponse(Retail.RetailList retailList) {
        super.onObtainCollectivesResponse(retailList);
    }

    @Override public final void onPause() {
        super.onPause();
        // Runs after super.onPause. After this, results arrive again only once a later loadPage
        // registers the presenter.
        unregister();
        UseCaseCache.pauseUseCase(FetchRetailCustomersUseCase.class);
    }

    @Override protected final void loadPage(int pageNumber) {
        // Registration comes before execute, so the presenter is already listening when the use
        // case runs.
        register();
        // A new use case object is built for every page, for example page 3 of retailId 42.
        new FetchRetailCustomersUseCase(context, retailId, pageNumber).execute();
    }

    // onStart may have registered this presenter already, and the bus takes it once.
    private void register() {
        SharedCaches.getSecondaryCache().b(this);
        SharedCaches.getSecondaryCache().a(this);
    }

    private void unregister() {
        SharedCaches.getSecondaryCache().b(this);
    }
}
