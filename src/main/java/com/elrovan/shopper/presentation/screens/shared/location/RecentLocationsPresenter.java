/*
 * Holds the state behind the recent-locations list: the adapter, the list of locations it displays
 * (both created by SelectLocationFragment), and the location picked last. loadRecentLocations
 * refills that list in place from the database and then notifies the adapter, so both fields must
 * be set before it runs.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.content.Context;

import a.a.a.c.g;

import com.elrovan.model.data.dao.DaoSession;
import com.elrovan.model.data.dao.LocationDataDao;
import com.elrovan.model.data.dao.LocationRecentSearchDataDao;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.data.dao.database.LocationRecentSearchCounter;
import com.elrovan.model.data.records.DatedRecord;
import com.elrovan.model.data.records.LocationData;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.adapters.SuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RecentLocationsPresenter extends BasePresenter {
    SuggestionAdapter adapter;
    List<Location> locations;
    Location selectedLocation;

    public RecentLocationsPresenter(final BaseView view) {
        super(view);
    }

    @Override public final void attach(final Context context) {
        super.attach(context);
    }

    public final void loadRecentLocations() {
        // The same list is cleared and refilled rather than replaced, because the adapter was
        // built around this list instance.
        locations.clear();
        locations.addAll(getRecentLocations(context));
        adapter.notifyDataSetChanged();
    }

    private static List<Location> getRecentLocations(final Context context) {
        final List<Location> recent = new ArrayList<>();

        final DaoSession session = LocationRecentSearchCounter.getSession(context);
        final g query = g.a(session.locationRecentSearchDataDao);
        query.b(LocationRecentSearchDataDao.Properties.searchedAt);
        List<DatedRecord> records = query.a().b();

        for (final DatedRecord rec : records) {
            // Each record carries only an address id. The full LocationData is loaded by that key,
            // and records whose data can't be found are skipped.
            LocationData ll = (LocationData) DaoSessionManager.getInstance().loadByKey(LocationDataDao.class,
                    rec.addressId);
            if (ll != null)
                recent.add(Location.CreateFromData(ll));
        }
        return recent;
    }
}
