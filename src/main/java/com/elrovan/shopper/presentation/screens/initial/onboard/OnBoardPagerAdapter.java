/*
 * Maps pager positions 0 to 5 onto newly built onboarding page fragments and returns 6 from c().
 * Each call to a(int) creates a new fragment instance rather than reusing an earlier one.
 */
package com.elrovan.shopper.presentation.screens.initial.onboard;

import android.support.v4.app.r;
import android.support.v4.app.u;

import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.initial.onboard.pages.OnBoardPage1Fragment;
import com.elrovan.shopper.presentation.screens.initial.onboard.pages.OnBoardPage2Fragment;
import com.elrovan.shopper.presentation.screens.initial.onboard.pages.OnBoardPage3Fragment;
import com.elrovan.shopper.presentation.screens.initial.onboard.pages.OnBoardPage4Fragment;
import com.elrovan.shopper.presentation.screens.initial.onboard.pages.OnBoardPage5Fragment;
import com.elrovan.shopper.presentation.screens.initial.onboard.pages.OnBoardPage6Fragment;

public final class OnBoardPagerAdapter extends u {
    public OnBoardPagerAdapter(r fm) {
        super(fm);
    }

    @Override
    public final android.support.v4.app.Fragment a(int position) {
        BaseFragment fragment = null;

        // Positions 0 to 5 map to pages 1 to 6, e.g. position 3 gives OnBoardPage4Fragment.
        switch (position) {
            case 0:
                fragment = new OnBoardPage1Fragment();
                break;
            case 1:
                fragment = new OnBoardPage2Fragment();
                break;
            case 2:
                fragment = new OnBoardPage3Fragment();
                break;
            case 3:
                fragment = new OnBoardPage4Fragment();
                break;
            case 4:
                fragment = new OnBoardPage5Fragment();
                break;
            case 5:
                fragment = new OnBoardPage6Fragment();
                break;
            // Any other position, negatives included, falls back to the first page, so a(int)
            // never returns null.
            default:
                fragment = new OnBoardPage1Fragment();
                break;
        }

        return fragment;
    }

    @Override
    public final int c() {
        // Kept equal to the six switch cases above and the six dots in OnBoardActivity.
        return 6;
    }
}
