/*
 * Holds the collective, section and adapter for CollectiveListFragment, which reads and writes
 * these package-private fields directly. The collective and section are saved under "onl" and
 * "list_type" and restored in onActivityCreated. buildOfficeAddresses turns the collective's
 * offices into display strings.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.lists;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.elrovan.model.entities.customers.Office;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.screens.detail.types.DetailSections.Section;

import java.util.ArrayList;
import java.util.List;

public final class CollectiveListPresenter extends BasePresenter {

    Collective collective;
    Section listType;
    /**
     * Set by the fragment so that it survives when the view is recreated.
     */
    ArrayAdapter<String> adapter;

    public CollectiveListPresenter(BaseView view, Collective collective, Section listType) {

        super(view);
        this.collective = collective;
        this.listType = listType;
    }

    @Override
    public final void onSaveState(Bundle outState) {

        // These keys must match the ones read in onActivityCreated.
        outState.putParcelable("onl", collective);
        outState.putInt("list_type", listType.code);
        super.onSaveState(outState);
    }

    @Override
    public final void onActivityCreated(Bundle savedState) {

        super.onActivityCreated(savedState);

        // Each key is checked on its own, so a missing key keeps the constructor's value.
        if (savedState != null) {

            if (savedState.containsKey("onl")) {
                collective = savedState.getParcelable("onl");
            }

            if (savedState.containsKey("list_type")) {
                // Uses the same ordinal lookup as CollectiveListFragment, so the saved code must
                // equal the Section's ordinal.
                listType = Section.values()[savedState.getInt("list_type")];
            }
        }
    }

    /**
     * Offices without a location are skipped, so the result can be shorter than the office list or
     * empty.
     */
    final List<String> buildOfficeAddresses() {

        List<String> list = new ArrayList<>();

        for (Office office : collective.getOfficeList()) {
            if (office.getLocation() != null) {

                String address = office.getLocation().getCompleteAddress();
                String phone = null;

                if (office.getContact() != null) {
                    // A phone is used only when phone1 is non-null and non-empty; an office whose
                    // phone1 is "" falls back to the address-only format.
                    if (office.getContact().getPhone1() != null && office.getContact().getPhone1().length() > 0) {
                        phone = office.getContact().getPhone1();
                    }
                }

                if (phone != null) {
                    // Formats the address and phone into the two-argument string resource.
                    list.add(context.getString(R.string.onl_offices_address_telf, address, phone));
                } else {
                    list.add(context.getString(R.string.onl_offices_address, address));
                }

            }
        }

        return list;
    }

}// end CollectiveListPresenter class
