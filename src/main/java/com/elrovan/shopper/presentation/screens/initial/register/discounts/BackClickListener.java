/*
 * Toolbar navigation click listener that cancels the group discounts flow by calling
 * onFlowCancelled on the fragment's FlowResultListener.
 */
package com.elrovan.shopper.presentation.screens.initial.register.discounts;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
        private final GroupDiscountsFragment fragment;
        
        private BackClickListener(GroupDiscountsFragment fragment) {
                this.fragment = fragment;
        }

        public static View.OnClickListener create(GroupDiscountsFragment fragment) {
                return new BackClickListener(fragment);
        }

        @Override
        public final void onClick(View view) {
                // Requires the hosting context to implement FlowResultListener, because the
                // fragment sets listener only in onAttach in that case.
                fragment.listener.onFlowCancelled();
        }
}
