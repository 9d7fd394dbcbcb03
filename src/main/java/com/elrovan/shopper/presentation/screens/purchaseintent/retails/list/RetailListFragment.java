/*
 * Shows the purchase-intent retails as a RecyclerView list whose adapter comes from a
 * RetailListPresenter, and anchors a ShowcaseHelper hint on the first row when the page becomes
 * visible. newInstance keeps the item listener on the instance rather than in the bundle, and
 * onCreate hands it to the presenter, so it must be set before onCreate: by newInstance, or for a
 * re-created page by onAttach, which Android calls before onCreate. Each visibility change cancels
 * any pending hint and releases the current showcase before a visible page schedules a new one.
 * The placeholder callbacks swap the list for an error placeholder and remove that placeholder
 * again.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.a.f_2;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.d.a.a.k;
import com.elrovan.model.entities.Product;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemListener;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemViewHolder;
import com.elrovan.shopper.presentation.shared.adapters.RetailSelectableAdapter;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;

public final class RetailListFragment extends BaseFragment implements PlaceholderViews.PlaceholderCallback, RetailListView {
    /**
     * Handle returned by ShowcaseHelper in showShowcaseDelayed; setUserVisibleHint checks it and
     * sets it back to null.
     */
    k showcase;
    /**
     * Set in onAttach only when the context implements the empty Host interface, otherwise it
     * stays null.
     */
    private Host host;
    /**
     * Comes from newInstance, or from RetailNavigator in onAttach when the instance was created
     * without one, and is passed to the presenter in onCreate.
     */
    private DiscountRetailItemListener itemListener;
    /**
     * Replaced on every showShowcaseDelayed call; setUserVisibleHint removes its pending callbacks
     * so a hint scheduled while the page was visible does not run after it is hidden.
     */
    private Handler showcaseHandler;

    /**
     * Assigned in onCreateView, read by the delayed showcase lambda and hidden by onDismiss.
     */
    public RecyclerView list;

    private LinearLayoutManager layoutManager;

    /**
     * The listener is not written into the bundle, so a page the system re-creates from saved
     * state starts without it until onAttach supplies one.
     */
    public static RetailListFragment newInstance(Product product, DiscountRetailItemListener itemListener) {
        RetailListFragment fragment = new RetailListFragment();

        Bundle args = new Bundle();
        args.putParcelable("product", product);
        fragment.e(args);

        fragment.itemListener = itemListener;

        return fragment;
    }

    @Override
    public String getScreenName() {
        return "Purchase Intent / Retail List";
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        // The presenter is built before super.onCreate from itemListener, which onAttach has
        // already filled in for a re-created page.
        initPresenter(new RetailListPresenter(this, itemListener));

        setHelper(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_intent_retails_list, container, false);
        list = (RecyclerView) view.findViewById(R.id.retails_list);

        layoutManager = new LinearLayoutManager(g());
        list.setLayoutManager(layoutManager);
        // getAdapter creates the adapter on its first call and returns that same instance
        // afterwards, so a re-created view reattaches the existing adapter and its data.
        RetailSelectableAdapter adapter = ((RetailListPresenter)getPresenter()).getAdapter();
        list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A page that the system re-creates gets the listener from its activity
        if (itemListener == null) {
            itemListener = RetailNavigator.createRetailListener((f_2) context);
        }

        // Host is optional; a context that does not implement it leaves host null.
        if (context instanceof RetailListFragment.Host) {
            this.host = (RetailListFragment.Host) context;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Any hint still waiting out its 200 ms delay is cancelled, whether the page is being
        // shown or hidden.
        if (showcaseHandler != null) {
            showcaseHandler.removeCallbacksAndMessages(null);
        }

        // The current showcase is released in every case; its listener is detached before
        // showcase.a() only when showcase.b() returns true.
        if (showcase != null) {
            if (showcase.b()) {
                showcase.setOnShowcaseEventListener(null);
                showcase.a();
            }
            showcase = null;
        }

        // Only a page becoming visible schedules a new hint; hiding the page just cancels.
        if (isVisibleToUser) {
            ((RetailListView)getBaseView()).showShowcaseDelayed();
        }
    }

    @Override
    public void setConnected (Context context, boolean connected){
        super.setConnected(context, connected);
    }

    /**
     * After 200 ms the holder returned by list.c(0) is cast to DiscountRetailItemViewHolder; when
     * it is null, as with no first row yet, no showcase is created and the field stays null.
     */
    @Override
    public void showShowcaseDelayed() {
        showcaseHandler = new Handler();
        showcaseHandler.postDelayed(() -> {
            DiscountRetailItemViewHolder holder = (DiscountRetailItemViewHolder) list.c(0);
            if (holder != null) {
                Button indexButton = holder.indexButton;
                showcase = ShowcaseHelper.showShowcaseWithShotId(h(), indexButton, R.string.showcase_idx_1_title, R.string.showcase_idx_1_description,
                        i().getInteger(R.integer.showcase_id_idx_2));
            }

        }, 200);
    }

    @Override
    public void onDismiss() {
        // The list is set to GONE and a RETAIL placeholder with the sorry title and no-retails
        // message is added to the ViewGroup returned by q().
        list.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) q(), g(),
                b(R.string.sorry), b(R.string.error_no_retails_found), PlaceholderViews.PlaceholderType.RETAIL);

    }

    @Override
    public void onRetry() {
        // Removes the placeholder from the same ViewGroup onDismiss added it to; the list's
        // visibility is not changed here.
        PlaceholderViews.hidePlaceholder((ViewGroup) q());
    }

    /**
     * Interface with no methods; onAttach keeps the context as host only when it implements it.
     */
    public interface Host {

    }
}
