/*
 * Click listener that opens RetailDetailActivity for one retail. It is built through create with
 * the hosting TransactionInfoActivity and the retail shown on it. The activity serves both as the
 * Intent context and as the component that starts the new screen.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.transaction_info;

import android.content.Intent;
import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;

final class RetailClickListener implements View.OnClickListener {
    private final TransactionInfoActivity activity;
    private final Retail retail;

    private RetailClickListener(TransactionInfoActivity activity, Retail retail) {
        this.activity = activity;
        this.retail = retail;
    }

    public static View.OnClickListener create(TransactionInfoActivity activity, Retail retail) {
        return new RetailClickListener(activity, retail);
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.activity, RetailDetailActivity.class);
        // Passes the retail whose name was tapped under the "retail" extra key.
        intent.putExtra("retail", this.retail);
        this.activity.startActivity(intent);
    }
}
