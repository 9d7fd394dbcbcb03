/*
 * Maps pager positions to months, oldest first. Each position gets a WalletPageFragment for its
 * month and a localized "month year" tab title.
 */
package com.elrovan.shopper.presentation.screens.wallet;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;

import com.elrovan.shopper.presentation.screens.wallet.page.WalletPageFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class WalletPagerAdapter 
 extends v {
  /**
   * WalletFragment also reads this to select the last page.
   */
  int monthCount;

  public WalletPagerAdapter(FragmentManager fm, int monthCount) {
    super(fm);
    this.monthCount = monthCount;
  }

  @Override public Fragment getItem(int position) {
    Calendar month = monthAt(position);
    return WalletPageFragment.newInstance(month.getTime());
  }

  @Override public int getCount() { return monthCount; }

  @Override public CharSequence getPageTitle(int position) {
    Calendar month = monthAt(position);
    SimpleDateFormat df = new SimpleDateFormat("LLLL yyyy", Locale.getDefault());
    return df.format(month.getTime());
  }

  /**
   * Counts back monthCount months from now, then forward position + 1. With monthCount 12,
   * position 0 is eleven months ago and position 11 is this month.
   */
  private Calendar monthAt(int position) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.MONTH, -monthCount);
    c.add(Calendar.MONTH, position + 1);
    return c;
  }
}
