/*
 * Hosts the group discounts fragment and turns its flow callbacks into navigation and result
 * codes. It either restores the fragment from saved state or builds one from the "shopper" intent
 * extra, then sets itself as the fragment's navigator. The activity is also the Context and a
 * FlowResultListener, so the fragment takes it as its listener when attached. It finishes once the
 * flow is cancelled or moves on to the home or location screen.
 */
package com.elrovan.shopper.presentation.screens.initial.register.discounts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.login.insert_location.InsertLocationActivity;

public class GroupDiscountsActivity extends BaseActivity implements GroupDiscountsFragment
                .FlowNavigationListener, GroupDiscountsFragment.FlowResultListener {
        private GroupDiscountsFragment discountsFragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_fragment_container);
                // shopper stays null when the intent has no extras, which makes the fragment fall
                // back to the email-based presenter with every field null.
                Shopper shopper = null;
                // Reads the same "key_fragment" key that onSaveInstanceState writes, so a
                // recreated activity reuses the existing fragment instead of building a second
                // one.
                if (savedInstanceState != null)
                        this.discountsFragment = (GroupDiscountsFragment) getSupportFragmentManager()
                                  .getFragment(savedInstanceState, "key_fragment");
                else {
                        if (this.getIntent().getExtras() != null) {
                                shopper = getIntent().getParcelableExtra("shopper");
                        }
                        this.discountsFragment = GroupDiscountsFragment
                                  .newInstanceWithShopper(ToolbarHostFactory.createFromActivity(this)
                                             , shopper);
                        FragmentTransaction transaction = getSupportFragmentManager()
                                  .beginTransaction();
                        transaction.b(R.id.fragment_container, this.discountsFragment,
                                  "group_discounts_fragment");
                        transaction.b();
                }
                // Assigned on both paths because navigator is a plain field that is not written to
                // any Bundle, so a restored fragment does not carry it.
                this.discountsFragment.navigator = this;
        }

        @Override
        protected void onSaveInstanceState(Bundle outBundle) {
                super.onSaveInstanceState(outBundle);
                // Stores the fragment under "key_fragment" so onCreate can find it again after
                // recreation.
                getSupportFragmentManager()
                          .putFragment(outBundle, "key_fragment", this.discountsFragment);
        }

        @Override
        public final void onFlowCancelled() {
                setResult(RESULT_CANCELED);
                this.finish();
        }

        @Override
        public final void onEmailFlowFinished(String email) {
                setResult(RESULT_CANCELED);
                this.finish();
        }

        @Override
        public final void onGoHome() {
                // Opens the home screen before finishing, so this activity is not left behind it.
                startActivity(new Intent(this, HomeActivity.class));
                setResult(RESULT_OK);
                this.finish();
        }

        @Override
        public final void onNeedLocation(Shopper shopper) {
                // Forwards the activated shopper under the "shopper" extra, the same key this
                // activity reads in onCreate.
                Intent intent = new Intent(this, InsertLocationActivity.class);
                intent.putExtra("shopper", shopper);
                startActivity(intent);
                setResult(RESULT_OK);
                this.finish();
        }
}
