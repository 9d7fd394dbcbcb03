/*
 * Holds the retrieval parameters and the loaded LoyaltyCard for the identification card screen. On
 * start it either asks LoyaltyCardLoader for a card, using the transaction id and the three client
 * flags, or hands an already held card straight to the view. The response arrives in
 * onGetLoyaltyCardResponse, which stores the card and shows it. The card is saved and restored
 * under "card", so a recreated screen redraws without loading again, and the loader's use case is
 * paused when the screen pauses.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.loyalty.LoyaltyCardLoader;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.LoyaltyCard;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class PurchaseIntentIdentificationCardPresenter extends BasePresenter {
    CardRetrieverInfo retrieverInfo;
    private LoyaltyCard loyaltyCard;

    public PurchaseIntentIdentificationCardPresenter(BaseView view, CardRetrieverInfo retriever) {
        super(view);
        this.retrieverInfo = retriever;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        // loyaltyCard stays null until a response arrives or saved state restores one. The load is
        // skipped only after one of those has happened.
        if (this.loyaltyCard == null) {
            view.showLoadingIfVisible(context);
            new LoyaltyCardLoader(context, retrieverInfo.getTransactionId(), retrieverInfo.isLinked(), retrieverInfo.isRegularClient(), retrieverInfo.isPreferredClient()).execute();
        } else {
            ((PurchaseIntentIdentificationCardView) view).showLoyaltyCard(this.loyaltyCard);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        UseCaseCache.pauseUseCase(LoyaltyCardLoader.class);
    }

    @Override
    public void onRestoreState(Bundle savedInstances) {
        super.onRestoreState(savedInstances);

        if (savedInstances != null && savedInstances.containsKey("card")) {
            this.loyaltyCard = savedInstances.getParcelable("card");
        }
    }

    @Override
    public void onSaveState(Bundle saveState) {
        // If nothing has loaded yet, null is stored; onRestoreState then restores null and onStart
        // loads again.
        saveState.putParcelable("card", this.loyaltyCard);

        super.onSaveState(saveState);
    }

    @h
    @Override
    public void onError(AppError error) {
        super.onError(error);
    }

    @h
    public void onGetLoyaltyCardResponse(LoyaltyCard card) {
        // The card is stored before it is shown, so a later onStart displays it without reloading.
        view.hideLoading();
        this.loyaltyCard = card;
        ((PurchaseIntentIdentificationCardView) view).showLoyaltyCard(this.loyaltyCard);
    }
}
