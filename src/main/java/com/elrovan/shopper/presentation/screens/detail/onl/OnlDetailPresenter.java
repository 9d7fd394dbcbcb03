/*
 * Links the Onl detail screen to its background work. The factory methods supply, for the current
 * customer's id, the detail load (OnlPresenter), the link request and the link removal. The
 * @Subscribe methods pass results and errors on to DetailPresenter, and onStop also pauses the use
 * case cached under OnlPresenter.class.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import com.e.a.Subscribe;
import com.elrovan.presenters.UseCase;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.notifications.action.remove.RemoveLinkTask;
import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.onl.OnlPresenter;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.common.DetailPresenter;

/**
 * Detail screens Presenter for ONL
 */

public final class OnlDetailPresenter extends DetailPresenter {

  public OnlDetailPresenter(BaseView view, Onl item) {
    super(view, item);
  }

  @Override public final void onStop() {
    super.onStop();
    UseCaseCache.pauseUseCase(OnlPresenter.class);
  }

    /*
     * Factory methods
     */

  @Override protected final UseCase getPrimaryAction() {
    // Each factory reads customer.getId(), so customer must be set when it runs.
    return new OnlPresenter(context, customer.getId());
  }

  @Override protected final UseCase getSecondaryAction() {
    return new LinkRequestTask(context, customer.getId());
  }

  @Override protected final UseCase getNetworkAction() {
    return new RemoveLinkTask(context, customer.getId());
  }

    /*
     * BUS Methods
     */

  @Override
  @Subscribe public final void onError(AppError error) {
    super.onError(error);
  }

  @Subscribe public final void onGetDetailResponse(Onl customer) {
    // An Onl response is handed to updateCustomer unchanged.
    super.updateCustomer(customer);
  }

  @Subscribe @Override public final void onMyNetworkActionsResponse(Boolean linked) {
    super.onMyNetworkActionsResponse(linked);
  }
}
