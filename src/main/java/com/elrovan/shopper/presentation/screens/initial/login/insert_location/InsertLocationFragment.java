/*
 * LocationFragment variant used in the login flow to capture the address. newInstance builds
 * arguments for the ADDRESS profile item and stores the toolbar host. loadArguments then reads the
 * shopper from "profile_data" when available and attaches an InsertLocationPresenter for that same
 * item. The options menu adds a menu_ok action that routes to onViewClicked, and the toolbar is
 * titled with the profile_data string.
 */
package com.elrovan.shopper.presentation.screens.initial.login.insert_location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems;
import com.elrovan.shopper.presentation.screens.profile.edit.e.LocationFragment;

public final class InsertLocationFragment extends LocationFragment {

    public static InsertLocationFragment newInstance(final Shopper shopper, final ToolbarHost toolbarHost) {
        final InsertLocationFragment fragment = new InsertLocationFragment();
        final Bundle arguments = newArguments(shopper, ProfileItems.ProfileItem.ADDRESS.index);
        fragment.e(arguments);
        fragment.setTracker(toolbarHost);
        return fragment;
    }

    @Override public void a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a_(true);
    }

    @Override public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final View v = super.a(inflater, container, savedInstanceState);

        final ToolbarHost toolbarHost = this.tracker;
        toolbarHost.getToolbar();
        toolbarHost.configureActionBar(b(R.string.profile_data), Boolean.FALSE);

        return v;

    }

    @Override public void a(final Menu menu, final MenuInflater inflater) {
        super.a(menu, inflater);
    }

    /**
     * Only menu_ok is handled: it is passed to onViewClicked and reported as consumed. Any other
     * item returns false.
     */
    @Override public boolean a(final MenuItem item) {

        boolean consumed;

        if (item.getItemId() == R.id.menu_ok) {
            onViewClicked(q());
            consumed = Boolean.TRUE;
        } else {
            consumed = Boolean.FALSE;
        }

        return consumed;

    }

    @Override public void loadArguments() {

        // Recuperamos el estado inicial cuando se haya proporcionado uno
        if (null != this.f()) {
            this.shopper = this.f().getParcelable("profile_data");
        }

        // Creamos el presentador para la dirección
        final InsertLocationPresenter presenter = new InsertLocationPresenter(this, ProfileItems.ProfileItem.ADDRESS.index);
        initPresenter(presenter);

    }

}
