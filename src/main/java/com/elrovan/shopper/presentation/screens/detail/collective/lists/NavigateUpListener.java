/*
 * Click listener for the collective list's toolbar navigation icon. Each click calls onNavigateUp
 * on the fragment's host, and instances come only from create.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.lists;

import android.view.View;

final class NavigateUpListener implements View.OnClickListener {

    private final CollectiveListFragment fragment;

    private NavigateUpListener(CollectiveListFragment fragment) {

        this.fragment = fragment;
    }

    public static View.OnClickListener create(CollectiveListFragment fragment) {

        return new NavigateUpListener(fragment);
    }

    @Override
    public final void onClick(View view) {

        fragment.host.onNavigateUp();
    }
}// end NavigateUpListener class
