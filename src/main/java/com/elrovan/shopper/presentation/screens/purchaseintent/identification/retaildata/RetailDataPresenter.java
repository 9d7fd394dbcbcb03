/*
 * Holds the retail being shown, its loyalty card and its maximum loyalty discount, and drives
 * RetailDataView and ListActions from them. When either loyalty value is missing at start, or when
 * the connection returns, it sends a RelationshipRequest for the retail and fills the values in
 * the response handlers. Otherwise it renders from what it already holds. The three values are
 * saved to and restored from a Bundle, so a restored screen with both values can skip the request.
 * linkRequestSent reports a link attempt with a toast.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shopper.relationship.RelationshipRequest;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.LoyaltyCard;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.shared.ListActions;

public final class RetailDataPresenter extends BasePresenter {

	// State

	public Retail retail;

	private LoyaltyCard loyaltyCard;

	private Float maxLoyaltyDiscount;
	private ListActions listActions;

	/**
	 * A card is built only when both colors are non-null and non-empty, and the discount is kept
	 * only when it is above zero. Otherwise the field stays null and onStart requests it; for
	 * example, a background color with an empty font color leaves no card.
	 */
	public RetailDataPresenter(final RetailDataView view, final ListActions listActions, final Retail retail) {
		super(view);

		this.listActions = listActions;
		
		this.retail = retail;

		if (retail.getCardBkgColor() != null && retail.getCardFontColor() != null
			&& retail.getCardBkgColor().length() > 0 && retail.getCardFontColor().length() > 0) {
			this.loyaltyCard = new LoyaltyCard(retail.getCardBkgColor(), retail.getCardFontColor());
		}

		if (retail.getMaxDiscountLoyaltyQty() > 0) {
			this.maxLoyaltyDiscount = retail.getMaxDiscountLoyaltyQty();
		}
	}

	@Override
	public final void attach(final Context context) {
		super.attach(context);
	}

	@Override
	public final void onViewStateRestored(final Bundle bundle) {

		super.onViewStateRestored(bundle);

		// Each key is read only when present, so a bundle saved without the discount keeps the
		// constructor's value.
		if (bundle != null) {

			if (bundle.containsKey("retail")) {
				retail = (Retail) bundle.get("retail");
			}

			if (bundle.containsKey("loyalty_card")) {
				loyaltyCard = bundle.getParcelable("loyalty_card");
			}

			if (bundle.containsKey("loyalty_discount")) {
				maxLoyaltyDiscount = bundle.getFloat("loyalty_discount");
			}
		}
	}

	@Override
	public final void onSaveState(final Bundle outState) {

		super.onSaveState(outState);

		outState.putParcelable("retail", retail);
		outState.putParcelable("loyalty_card", loyaltyCard);
		// A null discount is not saved. After a restore it therefore stays null and is
		// requested again.
		if (maxLoyaltyDiscount != null) {
			outState.putFloat("loyalty_discount", maxLoyaltyDiscount);
		}
	}

	/**
	 * visible holds the last connectivity state and starts as connected. requestPending blocks a
	 * second request while one is outstanding.
	 */
	private boolean visible = true;
	private boolean requestPending = false;

	@Override
	public final void onConnectivityChanged(final boolean connected) {

		super.onConnectivityChanged(connected);

		// Only a change takes effect. For example: connected, then lost (visible false), then back
		// (visible true); with no pending request and missing loyalty data, the request is sent
		// again.
		if (visible != connected) {

			visible = connected;

			if (visible && !requestPending && needsLoyaltyData()) {
				sendLinkRequest();
			}
		}
	}

	@Override
	public final void onStart() {

		super.onStart();

		final RetailDataView view = (RetailDataView) this.view;

		view.showRetail(retail);

		// Both values are non-null in the else branch, so the held state is rendered without a
		// request.
		if (needsLoyaltyData()) {

			sendLinkRequest();

		} else {
			listActions.hideEmpty();
			view.showLoyaltyCard(loyaltyCard);
			view.showDiscount(retail.getMaxDiscount());
			if (retail.isShopperLinked()) {
				view.hideNoLinkedMessage();
			} else {
				view.showLoyaltyDiscount(maxLoyaltyDiscount);
			}
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Pauses the work registered for RelationshipRequest while the screen is paused.
		UseCaseCache.pauseUseCase(RelationshipRequest.class);
	}

	// Event Handlers

	@Override
	@com.e.a.h
	public final void onError(final AppError error) {
		// Clearing the flag lets a later reconnect send the request again.
		requestPending = false;
		listActions.hideListLoading();
		super.onError(error);
	}

	@com.e.a.h
	public final void onGetLoyaltyCardResponse(final LoyaltyCard loyaltyCard) {
		// Only this handler and onError clear requestPending; the discount handler does not.
		requestPending = false;
		final RetailDataView view = (RetailDataView) this.view;
		this.loyaltyCard = loyaltyCard;
		listActions.hideEmpty();
		view.showLoyaltyCard(loyaltyCard);
	}

	@com.e.a.h
	public final void onGetMaxLoyaltyDiscountResponse(final Float maxLoyaltyDiscount) {
		this.maxLoyaltyDiscount = maxLoyaltyDiscount;
		// A linked shopper gets no not-linked message, whatever the discount.
		if (!retail.isShopperLinked()) {
			((RetailDataView) this.view).showLoyaltyDiscount(maxLoyaltyDiscount);
		} else {
			((RetailDataView) this.view).hideNoLinkedMessage();
		}
	}

	@com.e.a.h
	public final void onGetShopperDiscount(final Discount discount) {
		// Stored on the retail, so a later onStart without a request still shows it, and it is
		// saved along with the retail.
		retail.setMaxDiscount(discount);
		((RetailDataView) this.view).showDiscount(discount);
	}

	@com.e.a.h
	public final void linkRequestSent(final Boolean sent) {
		// Hides the loading that ShopperMatchAction showed before starting the link task. A sent
		// request also removes the not-linked message.
		hideLoading();
		if (sent) {
			Toast.makeText(context, R.string.link_request_sended_success, Toast.LENGTH_SHORT).show();
			((RetailDataView) view).hideNoLinkedMessage();
		} else {
			Toast.makeText(context, R.string.link_request_sended_error, Toast.LENGTH_SHORT).show();
		}
	}

	// Private

	private boolean needsLoyaltyData() {
		// True when either value is missing, so a single missing value triggers the whole request.
		return (loyaltyCard == null || maxLoyaltyDiscount == null);
	}

	private void sendLinkRequest() {

		listActions.showLoading();
		requestPending = true;

		new RelationshipRequest(context, retail.getId()).execute();
	}
}
