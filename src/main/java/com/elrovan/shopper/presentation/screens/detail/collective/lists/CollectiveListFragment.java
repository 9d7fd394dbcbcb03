/*
 * Shows a plain text list of either a collective's activity names or its office addresses, chosen
 * by a DetailSections.Section. newInstance stores the collective and the section code in the
 * arguments, and a(Bundle) reads them back into a CollectiveListPresenter. When the view is built,
 * the ArrayAdapter is created once and kept in the presenter so that later views reuse it. The
 * toolbar title also depends on the section.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.lists;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.detail.types.DetailSections;

import java.util.ArrayList;
import java.util.List;

public final class CollectiveListFragment extends BaseFragment implements CollectiveListView {

    CollectiveListHost host;

    @Override
    public final String getScreenName() {
        return "Collective Detail";
    }

    public static CollectiveListFragment newInstance(Collective collective, DetailSections.Section listType) {

        // Put collective and list type for identification
        Bundle args = new Bundle();
        args.putParcelable("collective", collective);
        // The code is read back by indexing Section.values(), so this round trip works only while
        // each Section's code equals its ordinal; a section with code 2 comes back as values()[2].
        args.putInt("list_type", listType.code);

        // Instantiate fragment
        CollectiveListFragment fragment = new CollectiveListFragment();
        fragment.e(args);

        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {

        Collective collective = null;
        // These defaults stay in place when f() gives no bundle.
        DetailSections.Section listType = DetailSections.Section.INVALID;

        if(f() != null) {

            collective = f().getParcelable("collective");
            listType = DetailSections.Section.values()[f().getInt("list_type")];
        }

        initPresenter(new CollectiveListPresenter(this, collective, listType));
        super.a(savedInstanceState);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_detail_retail_product_list,
                container, false);

        ListView productList = (ListView) rootView.findViewById(R.id.item_list);
        CollectiveListPresenter presenter = (CollectiveListPresenter) getPresenter();

        // Build adapter
        if (presenter.adapter == null) {

            List<String> list = null;

            // ACTIVITIES lists each activity name and OFFICES lists formatted addresses; any other
            // section leaves list null.
            if (presenter.listType == DetailSections.Section.ACTIVITIES) {

                list = new ArrayList<>();

                for (Activity activity : presenter.collective.getActivityLst()) {
                    list.add(activity.getName());
                }
            } else if (presenter.listType == DetailSections.Section.OFFICES) {
                list = presenter.buildOfficeAddresses();
            }

            if (presenter.listType != null) {
                // simple_list_item_1 shows one string per row.
                presenter.adapter = new ArrayAdapter<>(presenter.context, android.R.layout.simple_list_item_1, list);
            } else {
                String error = "Error: " + presenter.getClass().getName() + " getting adapter. " +
                                "Invalid listType";
            }
        }

        productList.setAdapter(presenter.adapter);

        DetailSections.Section section = ((CollectiveListPresenter) getPresenter()).listType;

        // Only ACTIVITIES and OFFICES get a toolbar title and navigation handler; every other
        // section skips toolbar setup.
        switch (section) {
            case ACTIVITIES:
                setupToolbar(rootView, b(R.string.title_activities_collective));
                break;

            case OFFICES:
                setupToolbar(rootView, b(R.string.title_offices));
                break;

            default:
                break;
        }

        return rootView;
    }

    @Override
    public final void a(Context activity) {

        super.a(activity);

        // host is assigned only when the context implements CollectiveListHost.
        if (activity instanceof CollectiveListHost) {
            host = (CollectiveListHost) activity;
        } else {
            String error = "Error: " + getClass().getName() + " - Activity not implements " +
                    CollectiveListHost.class.getName();
        }
    }

    private void setupToolbar(View rootView, String title) {

        ToolbarHost host = ToolbarHostFactory.createFromToolbar((Toolbar) rootView.findViewById(R.id.toolbar), (f_2) h());
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(title, true);
        // A navigation tap reaches host.onNavigateUp through this package's NavigateUpListener.
        host.setNavigationClickListener(toolbar, NavigateUpListener.create(this));
    }

    /**
     * Implemented by the hosting activity to handle navigate-up from this list.
     */
    public interface CollectiveListHost {

        boolean onNavigateUp();
    }
}// end CollectiveListFragment class
