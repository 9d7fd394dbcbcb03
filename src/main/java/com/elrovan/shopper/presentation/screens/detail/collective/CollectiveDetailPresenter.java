/*
 * Drives the collective detail screen on top of DetailPresenter by supplying three use cases, each
 * built from the current customer's id: loading the collective, sending a link request and
 * removing the link. Methods marked @h receive results and errors and hand them to the base class,
 * and onGetDetailResponse stores the loaded collective as the customer.
 */
package com.elrovan.shopper.presentation.screens.detail.collective;

import com.e.a.h;
import com.elrovan.presenters.UseCase;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.collective.CollectiveLoader;
import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.notifications.action.remove.RemoveLinkTask;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.common.DetailPresenter;

/**
 * Presenter para gestionar el detalle de una comunidad.
 *
 */
public final class CollectiveDetailPresenter extends DetailPresenter {


    public CollectiveDetailPresenter(BaseView view, Collective collective) {
        super(view, collective);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the CollectiveLoader use case through UseCaseCache after the base stop logic.
        UseCaseCache.pauseUseCase(CollectiveLoader.class);
    }

    @h
    @Override
    public void onError(AppError e) {
        super.onError(e);
    }

    /**
     * All three actions read customer.getId(), so customer must be non-null when they are
     * requested.
     */
    @Override
    protected UseCase getPrimaryAction() {
        return new CollectiveLoader(context, customer.getId());
    }

    @Override
    protected UseCase getSecondaryAction() {
        return new LinkRequestTask(context, customer.getId());
    }

    @Override
    protected UseCase getNetworkAction() {
        return new RemoveLinkTask(context, customer.getId());
    }

    @h
    public void onGetDetailResponse(Collective collective) {
        super.updateCustomer(collective);
    }

    @h
    @Override
    public void onMyNetworkActionsResponse(Boolean b) {
        super.onMyNetworkActionsResponse(b);
    }
}
