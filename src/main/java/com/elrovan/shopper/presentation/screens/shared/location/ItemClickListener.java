/*
 * Turns a tap on a row of the recent-locations list into the Location at the same position in the
 * presenter's list and hands it to the fragment's selectLocation.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.view.View;
import android.widget.AdapterView;

import com.elrovan.model.entities.Location;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private final SelectLocationFragment fragment;
    private final RecentLocationsPresenter presenter;

    private ItemClickListener(final SelectLocationFragment fragment, final RecentLocationsPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public static AdapterView.OnItemClickListener create(final SelectLocationFragment fragment, final RecentLocationsPresenter presenter) {
        return new ItemClickListener(fragment, presenter);
    }

    @Override public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The bounds check gives null instead of throwing when the list is missing or shorter than
        // the tapped position, for example position 3 with two stored locations.
        final Location loc = (presenter.locations != null && presenter.locations.size() > i) ? presenter.locations.get(i)
                : null;
        fragment.selectLocation(loc);
    }
}
