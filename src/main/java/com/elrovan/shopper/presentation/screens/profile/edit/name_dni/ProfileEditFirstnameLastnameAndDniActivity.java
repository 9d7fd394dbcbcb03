/*
 * Hosts NameDniFragment and finishes when the link request succeeds or the user navigates up. On
 * first creation it builds the fragment from the intent's "extra_customer" and "shopper" extras,
 * falling back to the locally stored shopper. When the saved state holds "key_fragment", the
 * existing fragment is reused and only its toolbar host and listener are set again, because the
 * fragment keeps neither in its arguments. The confirm action logs an analytics screen and runs
 * the fragment's validation with a null view.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.name_dni;

import android.os.Bundle;
import android.support.v4.app.w;
import android.view.View;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;

/**
 * Implementación de NameDniFragment dentro de una Activity.
 */
public class ProfileEditFirstnameLastnameAndDniActivity
        extends BaseActivity
        implements BaseProfileEditFragment.ToolbarCallbacks, NameDniFragment.OnSavedListener {

    private NameDniFragment nameDniFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if(savedInstanceState != null && savedInstanceState.containsKey("key_fragment")) {
            nameDniFragment = (NameDniFragment) d().a(savedInstanceState, "key_fragment");
            nameDniFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
            // Without this, onDone would not reach this activity after recreation.
            nameDniFragment.listener = this;
        } else {
            Shopper shopper = null;
            CustomerBase customer = null;
            if(getIntent().getExtras() != null) {
                customer = getIntent().getExtras().getParcelable("extra_customer");
                shopper = getIntent().getExtras().getParcelable("shopper");
            }
            // Used when no shopper came in the extras, including when there were no extras at all.
            if(shopper == null) {
                shopper = ShopperPreferences.getShopper(this);
            }
            nameDniFragment = NameDniFragment.newInstance(shopper, customer, this, ToolbarHostFactory.createFromActivity(this));
            w transaction = d().a();
            transaction.b(R.id.fragment_container, nameDniFragment);
            transaction.b();
        }
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d().a(outState, "key_fragment", nameDniFragment);
    }

    /**
     * Reset requests are ignored on this screen.
     */
    @Override
    public final void onReset() {

    }

    @Override
    public final void onDone() {
        finish();
    }

    @Override
    public final boolean onNavigateUp() {
        finish();
        return true;
    }

    @Override
    public final void onConfirm() {
        // The null view makes the fragment use its fallback when hiding the keyboard.
        Analytics.logScreen(this , "updated_profile_to_link_to_collective_or_onl");
        ((NameDniView) nameDniFragment.getBaseView()).onViewClicked((View) null);
    }
}
