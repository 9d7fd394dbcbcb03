/*
 * Loads contributor pages for a retail id by reusing RetailsPresenter, swapping in
 * ContributorsLoader as the data source and answering true to isCollective. onStart fetches page 1
 * when nothing is loaded yet. The @h-annotated methods take the error, the page count and the list
 * of retails; the page count goes to the view as its page limit.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.contributors;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.collective.contributors.ContributorsLoader;
import com.elrovan.model.client.api_jones.detail.responses.collective.contributors.CollectiveContributorsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails.RetailsPresenter;

public final class ContributorsPresenter extends RetailsPresenter {

    public ContributorsPresenter(BaseView view, RetailItemContract tracker, long id) {
        super(view, tracker, id);
    }

    @Override
    public final void onStart() {

        super.onStart();

        // Pages start at 1; a null or empty list means nothing has been fetched yet. Otherwise the
        // existing adapter gets d() instead of a reload.
        if (retails == null || retails.size() == 0) {
            loadPage(1);
        } else {
            adapter.d();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideLoading();
        // Hides the loading indicator and pauses any ContributorsLoader work held in UseCaseCache
        // while the screen is paused.
        UseCaseCache.pauseUseCase(ContributorsLoader.class);
    }

    @Override
    public final void requestPage(int page) {
        loadPage(page);
    }

    @Override
    @h
    public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    public final void obtainMaxPages(CollectiveContributorsResponse response) {
        ((ContributorsView) view).setMaxPages(response.getMaxPages().intValue());
    }

    @Override
    @h
    public final void onObtainCollectivesResponse(Retail.RetailList retails) {
        super.onObtainCollectivesResponse(retails);
    }

    @Override
    protected final void loadPage(int page) {
        // Loading is shown before each request; onPause hides it again.
        showLoading();
        ContributorsLoader loader = new ContributorsLoader(context, retailId, page);
        loader.execute();
    }

    @Override
    protected final boolean isCollective() {
        return true;
    }

}// end ContributorsPresenter class
