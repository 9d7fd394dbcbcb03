/*
 * Shows one month of the wallet: a chart and totals for spending, donations and discount, and a
 * list of spending per category. It builds a WalletPagePresenter for its month, which drives it
 * through WalletPageView for totals and the list and through ListActions for the loading state.
 * The category adapter comes from the presenter, so both share one list. The month travels as
 * epoch millis under "key_date" in arguments and in saved state, and the presenter exists only
 * when that key is found. An empty month adds a placeholder layout.
 */
package com.elrovan.shopper.presentation.screens.wallet.page;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.views.decorations.DividerItemDecoration;
import com.txusballesteros.widgets.FitChart;

import java.util.Date;

public final class WalletPageFragment 
 extends BaseFragment 
 implements PlaceholderViews.PlaceholderCallback, WalletPageView, ListActions  {
  private FitChart                   chart;
  private TextView                   spentTotalText;
  private TextView                   donationTotalText;
  private TextView                   discountTotalText;
  private ViewGroup                  infoContainer;
  private ViewGroup                  contentContainer;
  private RecyclerView               list;
  private ProgressBar                loadingView;
  private View                       placeholderView;

  public static WalletPageFragment newInstance(Date month) {
    Bundle args = new Bundle();
    // Stored as getTime() millis so that a() can rebuild the exact same Date.
    args.putLong("key_date", month.getTime());
    WalletPageFragment f = new WalletPageFragment();
    f.e(args);
    return f;
  }

  @Override public String getScreenName() {
    return "Wallet Page";
  }

  @Override public void a(Bundle savedInstanceState) {
    Date month = null;
    // Saved state is read first, so a month saved by d() takes precedence over the arguments.
    if(savedInstanceState != null && savedInstanceState.containsKey("key_date")) {
      month = new Date(savedInstanceState.getLong("key_date"));
    } else if(getArguments() != null && getArguments().containsKey("key_date")) {
      month = new Date(getArguments().getLong("key_date"));
    }
    if(month != null) {
      // The fragment serves as both the view and the list actions of its presenter.
      initPresenter(new WalletPagePresenter(this, this, month));
      setHelper(this);
    } else {
      // The error message is built but never reported
      new StringBuilder("Error-").append(this.getClass().getName()).append(" recovering state! Can't set the presenter");
    }
    super.a(savedInstanceState);
  }

  @Override public void d(Bundle outState) {
    super.d(outState);
    // Saves the presenter's month under the same key that a() reads first.
    outState.putLong("key_date", ((WalletPagePresenter)getPresenter()).month.getTime());
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_wallet_page, container, false);
    chart = (FitChart)rootView.findViewById(R.id.wallet_chart);
    spentTotalText = (TextView)rootView.findViewById(R.id.wallet_tv_spent_total);
    donationTotalText = (TextView)rootView.findViewById(R.id.wallet_tv_donation_total);
    list = (RecyclerView)rootView.findViewById(R.id.wallet_list);
    discountTotalText = (TextView)rootView.findViewById(R.id.wallet_tv_discount_total);
    infoContainer = (ViewGroup)rootView.findViewById(R.id.wallet_info_container);
    loadingView = (ProgressBar)rootView.findViewById(R.id.loading_view);
    contentContainer = (ViewGroup)rootView.findViewById(R.id.wallet_content_container);
    //Setup recyclerview
    list.setLayoutManager(new LinearLayoutManager(g()));
    list.a(new DividerItemDecoration(g()));
    // Because the adapter comes from the presenter, any data the presenter loaded before this view
    // existed is already in it.
    WalletCategoryAdapter adapter = ((WalletPagePresenter)getPresenter()).getCategoryAdapter();
    list.setAdapter(adapter);
    return rootView;
  }

  @Override public void showTotals(float spentTotal, float donationTotal, float discountTotal) {
    loadingView.setVisibility(View.GONE);
    contentContainer.setVisibility(View.VISIBLE);
    // The donation total is drawn against a range from 0 to the spent total, so 50 donated out of
    // 200 spent sits at a quarter of the range.
    chart.setMaxValue(spentTotal); //That's the max value for the chart
    chart.setMinValue(0.0f);
    chart.setValue(donationTotal);
    donationTotalText.setText(getString(R.string.price_text, AppUtils.formatNumber(donationTotal)));
    spentTotalText.setText(getString(R.string.price_text, AppUtils.formatNumber(spentTotal)));
    discountTotalText.setText(getString(R.string.wallet_total_discount, AppUtils.formatNumber(discountTotal)));
  }

  @Override
  public void hideList() {
    // INVISIBLE keeps the list's space in the layout, unlike GONE.
    list.setVisibility(View.INVISIBLE);
  }

  @Override
  public void showLoading() {
    // loadingView is null before onCreateView. Only this call and hideListLoading allow for that.
    if(loadingView != null)
      loadingView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideListLoading() {
    if(loadingView != null)
      loadingView.setVisibility(View.GONE);
  }

  @Override
  public void showEmpty() {
    contentContainer.setVisibility(View.INVISIBLE);

  }

  @Override
  public void hideEmpty() {
    contentContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDismiss() {
    // This is the empty-month path. placeholder_wallet is added to the root view only once.
    loadingView.setVisibility(View.GONE);
    ViewGroup root = (ViewGroup)getView();
    if(placeholderView != null && placeholderView.getParent() == root)
      return;
    // The placeholder is inflated against root without attaching, so it gets root's layout params,
    // then it is added explicitly.
    LayoutInflater inflater = (LayoutInflater)g().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    placeholderView = inflater.inflate(R.layout.placeholder_wallet, root, false);
    root.addView(placeholderView);
  }

  @Override
  public void onRetry() {
    // Shows the info container again when a month has categories.
    infoContainer.setVisibility(View.VISIBLE);
  }
}
