/*
 * Lets the user pick a location by typing in an autocomplete field, tapping one of the recent
 * searches or using the geo button, and reports the pick to the host activity through the Listener
 * interface. Its RecentLocationsPresenter keeps the recent list and adapter, which are created
 * here on the first view creation and refilled on each one. Every pick goes through
 * selectLocation. It records the search in the recent-search table, trims that table while its
 * count is over five, and then reports the location through onLocationChosen.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import a.a.a.c.g;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.common.utils.Validators;
import com.elrovan.model.data.DatabaseProvider;
import com.elrovan.model.data.dao.DaoSession;
import com.elrovan.model.data.dao.LocationDataDao;
import com.elrovan.model.data.dao.LocationRecentSearchDataDao;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.data.dao.database.LocationRecentSearchCounter;
import com.elrovan.model.data.records.DatedRecord;
import com.elrovan.model.data.records.LocationData;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.adapters.SuggestionAdapter;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fragment for selecting a [Location].
 */
public final class SelectLocationFragment extends BaseFragment implements LocationView {
    /**
     * Set in onAttach from the host context. The click listeners in this package call it directly.
     */
    Listener listener;
    private ImageButton geoButton;
    AutoCompleteView autoCompleteView;

    @Override public final String getScreenName() {
        return "Select Location";
    }

    /**
     * The boolean is stored unchanged as key_allow_geo, so true shows the geo button.
     */
    public static SelectLocationFragment newInstance(ToolbarHost helper, final boolean shouldHideSkipView) {
        final Bundle args = new Bundle();
        args.putBoolean("key_allow_geo", shouldHideSkipView);

        final SelectLocationFragment fragment = new SelectLocationFragment();
        fragment.setHelper(helper);
        fragment.setArguments(args);
        return fragment;
    }

    public static SelectLocationFragment newInstanceWithGeo(ToolbarHost helper) {
        final Bundle args = new Bundle();
        args.putBoolean("key_allow_geo", true);

        final SelectLocationFragment fragment = new SelectLocationFragment();
        fragment.setHelper(helper);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public final void onCreate(final Bundle savedInstanceState) {
        initPresenter(new RecentLocationsPresenter(this));
        super.onCreate(savedInstanceState);
    }

    @Override public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the flag into saved state, and onCreateView reads it from there first when it is
        // present.
        if (getArguments() != null && getArguments().containsKey("key_allow_geo"))
            outState.putBoolean("key_allow_geo", getArguments().getBoolean("key_allow_geo"));
    }

    @Override public final void onResume() {
        super.onResume();
        // Keep the keyboard hidden
        final Activity act = getActivity();
        // Requested on every resume, so the keyboard stays closed whenever the screen comes back,
        // not only the first time it is shown.
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_select_location, container, false);
        RecentLocationsPresenter p = (RecentLocationsPresenter) getPresenter();

        // Set up the suggestions control
        autoCompleteView = (AutoCompleteView) view.findViewById(R.id.select_location_et);
        // Picking a suggestion takes the same selectLocation path as a list tap or the Done key.
        autoCompleteView.setOnItemSelectedListener(item -> selectLocation((Location) item));
        autoCompleteView.setOnEditorActionListener(SearchEditorActionListener.create(this));

        // Saved state wins when it carries the flag. Otherwise the creation arguments are used,
        // and both factory methods set the flag there.
        final Bundle args = (savedInstanceState != null && savedInstanceState.containsKey("key_allow_geo")) ? savedInstanceState
                : getArguments();

        final boolean shouldShowGpsButton = args.getBoolean("key_allow_geo");
        geoButton = (ImageButton) view.findViewById(R.id.select_location_btn);
        if (shouldShowGpsButton) {
            geoButton.setOnClickListener(GeoClickListener.create(this));
            geoButton.setVisibility(View.VISIBLE);
        } else {
            geoButton.setVisibility(View.GONE);
        }

        // create the list and its adapter on first use
        if (p.locations == null) {
            // Created only while the list is null, so a later onCreateView reuses the existing
            // list and adapter instead of replacing them.
            p.locations = new ArrayList<>();
            p.adapter = new SuggestionAdapter(p.context, R.layout.list_item_base, (List) p.locations);
        }

        // generate the list view
        SuggestionAdapter searchSuggestionsAdapter = p.adapter;
        ListView listView = (ListView) view.findViewById(R.id.select_location_list);
        listView.setAdapter(searchSuggestionsAdapter);
        listView.setOnItemClickListener(ItemClickListener.create(this, p));

