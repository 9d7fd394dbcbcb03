/*
 * Screen that hosts a LocationFragment so an address can be entered during login, then routes
 * onward. On first creation it builds an InsertLocationFragment from an optional "shopper"
 * parcelable in the intent extras. On re-creation it takes the fragment back through the
 * "key_fragment" entry written in onSaveInstanceState, so both places must keep the same key.
 * Either way the fragment is placed into fragment_container, and it reports back through the
 * ToolbarCallbacks methods.
 */
package com.elrovan.shopper.presentation.screens.initial.login.insert_location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.e.LocationFragment;

public class InsertLocationActivity extends BaseActivity implements BaseProfileEditFragment.ToolbarCallbacks {

    private LocationFragment locationFragment;


    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_insert_location);

        // Leemos los argumentos por si se ha pasado un shopper
        final Bundle arguments = getIntent().getExtras();

        // Saved state is checked first, so a restored fragment takes priority over the intent
        // extras.
        if (null != savedInstanceState && savedInstanceState.containsKey("key_fragment")) {
            this.locationFragment = (LocationFragment) d().a(savedInstanceState, "key_fragment");
        } else {

            // Recuperamos el shopper en caso de que se la haya pasado alguno
            Shopper shopper = null;
            // Missing extras or a missing "shopper" key leave shopper null, and the fragment is
            // still created.
            if (null != arguments && arguments.containsKey("shopper")) {
                shopper = arguments.getParcelable("shopper");
            }

            this.locationFragment = InsertLocationFragment.newInstance(shopper, ToolbarHostFactory.createFromActivity(this));
        }

        final w transaction = d().a();
        transaction.b(R.id.fragment_container, this.locationFragment);
        transaction.b();

    }

    @Override protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        d().a(outState, "key_fragment", this.locationFragment);
    }

    @Override public void onConfirm() {

        // No hacemos nada.

    }

    /**
     * Welcome is chosen only when this is the first login and welcome_enabled is true; otherwise
     * home. Each branch calls finish() so going back does not return to this screen.
     */
    @Override public void onReset() {

        // Nos vamos a la bienvenida o al home
        if (ConfigPreferences.isFirstLogin(this) && getResources().getBoolean(R.bool.welcome_enabled)) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }

    }

    /**
     * Up navigation only closes this screen; it does not go to welcome or home.
     */
    @Override public boolean onNavigateUp() {
        finish();
        return true;
    }

}
