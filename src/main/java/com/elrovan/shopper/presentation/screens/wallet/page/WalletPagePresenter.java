/*
 * Loads and presents the wallet overview for one month. onStart starts a WalletOverviewTask unless
 * an overview is already held, in which case it shows that one again. The overview is saved as a
 * parcelable and restored from saved state. Responses for other months are dropped. showOverview
 * either fills the shared category list and the totals, or hides the list and asks the helper for
 * the empty placeholder.
 */
package com.elrovan.shopper.presentation.screens.wallet.page;

import android.os.Bundle;

import com.e.a.h;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.wallet.WalletCategory;
import com.elrovan.model.entities.wallet.WalletOverview;
import com.elrovan.presenters.tasks.shoppers.wallet.WalletOverviewTask;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WalletPagePresenter 
 extends BasePresenter {
  /**
   * WalletPageFragment reads this directly to save its state.
   */
  Date month;
  private ListActions              listActions;
  private WalletOverview           overview;
  private WalletCategoryAdapter    categoryAdapter;
  private List<WalletCategory>     categories;

  public WalletPagePresenter(BaseView view, ListActions v, Date month) {
    super(view);
    this.listActions = v;
    this.month = month;
  }

  @Override
  public void onStart() {
    super.onStart();
    if(overview == null) {
      listActions.showLoading(); //Show a loading widget.
      WalletOverviewTask task = new WalletOverviewTask(context, month);
      task.execute();
    } else {
      showOverview(overview);
    }
  }

  @Override public void onSaveState(Bundle outState) {
    super.onSaveState(outState);
    // While nothing is loaded this stores null, which onViewStateRestored then ignores.
    outState.putParcelable("key_wallet", overview);
  }

  @Override public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if(savedInstanceState != null && savedInstanceState.containsKey("key_wallet")) {
      overview = savedInstanceState.getParcelable("key_wallet");
      if(overview == null) return;
      if(categoryAdapter == null) getCategoryAdapter(); //Just create the adapter.
      List<WalletCategory> list = overview.getCategoryList();
      if(list != null && list.size() > 0) {
        // Appends without clearing; showOverview clears the list before it refills it.
        categories.addAll(list);
        categoryAdapter.notifyDataSetChanged();
      } else {
        WalletPageView v = (WalletPageView)view;
        v.hideList();
      }
    }
  }

  @Override
  @h public void onError(AppError error) {
    super.onError(error);
    listActions.hideListLoading();
  }

  /**
   * Creates the list and the adapter together, so categories is non-null whenever the adapter
   * exists. Every path that sets overview also calls this, which lets showOverview use categories.
   */
  public WalletCategoryAdapter getCategoryAdapter(){
    if(categoryAdapter == null) {
      categories = new ArrayList<>();
      categoryAdapter = new WalletCategoryAdapter(categories);
    }
    return categoryAdapter;
  }

  @h public void onWalletOverviewResponse(WalletOverview overview) {
    Date date = overview.getOverviewYearhMonth();
    // Date.equals compares exact millisecond values, so the overview's date must match month to
    // the millisecond.
    if(!date.equals(month)) return; //ignore responses for other months
    this.overview = overview;
    if(categories == null) {
      getCategoryAdapter(); //Just create the adapter; showOverview fills it
    }
    showOverview(overview);
  }

  private void showOverview(WalletOverview overview) {
    List<WalletCategory> list = overview.getCategoryList();
    WalletPageView v = (WalletPageView)view;
    if(list == null || list.size() == 0) {
      v.hideList();
      view.getHelper().onDismiss();
    } else {
      view.getHelper().onRetry();
      v.showTotals(overview.getTotalSpent(), overview.getTotalDonations(), overview.getTotalDiscount());
      // Clearing first keeps rows from doubling when the same overview is shown again on a later
      // onStart.
      categories.clear();
      categories.addAll(overview.getCategoryList());
      categoryAdapter.notifyDataSetChanged();
    }
  }
}
