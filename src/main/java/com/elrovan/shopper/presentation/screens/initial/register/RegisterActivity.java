/*
 * Hosts a two-step registration flow in one fragment container: RegisterFragment collects
 * location, email and password, and GroupDiscountsFragment is then shown with that data. The
 * activity listens to both fragments. It finishes on back from the form, calls d().b() when the
 * discounts flow is cancelled, and returns the email with RESULT_OK under EXTRA_DATA when the
 * email flow ends. Fragment references are written in onSaveInstanceState and read back under the
 * same keys in onCreate.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.w;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.initial.register.discounts.GroupDiscountsFragment;

public class RegisterActivity extends BaseActivity
        implements RegisterFragment.RegisterListener,
        GroupDiscountsFragment.FlowResultListener {

    /**
     * {@link RegisterFragment}
     */
    private RegisterFragment registerFragment;

    /**
     * {@link GroupDiscountsFragment}
     */
    private GroupDiscountsFragment discountsFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);
        // Built again for each activity instance and given to restored fragments through
        // setTracker, so they work against this activity rather than a destroyed one.
        ToolbarHost host = ToolbarHostFactory.createFromActivity(this);
        if (savedInstanceState != null) {
            // Each key exists only if onSaveInstanceState stored that fragment, so either
            // reference can stay null after this block.
            if (savedInstanceState.containsKey(KEY_REGISTRATION_FRAGMENT)) {
                this.registerFragment = (RegisterFragment) d()
                        .a(savedInstanceState, KEY_REGISTRATION_FRAGMENT);

                this.registerFragment.setTracker(host);
            }

            if (savedInstanceState.containsKey(KEY_DISCOUNTS_FRAGMENT)) {
                this.discountsFragment = (GroupDiscountsFragment) d()
                        .a(savedInstanceState, KEY_DISCOUNTS_FRAGMENT);

                this.discountsFragment.setTracker(host);
            }
        }


        // A new form is created and shown only when no register fragment was restored; a restored
        // one is not added a second time.
        if (this.registerFragment == null) {
            this.registerFragment = RegisterFragment.newInstance(host);
            showFragment(this.registerFragment, TAG_REGISTER_FRAGMENT);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The keys written here must match those read in onCreate; the discounts fragment is
        // stored only when its k() also returns true.
        if (this.registerFragment != null) {
            d().a(outState, KEY_REGISTRATION_FRAGMENT, this.registerFragment);
        }

        if (this.discountsFragment != null && this.discountsFragment.k()) {
            d().a(outState, KEY_DISCOUNTS_FRAGMENT, this.discountsFragment);
        }
    }

    @Override
    public final void onRegistrationDataReady(Location mSelectedLocation, String email, String password) {
        // Built again on every call, so a location, email or password edited after going back
        // reaches the discounts step.
        discountsFragment = GroupDiscountsFragment.newInstanceWithLocation(
                ToolbarHostFactory.createFromActivity(this),
                mSelectedLocation,
                email,
                password);
        this.showFragment(this.discountsFragment, TAG_DISCOUNTS_FRAGMENT);
    }

    @Override
    public final void onRegistrationFinished() {
        // Reached from the form's toolbar back button through BackButtonClickListener.
        finish();
    }

    @Override
    public final void onFlowCancelled() {
        this.d().b();
    }

    @Override
    public final void onEmailFlowFinished(String email) {
        // The starting caller receives the registered email under EXTRA_DATA together with
        // RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, email);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private void showFragment(Fragment fragment, String tag) {
        w transaction = d().a();
        transaction.b(R.id.fragment_container, fragment, tag);

        // Only fragments other than RegisterFragment get the extra transaction.a() call, so the
        // first form and the discounts step are committed differently.
        if (!(fragment instanceof RegisterFragment)) transaction.a();
        transaction.b();
    }

    private static final String KEY_REGISTRATION_FRAGMENT = "key_register";

    private static final String KEY_DISCOUNTS_FRAGMENT = "key_discounts";

    /**
     * The tags name fragments in the container, while the keys above name their saved-state
     * entries.
     */
    private static final String TAG_REGISTER_FRAGMENT = "register_fragment";

    private static final String TAG_DISCOUNTS_FRAGMENT = "group_discounts_fragment";

    public static final String EXTRA_DATA = "extra_data";
}