        // Loading runs after the adapter is attached, and the title is checked afterwards so it
        // reflects the new count. For example, zero recent searches makes the title invisible,
        // though it still takes up space.
        p.loadRecentLocations();
        final TextView tvRecent = (TextView) view.findViewById(R.id.select_location_tv_recent_title);
        tvRecent.setVisibility((searchSuggestionsAdapter.getCount()) > 0 ? View.VISIBLE : View.INVISIBLE);

        final View tvComment = view.findViewById(R.id.select_location_tv_comment);
        // The hint text is removed only when location is already enabled. Otherwise it keeps the
        // visibility set in the layout.
        if (AppUtils.isLocationEnabled(getContext())) {
            tvComment.setVisibility(View.GONE);
        }

        // set up the toolbar
        final ToolbarHost host = this.tracker;
        final Toolbar toolbar = host.getToolbar();
        host.configureActionBar(getString(R.string.select_ubication), true);
        // Navigation clicks cancel the whole selection through the listener.
        host.setNavigationClickListener(toolbar, CancelClickListener.create(this));
        return view;
    }

    @Override public final void onAttach(final Context context) {
        super.onAttach(context);

        if (context instanceof Listener)
            listener = (Listener) context;
    }

    /**
     * Fills the field with the location's plain text, stores it as the presenter's selection,
     * records the search and then reports the pick.
     */
    void selectLocation(final Location loc) {
        Validators.hideKeyboard(getActivity(), getView());
        autoCompleteView.setText(loc.getSuggestionTextWithoutFormat());
        final RecentLocationsPresenter p = (RecentLocationsPresenter) getPresenter();
        p.selectedLocation = loc;

        final Context ctx = p.context;

        DaoSessionManager db = DatabaseProvider.getDatabase(ctx);
        // The address id is the key that links a recent-search record to its LocationData row.
        final String idLocation = loc.getAddressId();
        // look up an existing recent search for this address
        final g query = g.a(LocationRecentSearchCounter.getSession(ctx).locationRecentSearchDataDao);
        query.a(LocationRecentSearchDataDao.Properties.locationId.a(idLocation));
        final DatedRecord existingRecentSearch = (DatedRecord) query.a().c();
        // On a repeat pick only the timestamp is refreshed and the record written back, so no
        // second record is added.
        if (existingRecentSearch != null) {
            // The location already exists as a recent search, just update the searched time
            existingRecentSearch.searchedAt.setTime(System.currentTimeMillis());
            db.insertOrReplace(existingRecentSearch);
        } else {
            // Save the new recent location search
            db = DatabaseProvider.getDatabase(ctx);
            // The recent-search record is written only when the LocationData insert reports
            // success.
            if (db.insert(LocationData.fromLocation(loc))) {
                db.insertOrReplace(new DatedRecord(null, loc.getAddressId(), loc.getSuggestionTextWithoutFormat(),
                        new Date()));

                // delete the oldest items while there are more than five
                if (LocationRecentSearchCounter.count(ctx) > 5L) {
                    // The count is read again before every pass, so the loop ends as soon as it
                    // reports five or fewer. Each pass takes the first record from a fresh query
                    // over searchedAt, along with the LocationData stored under its address id.
                    while (LocationRecentSearchCounter.count(ctx) > 5L) {
                        final DaoSession session = LocationRecentSearchCounter.getSession(ctx);
                        final g q = g.a(session.locationRecentSearchDataDao);
                        q.a(LocationRecentSearchDataDao.Properties.searchedAt);
                        List<DatedRecord> records = q.a().b();

                        DatedRecord firstItem = records.get(0);
                        LocationData r = (LocationData) DaoSessionManager.getInstance().loadByKey(
                                LocationDataDao.class, firstItem.addressId);
                        session.b(firstItem);
                        session.b(r);
                    }
                }
            } else {
                // The insert failed; the error message is built but not logged
                new StringBuilder("Error: PurchaseIntentDataManager.saveRecentSearch with product id:")
                        .append(loc.getAddressId());
            }
        }

        ((LocationView) p.view).onLocationChosen(p.selectedLocation);
    }

    /**
     * The fragment, as its presenter's LocationView, receives the pick here and forwards it to the
     * host activity's listener.
     */
    @Override public final void onLocationChosen(Location location) {
        listener.onLocationChosen(location);
    }

    /**
     * Contract the host activity implements for picks, cancelling and the geo button. onAttach
     * keeps the context as the listener only when it implements this interface.
     */
    public interface Listener {
        void onLocationChosen(Location location);

        void requestLocationPermission();

        void onCancel();
    }
}
