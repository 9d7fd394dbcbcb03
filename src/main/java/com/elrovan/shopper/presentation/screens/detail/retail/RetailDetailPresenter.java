/*
 * Adapts the shared DetailPresenter to retails by supplying three use cases keyed on the
 * customer's id: RetailDetailTask as the primary action, LinkRequestTask as the secondary action
 * and RemoveLinkTask as the network action. Detail responses go to updateCustomer, and link-state
 * responses go to the base handler. onStop pauses RetailDetailTask in UseCaseCache after the base
 * stop.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import com.e.a.h;
import com.elrovan.presenters.UseCase;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.notifications.action.remove.RemoveLinkTask;
import com.elrovan.retaildetail.RetailDetailTask;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.common.DetailPresenter;

public final class RetailDetailPresenter extends DetailPresenter {

	public RetailDetailPresenter(BaseView view, Retail retail) {
		super(view, retail);
	}


	@Override
	public final void onStop() {
		super.onStop();
		// The pause is keyed by RetailDetailTask.class, not by an instance.
		UseCaseCache.pauseUseCase(RetailDetailTask.class);
	}


	@Override
	@h
	public final void onError(AppError error) {
		super.onError(error);
	}


	@Override
	protected final UseCase getPrimaryAction() {
		// Each of the three actions needs a non-null customer, because each reads customer.getId()
		// when it is built.
		return new RetailDetailTask(context, customer.getId());
	}


	@Override
	protected final UseCase getSecondaryAction() {
		return new LinkRequestTask(context, customer.getId());
	}


	@Override
	protected final UseCase getNetworkAction() {
		return new RemoveLinkTask(context, customer.getId());
	}


	@h
	public final void onGetDetailResponse(Retail retail) {
		// The fetched Retail replaces the shown customer through the base class.
		super.updateCustomer(retail);
	}


	@Override
	@h
	public final void onMyNetworkActionsResponse(Boolean newState) {
		super.onMyNetworkActionsResponse(newState);
	}
}
