/*
 * Hosts the gender and birthdate fragment in a single container and finishes when that fragment
 * reports the flow done or navigation goes up. A fresh start builds the fragment from the intent's
 * customer and shopper extras, falling back to the shopper in ShopperPreferences. After
 * recreation, the fragment is taken back from the saved state under "key_fragment". The confirm
 * callback logs an analytics screen and submits the fragment as if its button were clicked.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;

public class ProfileEditGenderAndBirthdateActivity extends BaseActivity implements BaseProfileEditFragment.ToolbarCallbacks, GenderBirthdateFragment.Listener {

    private GenderBirthdateFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState != null && savedInstanceState.containsKey("key_fragment")) {
            this.fragment = (GenderBirthdateFragment) d().getFragment(savedInstanceState, "key_fragment");
            // The tracker and listener are plain fields, not arguments, so a restored fragment
            // needs both reattached to this activity instance.
            this.fragment.setTracker(ToolbarHostFactory.createFromActivity(this));
            this.fragment.listener = this;

        } else {
            CustomerBase customer = null;
            Shopper shopper = null;

            if (getIntent().getExtras() != null) {
                customer = getIntent().getExtras().getParcelable("extra_customer");
                shopper = getIntent().getExtras().getParcelable("shopper");
            }

            // Covers both an intent without extras and one without a shopper extra.
            if (shopper == null) {
                shopper = ShopperPreferences.getShopper(this);
            }

            this.fragment = GenderBirthdateFragment.newInstance(shopper, customer, this, ToolbarHostFactory.createFromActivity(this));

            FragmentTransaction transaction = d().a();
            transaction.b(R.id.fragment_container, this.fragment);
            transaction.b();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        d().putFragment(outState, "key_fragment", fragment);
    }

    @Override
    public final void onFinished() {
        finish();
    }

    @Override
    public final boolean onNavigateUp() {
        finish();
        return true;
    }

    /**
     * Reset needs no action on this screen.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onConfirm() {
        Analytics.logScreen(this, "updated_profile_to_link_to_retail");

        GenderBirthdateFragment fragment = this.fragment;
        GenderBirthdateView baseFragmentView = (GenderBirthdateView) fragment.getBaseView();
        // A null view makes onViewClicked pass q() to hideKeyboard instead.
        baseFragmentView.onViewClicked(null);
    }
}
