/*
 * Hosts RetailTypeSelectFragment and turns its callbacks into the activity result. A selection
 * finishes with RESULT_OK carrying the retail types and the product text; a close finishes without
 * setting a result. On recreation the fragment is taken from the saved state if
 * onSaveInstanceState stored it, and otherwise a new one is built from the "extra_data" intent
 * extra.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RetailTypeSelectActivity extends BaseActivity implements RetailTypeSelectFragment.RetailTypeSelectListener {

    private RetailTypeSelectFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_fragment_container_no_toolbar);

        ToolbarHost toolbarHost = ToolbarHostFactory.createFromActivity(this);

        if (savedInstance != null && savedInstance.containsKey("key_bundle_fragment")) {
            // Reads back the fragment stored under the same key in onSaveInstanceState.
            fragment = (RetailTypeSelectFragment)getSupportFragmentManager().getFragment(savedInstance, "key_bundle_fragment");
            fragment.setTracker(toolbarHost);
        } else {
            // A missing extra yields a null product text, which the fragment passes on to its
            // presenter.
            String productText = getIntent().hasExtra("extra_data") ? getIntent().getStringExtra("extra_data") : null;
            fragment = RetailTypeSelectFragment.newInstance(productText);
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.b(R.id.fragment_container, fragment);
        ft.b();
    }

    @Override
    public final void onCloseClicked() {
        finish();
    }

    @Override
    public final void onRetailTypesSelected(String productText, RetailType.RetailTypeList retailTypesList) {
        // Copied into a new ArrayList because putParcelableArrayListExtra takes an ArrayList; the
        // cast below holds only because of this.
        final List<RetailType> types = new ArrayList<>();
        for (RetailType type : retailTypesList.getItems()) {
            types.add(type);
        }
        Intent in = new Intent();
        in.putParcelableArrayListExtra("retail_types", (ArrayList<RetailType>)types);
        in.putExtra("purchase_intent_text", productText);
        setResult(Activity.RESULT_OK, in);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // Storing the fragment is conditional, so when it is skipped the next onCreate takes the
        // new-instance branch.
        if (fragment != null && fragment.k())
            getSupportFragmentManager().putFragment(outState, "key_bundle_fragment", fragment);

        super.onSaveInstanceState(outState);
    }
}
