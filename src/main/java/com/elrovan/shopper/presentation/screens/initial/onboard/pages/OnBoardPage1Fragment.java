/*
 * First onboarding page; its view is only the fragment_onboard_page1 layout, and it reports a
 * fixed screen name.
 */
package com.elrovan.shopper.presentation.screens.initial.onboard.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class OnBoardPage1Fragment extends BaseFragment {

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot set to false, the inflated page is returned without being added to the
        // container.
        return inflater.inflate(R.layout.fragment_onboard_page1, container, false);
    }

    @Override
    public final String getScreenName() {
        return "OnBoard Page1";
    }
}
