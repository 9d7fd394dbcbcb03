/*
 * Hosts the wallet screen, a tabbed pager with one page per month, sized by the max_months_wallet
 * integer resource. The WalletPagerAdapter is created once in a() and reused by each onCreateView.
 * onCreateView sets it on the ViewPager, links the TabLayout to that pager and opens on the last
 * page, which is the current month.
 */
package com.elrovan.shopper.presentation.screens.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class WalletFragment extends BaseFragment {
  private ViewPager               viewPager;
  private TabLayout               tabLayout;
  /**
   * Set only when the attaching context implements WalletHost; otherwise it stays null.
   */
  private WalletHost              host;
  private WalletPagerAdapter      pagerAdapter;

  public static WalletFragment newInstance() {
    return new WalletFragment();
  }
  
  @Override public void a(Bundle savedInstanceState) {
    super.a(savedInstanceState);
    pagerAdapter = new WalletPagerAdapter(j(), getResources().getInteger(R.integer.max_months_wallet));
    a_(true);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    if(context instanceof WalletHost) host = (WalletHost)context;
  }

  @Override public void o_() {
    super.o_();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
    viewPager = (ViewPager)rootView.findViewById(R.id.wallet_viewpager);
    tabLayout = (TabLayout)rootView.findViewById(R.id.wallet_tablayout);
    viewPager.setAdapter(pagerAdapter);
    tabLayout.setupWithViewPager(viewPager);
    // With monthCount 6, page 5 gives monthAt an offset of -6 + 5 + 1 = 0, which is the current
    // month.
    viewPager.setCurrentItem(pagerAdapter.monthCount - 1); //Current month -> the last one
    return rootView;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    MenuItem menuItem = menu.findItem(R.id.menu_help);
    // Hides the help entry on this screen before the base class builds the rest of the menu.
    menuItem.setVisible(false);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override public String getScreenName() {
    return "Wallet";
  }

  public static interface WalletHost {

  }
}
