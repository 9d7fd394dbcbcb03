/*
 * Hosts the ONL selection fragment and returns the user's choice to the caller as an activity
 * result. On a fresh start the activity creates the fragment and adds it. After recreation it
 * fetches the fragment back from saved state and gives it a new toolbar host built from the
 * current activity instance. The fragment reports back through SelectOnlCallback: a chosen Onl
 * goes back under the extra "onl" with RESULT_OK, and cancel returns RESULT_CANCELED.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

public class PurchaseIntentIdentificationSelectOnlActivity extends BaseActivity
                                                                implements
                                                                    PurchaseIntentIdentificationSelectOnlFragment.SelectOnlCallback {
    private static final String KEY_FRAGMENT = "key_fragment";

    private PurchaseIntentIdentificationSelectOnlFragment selectOnlFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState == null) {
            selectOnlFragment = PurchaseIntentIdentificationSelectOnlFragment.newInstance(ToolbarHostFactory.createFromActivity(this));

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.b(R.id.fragment_container, selectOnlFragment);
            fragmentTransaction.b();
        } else {
            // The fragment manager restores the fragment itself. This line only looks it up under
            // KEY_FRAGMENT, the key onSaveInstanceState stored it under.
            selectOnlFragment = (PurchaseIntentIdentificationSelectOnlFragment) getSupportFragmentManager().getFragment(savedInstanceState, KEY_FRAGMENT);
            selectOnlFragment.setTracker(ToolbarHostFactory.createFromActivity(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Storing the fragment reference here is what lets onCreate find the same fragment after
        // recreation.
        getSupportFragmentManager().putFragment(outState, KEY_FRAGMENT, selectOnlFragment);
    }

    @Override
    public void onOnlSelected(Onl onl) {
        Intent returnIntent = new Intent();
        // The caller reads the chosen Onl from the extra "onl" in the result intent.
        returnIntent.putExtra("onl", onl);

        setResult(RESULT_OK, returnIntent);

        finish();
    }

    @Override
    public void onCancel() {
        setResult(RESULT_CANCELED);

        finish();
    }
}
