/*
 * Shows one list of text rows about an Onl (its offices, activities or service area) in a
 * ListView, with a toolbar whose title depends on the chosen section. newInstance packs the Onl
 * and the section code into the arguments. onCreate reads them back and builds the
 * OnlInfoPresenter before the base onCreate runs. onCreateView then takes the presenter's adapter
 * and section. The hosting Activity, kept in host during onAttach, receives the up-navigation
 * clicks through OnlInfoNavListener.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.info;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.detail.types.ServiceSections;

public final class OnlInfoFragment extends BaseFragment implements OnlInfoView {

    /* Constructores */
    public OnlInfoFragment() {
    }

    /**
     * The section is stored as its code rather than as the enum, so onCreate has to map it back to
     * a ServiceSection.
     */
    public static OnlInfoFragment newInstance(Onl onl, ServiceSections.ServiceSection infoType) {
        Bundle args = new Bundle();
        args.putParcelable("onl", onl);
        args.putInt("list_type", infoType.code);

        OnlInfoFragment fragment = new OnlInfoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /* Metodos */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These defaults hold when there are no arguments or a key is missing: the presenter then
        // gets a null Onl and the INVALID section.
        Onl onl = null;
        ServiceSections.ServiceSection type = ServiceSections.ServiceSection.INVALID;

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("onl"))
                onl = bundle.getParcelable("onl");
            // The stored code is used directly as an index into values(), so it must equal the
            // enum constant's position.
            if (bundle.containsKey("list_type"))
                type = ServiceSections.ServiceSection.values()[bundle.getInt("list_type")];
        }

        // The presenter is set before super.onCreate runs, so it already exists during the base
        // class's own onCreate.
        initPresenter(new OnlInfoPresenter(this, onl, type));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_retail_product_list, container, false);

        ListView listView = (ListView) view.findViewById(R.id.item_list);
        // getAdapter builds the adapter on its first call from the presenter's Onl and section,
        // and later calls reuse it.
        listView.setAdapter(((OnlInfoPresenter) getPresenter()).getAdapter());

        ServiceSections.ServiceSection type = ((OnlInfoPresenter) getPresenter()).listType;
        // Only OFFICES, ACTIVITIES and SERVICE_AREA configure the toolbar, so any other section,
        // such as INVALID, leaves it unset.
        switch (type) {
            case OFFICES:
                setupToolbar(view, getString(R.string.title_offices));
                break;
            case ACTIVITIES:
                setupToolbar(view, getString(R.string.title_activities_onl));
                break;
            case SERVICE_AREA:
                setupToolbar(view, getString(R.string.title_service_area));
                break;
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Asegura que la Activity implemente OnlInfoNavigationHost
        if (context instanceof OnlInfoNavigationHost) {
            this.host = (OnlInfoNavigationHost) context;
        } else {
            new StringBuilder("Error: ").append(getClass().getName()).append(" - Activity not implements ")
                    .append(OnlInfoNavigationHost.class.getName());
        }
    }

    /**
     * Wraps the layout's toolbar for the hosting Activity, sets the title with the up arrow
     * enabled, and routes navigation clicks to the listener.
     */
    private void setupToolbar(View view, String title) {
        ToolbarHost host = ToolbarHostFactory.createFromToolbar((Toolbar) view.findViewById(R.id.toolbar),
                (f_2) getActivity());
        Toolbar toolbar = host.getToolbar();

        host.configureActionBar(title, true);
        host.setNavigationClickListener(toolbar, OnlInfoNavListener.create(this));
    }

    /**
     * Permite que las Activities que contengan este fragment manejen el control de navegación
     */
    public interface OnlInfoNavigationHost {
        /**
         * Metodo invocado cuando se quiere navegar hacia arriba
         */
        void onNavigateUpFromInfo();
    }

    @Override
    public String getScreenName() {
        return "ONL Detail";
    }

    /**
     * Set only in onAttach, and read by OnlInfoNavListener through package access.
     */
    OnlInfoNavigationHost host;
}
