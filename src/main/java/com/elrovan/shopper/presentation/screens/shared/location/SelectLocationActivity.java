/*
 * Hosts SelectLocationFragment and acts as its Listener, turning the fragment's outcomes into an
 * activity result. A chosen location is returned under "location" with RESULT_OK, and cancelling
 * returns RESULT_CANCELED; each ends with its own transition. If the permission result for request
 * code 4 is a grant, the location settings screen opens with request code 1. Coming back from it
 * with location enabled ends the activity with RESULT_OK and no data. The fragment reference
 * survives recreation through the fragment manager's saved state.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Toast;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

/**
 * Activity for selecting a [Location].
 */
public class SelectLocationActivity extends BaseActivity implements SelectLocationFragment.Listener {
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // The fragment is created only on a fresh start. After recreation the fragment manager
        // already holds it, so it is looked up instead of being added a second time.
        if (savedInstanceState == null) {
            Bundle args = getIntent() != null ? getIntent().getExtras() : null;

            // The "extra_data" boolean becomes the fragment's key_allow_geo flag. Without it the
            // geo button is shown.
            if (args != null && args.containsKey("extra_data"))
                fragment = SelectLocationFragment.newInstance(ToolbarHostFactory.createFromActivity(this), args.getBoolean("extra_data"));
            else
                fragment = SelectLocationFragment.newInstanceWithGeo(ToolbarHostFactory.createFromActivity(this));

            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            // place the fragment in the container
            ft.b(R.id.fragment_container, fragment, "select_location_fragment");
            ft.b();
        } else {
            fragment = getSupportFragmentManager().getFragment(savedInstanceState, "key_fragment");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        getSupportFragmentManager().putFragment(outState, "key_fragment", fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Here RESULT_OK carries no "location" extra, unlike onLocationChosen, so callers can tell
        // the two outcomes apart by whether the data has that extra.
        if (requestCode == 1 && AppUtils.isLocationEnabled(this)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void requestLocationPermission() {
        // ask for the location permissions
        android.support.v4.app.a_2.a(this,
                new String[] { Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION } );
    }

    @Override
    public final void onLocationChosen(final Location location) {
        final Intent data = new Intent();
        data.putExtra("location", location);
        setResult(RESULT_OK, data);
        finish();

        // Called after finish so the exit uses the fade animations instead of the default
        // transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public final void onCancel() {
        setResult(RESULT_CANCELED);
        finish();

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Any other request code is ignored.
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, may now want to check Location is enabled on the device
                    this.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
                } else {
                    /* Show the user that he/she hasn't given permissions for used the GPS and suggest
                     * that he/she must do it for using the location
                     */
                    Toast.makeText(this, R.string.gps_no_permissions, Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

}
