/*
 * Hosts one filter-picking fragment and returns its outcome to the caller as an activity result.
 * On first start the subclass builds the fragment from the integer "filter_type" extra, first
 * mapping it with toFilterType and then passing it to createFragment. After recreation the
 * fragment is read back from the saved state under "key_fragment", the key onSaveInstanceState
 * writes. The fragment reports through ResultListener: a cancel sets RESULT_CANCELED, and a
 * confirmation returns the chosen items under "ids_selected" with RESULT_OK.
 */
package com.elrovan.shopper.presentation.screens.explore.search.filter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.w;
import android.view.KeyEvent;
import android.widget.Toast;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class FilterActivity extends BaseActivity implements FilterFragment.ResultListener {

    private FilterFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // The saved-state branch is checked first, so a recreated activity reuses the stored
        // fragment instead of building a new one from the intent extras.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_fragment") ) {
            fragment = (FilterFragment) d().a(savedInstanceState, "key_fragment");
        } else if ( getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("filter_type") ) {
            int type = getIntent().getExtras().getInt("filter_type");
            fragment = createFragment( toFilterType(type) );
        }

        // Add fragment
        w fts = d().a();
        fts.b(R.id.fragment_container, fragment, "login_fragment");
        fts.b();
    }

    /**
     * Receives whatever toFilterType returned for the intent's integer, so the two subclass
     * methods must agree on that type.
     */
    protected abstract FilterFragment createFragment(Serializable filterType);

    protected abstract Serializable toFilterType(int id);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        d().a(outState, "key_fragment", fragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Back finishes with the slide-out animation but calls no setResult here, so the caller
        // gets the activity's default result.
        if ( keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    @Override
    public final void onCancelled() {
        setResult(RESULT_CANCELED);
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void onFiltersSelected(List<SearchFilterItem> items) {
        Toast.makeText(this, R.string.filters_saved, Toast.LENGTH_SHORT).show();

        Intent data = new Intent();
        // The cast needs the listener to pass an ArrayList, and the items must be Parcelable to
        // travel in the extra.
        data.putParcelableArrayListExtra("ids_selected", (ArrayList<? extends Parcelable>) items);
        setResult(RESULT_OK, data);
        finish();
        // The fade animation marks a confirmed choice, while cancel and back use the slide
        // animation.
        overridePendingTransition( R.anim.fade_in, R.anim.fade_out );
    }
}
