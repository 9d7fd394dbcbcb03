/*
 * Turns an Onl and a chosen section into the string rows of an ArrayAdapter for OnlInfoFragment.
 * It keeps the Onl, the section and the lazily built adapter as package-visible fields.
 * onSaveState and onViewStateRestored write and read those two values under the same keys that the
 * fragment's arguments use. getAdapter picks a row builder by section, and the office and
 * service-area helpers format each entry.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.info;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.Office;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.types.ServiceSections;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter para la interfaz de información e items del ONL
 */
public final class OnlInfoPresenter extends BasePresenter {

    /* Constructor */
    public OnlInfoPresenter(BaseView view, Onl onl, ServiceSections.ServiceSection listType) {
        super(view);

        this.onl = onl;
        this.listType = listType;
    }

    @Override
    public void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);

        // These are the same keys as the fragment arguments, so a saved bundle and an arguments
        // bundle have the same layout.
        bundle.putParcelable("onl", onl);
        bundle.putInt("list_type", listType.code);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The section code is turned back by index into values(), as in the fragment, so the code
        // has to match the enum position.
        if (savedInstanceState != null) {
            this.onl = savedInstanceState.getParcelable("onl");
            this.listType = ServiceSections.ServiceSection.values()[savedInstanceState.getInt("list_type")];
        }
    }

    /* Getters & Setters */
    final ArrayAdapter<String> getAdapter() {
        // Built once, so later changes to onl or listType do not rebuild an adapter that already
        // exists.
        if (adapter == null) {
            List<String> list = null;

            // Each of the three known sections fills list; any other section leaves list null.
            if (listType == ServiceSections.ServiceSection.ACTIVITIES) {
                list = new ArrayList<>();

                for (Activity activity : onl.getActivities()) {
                    list.add(activity.getName());
                }

            } else if (listType == ServiceSections.ServiceSection.OFFICES) {
                list = getOfficeItems();

            } else if (listType == ServiceSections.ServiceSection.SERVICE_AREA) {
                list = getServiceAreaItems();
            }

            // The adapter is built whenever listType is non-null, including INVALID, where list is
            // still null.
            if (listType != null) {
                adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list);
            } else {
                new StringBuilder("Error: ").append(getClass().getName())
                        .append(" getting adapter. Invalid listType");
            }
        }

        return adapter;
    }

    /**
     * One row per service-area Location, using its joined location levels as the text.
     */
    final List<String> getServiceAreaItems() {
        List<String> serviceAreas = new ArrayList<>();

        for (Location location : onl.getServiceArea())
            serviceAreas.add(location.getLocationLevelsString());

        return serviceAreas;
    }



    /**
     * Offices without a location are left out. For example, three offices where one has no
     * location yield two rows.
     */
    final List<String> getOfficeItems() {
        List<String> offices = new ArrayList<>();

        for (Office office : onl.getOffices()) {
            if (office.getLocation() != null) {
                String address = office.getLocation().getCompleteAddress();
                String phone = null;

                // A phone counts only if the contact and phone1 exist and phone1 is non-empty. An
                // office with phone1 equal to an empty string therefore gets the address-only
                // format.
                if (office.getContact() != null &&
                        office.getContact().getPhone1() != null &&
                        office.getContact().getPhone1().length() > 0)
                    phone = office.getContact().getPhone1();

                if (phone != null)
                    offices.add(context.getString(R.string.onl_offices_address_telf, address, phone));
                else
                    offices.add(context.getString(R.string.onl_offices_address, address));
            }
        }

        return offices;
    }

    /* Variables */
    Onl onl;
    /**
     * Written by the constructor and by state restore, and read by the fragment to choose the
     * toolbar title.
     */
    ServiceSections.ServiceSection listType;
    ArrayAdapter<String> adapter;
}
