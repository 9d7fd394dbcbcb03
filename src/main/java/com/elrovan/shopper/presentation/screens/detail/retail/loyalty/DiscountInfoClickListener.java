/*
 * Builds an explanatory text for one loyalty discount when its info button is clicked, then shows
 * it through the presenter's showError with the discount's name as title. The text is assembled
 * from string resources using the discount's activation condition, buy interval and formatted
 * amount. A lost-discount sentence is appended when the discount has a deactivation rule.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.loyalty;

import android.content.Context;
import android.view.View;

import com.elrovan.model.entities.LoyaltyDiscount;
import com.elrovan.shopper.R;

final class DiscountInfoClickListener
        implements View.OnClickListener {
    private final LoyaltyPresenter presenter;
    private final LoyaltyDiscount discount;

    @Override
    public final void onClick(View v) {
        String message;
        Context context = this.presenter.context;
        LoyaltyDiscount discount = this.discount;
        // A discount with id 21 uses the regular-customer texts; every other id uses the
        // preferred-customer text.
        if (discount.getId() == 21) {
            // Buy interval ids of 1 or below use the text without an interval. Above 1, the
            // interval string is inserted in lower case.
            if (discount.getBuysIntervalId() <= 1) {
                message = context.getString(
                        R.string.regularCustomerDiscountInfoZero,
                        discount.getActivationCondition(),
                        discount.getDiscountFormatted());
            } else {
                message = context.getString(
                        R.string.regularCustomerDiscountInfoOther,
                        discount.getActivationCondition(),
                        discount.getBuysIntervalString().toLowerCase(),
                        discount.getDiscountFormatted());
            }

            // The deactivation sentence is concatenated directly onto the message, so any spacing
            // between sentences must come from the string resources.
            if (discount.isDeactivationRule()) {
                message += context.getString(
                        R.string.lostCustomerDiscount,
                        discount.getNoBuysIntervalString().toLowerCase());
            }
        } else {
            // The interval slot gets the lower-cased interval string when the interval id is above
            // 1, otherwise the generic transaction string. For example, an id of 1 yields the
            // transaction wording.
            message = context.getString(R.string.preferredCustomerDiscountInfo,
                    discount.getActivationCondition(),
                    discount.getBuysIntervalId() > 1 ?
                            discount.getBuysIntervalString()
                                    .toLowerCase()
                            : context.getString(R.string.transaction),
                    discount.getDiscountFormatted());

            if (discount.isDeactivationRule()) {
                message += context.getString(
                        R.string.lostCustomerDiscount,
                        discount.getNoBuysIntervalString().toLowerCase());
            }
        }
        presenter.showError(discount.getName(), message);
    }

    private DiscountInfoClickListener(LoyaltyPresenter presenter, LoyaltyDiscount discount) {
        this.presenter = presenter;
        this.discount = discount;
    }

    public static View.OnClickListener create(LoyaltyPresenter presenter,
            LoyaltyDiscount discount) {
        return new DiscountInfoClickListener(presenter, discount);
    }
}
