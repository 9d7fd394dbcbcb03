/*
 * Shows a mixed list of retail, collective, online and social project customers in one
 * RecyclerView. getItemViewType maps each entry's class to a number. onCreateViewHolder turns that
 * number into a holder from the matching recommendation delegate, wired with navigation callbacks
 * built from owner. onBindViewHolder checks the entry's class again to cast the holder back. The
 * compact flag, true by default, is passed to every card's bindSelected.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.content.Context;
import android.support.v7.a.f_2;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.presentation.collective.CollectiveCardHolder;
import com.elrovan.shopper.presentation.onl.OnlCardHolder;
import com.elrovan.shopper.presentation.retail.RetailCardHolder;
import com.elrovan.shopper.presentation.collective.nav.CollectiveNavigator;
import com.elrovan.shopper.presentation.navigation.onl.OnlNavigator;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.recommendation.delegates.RecommendationCollectiveDelegate;
import com.elrovan.shopper.presentation.recommendation.delegates.RecommendationOnlineDelegate;
import com.elrovan.shopper.presentation.recommendation.delegates.RecommendationRetailDelegate;

import java.util.List;

public final class CustomerListAdapter extends RecyclerView.Adapter {
    private List<CustomerBase> customers;
    private f_2 owner;
    protected boolean compact;

    public CustomerListAdapter(List<CustomerBase> customers, f_2 owner) {
        this.customers = customers;
        this.owner = owner;
        this.compact = true;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null when viewType is anything other than 0 to 3.
        RecyclerView.ViewHolder viewHolder = null;
        switch(viewType) {
            case 0:
                viewHolder = new RecommendationRetailDelegate(RetailNavigator.createRetailCardListener(owner)).createViewHolder(parent, viewType);
                break;
            case 1:
                viewHolder = new RecommendationCollectiveDelegate(CollectiveNavigator.createCollectiveListPresenter(owner)).createViewHolder(parent);
                break;
            case 2:
                viewHolder = new RecommendationOnlineDelegate(OnlNavigator.createOnlCallbacks(owner)).createViewHolder(parent);
                break;
            // Types 2 and 3 build the same online delegate, so online and social project cards
            // share one holder layout.
            case 3:
                viewHolder = new RecommendationOnlineDelegate(OnlNavigator.createOnlCallbacks(owner)).createViewHolder(parent);
                break;
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CustomerBase customer = customers.get(position);
        // Each branch casts holder to the card class for the entry's kind, so the class tested
        // here must agree with the type getItemViewType chose for the same position.
        if (holder != null) {
            Context ctx = holder.itemView.getContext();
            // bind fills the card from the entry, then bindSelected applies the compact flag; only
            // the retail card also needs the context for that second step.
            if (customer instanceof Retail) {
                Retail item = (Retail) customer;
                RetailCardHolder cardHolder = (RetailCardHolder) holder;
                cardHolder.bind(ctx, item);
                cardHolder.bindSelected(ctx, item, compact);
            } else if (customer instanceof Collective) {
                Collective item = (Collective) customer;
                CollectiveCardHolder cardHolder = (CollectiveCardHolder) holder;
                cardHolder.bind(ctx, item);
                cardHolder.bindSelected(item, compact);
            } else if (customer instanceof SocialProject) {
                SocialProject item = (SocialProject) customer;
                OnlCardHolder cardHolder = (OnlCardHolder) holder;
                cardHolder.bind(ctx, item);
                cardHolder.bindSelected(item, compact);
            } else if (customer instanceof Onl) {
                Onl item = (Onl) customer;
                OnlCardHolder cardHolder = (OnlCardHolder) holder;
                cardHolder.bind(ctx, item);
                cardHolder.bindSelected(item, compact);
            }
        }
    }

    // 0 = retail, 1 = collective, 2 = online, 3 = social project, -1 = other
    @Override
    public final int getItemViewType(int position) {
        // A null entry fails the instanceof test and returns -1; an entry of none of the four
        // classes also ends at -1.
        int type = -1;
        if (!(customers.get(position) instanceof CustomerBase))
            return type;
        CustomerBase customer = customers.get(position);
        // Example: a Collective at position 4 fails the Retail test, passes the Collective test
        // and yields 1, which onCreateViewHolder turns into a collective delegate holder.
        if (customer instanceof Retail)
            type = 0;
        else if (customer instanceof Collective)
            type = 1;
        else if(customer instanceof Onl)
            type = 2;
        else if (customer instanceof SocialProject)
            type = 3;
        return type;
    }

    @Override
    public final int getItemCount() {
        return customers.size();
    }

    /**
     * Only affects rows bound after this call; visible cards keep their old state until the
     * adapter is notified.
     */
    public final void setCompact(boolean compact) {
        this.compact = compact;
    }
}
