/*
 * Base activity for location-based search screens that routes between the search form, a location
 * picker, filter pickers and the result fragment. Subclasses supply the intents, the presenter and
 * the result fragment. This class starts those screens for a result and reads their replies. A
 * picked Location arrives under request code 99 and goes to onLocationPicked. A granted request 4
 * opens the system location settings, and returning from them under code 98 calls
 * onLocationUnavailable. showFragment builds the result fragment from a search result and the
 * subclass presenter and places it in the fragment container.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.w;
import android.widget.Toast;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class LocationSearchActivity extends BaseActivity
        implements SearchRouter {

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 4: location permission request, 98: return from the location settings screen
        if (requestCode == 4) {
            // Only the first grant entry is read; an empty array counts as a denial and shows the
            // toast.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(settingsIntent, 98);
            }else{
                Toast.makeText(this, R.string.gps_no_permissions, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch sees only RESULT_OK replies, so a cancelled picker does nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // result of the location picker
                case 99:
                    // An OK reply that has the extra but a null Location calls neither callback; a
                    // reply without the extra calls onLocationUnavailable.
                    if (data != null && data.getExtras() != null && data.hasExtra("location")) {
                        Location location = (Location) data.getExtras().get("location");
                        if (location != null) {
                            onLocationPicked(location);
                        }
                    }else{
                        onLocationUnavailable();
                    }
                    break;
            }
        }
        // This check sits outside the result-code test, so any return from the location settings
        // screen reaches onLocationUnavailable, whatever result code it sent.
        if(requestCode== 98){
            onLocationUnavailable();
        }
    }

    @Override
    public void closeScreen() {
      finish();
    }

    @Override
    public final void showFragment(Parcelable searchResult) {
        // The subclass presenter becomes the fragment's CardListener, so card events from the
        // result screen reach that presenter.
        BaseFragment fragment = createFragment(searchResult, getPresenter());
        w fts = d().a();
        fts.b(R.id.fragment_container, fragment, getFragmentTag());
        fts.a();
        fts.b();
    }

    @Override
    public final void openLocationPicker() {
        Intent intent = createLocationIntent();
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(
                this, R.anim.slide_in_right, R.anim.slide_out_left);
        // Request code 99 ties the picker's reply to the case 99 branch of onActivityResult.
        startActivityForResult(intent, 99, options.toBundle());
    }

    /**
     * The extra keys match those FilterActivity and FilterPresenter read. The cast needs an
     * ArrayList. The RESULT_OK reply carries the selection under "ids_selected", and the switch
     * above handles only code 99.
     */
    public final void openFilterSearch(int filterType, List<SearchFilterItem> selectedItems, int requestCode) {
        Intent intent = createFilterIntent();
        intent.putExtra("filter_type", filterType);
        intent.putParcelableArrayListExtra("ids_selected", (ArrayList<? extends Parcelable>) selectedItems);
        startActivityForResult(intent, requestCode,
                ActivityOptionsCompat.makeCustomAnimation(LocationSearchActivity.this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
    }

    protected abstract CardListener getPresenter();
    protected abstract Intent createLocationIntent();
    protected abstract Intent createFilterIntent();
    protected abstract BaseFragment createFragment(Parcelable result, CardListener searchListener);

    protected abstract void onLocationUnavailable();

    protected abstract void onLocationPicked(Location location);

    protected abstract String getFragmentTag();

}
