/*
 * Register button click listener that hands the click to
 * GroupDiscountsFragment.showRegistrationFlow. That method starts the registration or activation
 * request for the fragment this listener was built with. Instances come from the static create
 * factory.
 */
package com.elrovan.shopper.presentation.screens.initial.register.discounts;

import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
        private final GroupDiscountsFragment fragment;
        
        private RegisterClickListener(GroupDiscountsFragment fragment) {
                this.fragment = fragment;
        }

        public static View.OnClickListener create(GroupDiscountsFragment fragment) {
                return new RegisterClickListener(fragment);
        }

        @Override
        public final void onClick(View view) {
                GroupDiscountsFragment.showRegistrationFlow(this.fragment);
        }
}
