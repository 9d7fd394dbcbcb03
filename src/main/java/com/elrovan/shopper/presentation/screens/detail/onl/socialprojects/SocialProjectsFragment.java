/*
 * Lists the social projects linked to one Onl in an EndlessRecyclerView that loads pages on
 * demand. newInstance stores the Onl id in the arguments and sets the item source straight on the
 * instance. onCreate passes both to the SocialProjectsPresenter. onCreateView wires the paging,
 * the adapter and the toolbar. Page requests from the list go back to the presenter through
 * onLoadPage, and the presenter reports the page count through setMaxPages.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.socialprojects;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;
import com.elrovan.shopper.presentation.socialproject.list.SocialProjectItemContract;

public final class SocialProjectsFragment extends BaseFragment implements SocialProjectsView,
        PageLoadListener {

    /* Constructor */
    public SocialProjectsFragment() {
    }

    /**
     * The id goes into the arguments, but source is only assigned to a field, so it exists only on
     * the instance made here and not on one rebuilt from arguments alone.
     */
    public static SocialProjectsFragment newInstance(SocialProjectItemContract source, long onlId) {
        Bundle args = new Bundle();
        args.putLong("onl_id", onlId);

        SocialProjectsFragment fragment = new SocialProjectsFragment();
        fragment.setArguments(args);
        fragment.source = source;

        return fragment;
    }

    /* Metodos */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the presenter is given id 0.
        long onlId = 0;

        Bundle bundle = getArguments();
        if (bundle != null)
            onlId = bundle.getLong("onl_id");

        initPresenter(new SocialProjectsPresenter(this, source, onlId));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_customer_list, container, false);

        // Creamos la lista
        recyclerView = (EndlessRecyclerView) view.findViewById(R.id.customer_detail_list);
        // The layout manager is kept in a field, although in this file only the RecyclerView uses
        // it.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Cargamos la paginacion
        int pageSize = getResources().getInteger(R.integer.page_size_in_detail_lists);
        // The page size comes from a resource, and this fragment receives the onLoadPage and
        // onLastPageReached callbacks.
        recyclerView.enableEndless(pageSize, this);
        // The saved state is passed along so the presenter can restore its earlier project list
        // when it first creates the adapter.
        recyclerView.setAdapter(((SocialProjectsPresenter) getPresenter()).getAdapter(savedInstanceState));

        // Inicializamos el Toolbar
        ToolbarHost host = ToolbarHostFactory.createFromToolbar((Toolbar) view.findViewById(R.id.toolbar),
                (f_2) getActivity());
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(getString(R.string.title_social_projects), true);
        host.setNavigationClickListener(toolbar, SocialNavListener.create(this));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Asegura que la Activity implemente SocialNavigationHost
        if (context instanceof SocialNavigationHost) {
            this.host = (SocialNavigationHost) context;
        } else {
            new StringBuilder("Error: ").append(getClass().getName()).append(" - Activity not implements ")
                    .append(SocialNavigationHost.class.getName());
        }
    }

    /**
     * Page numbers start at 1 here, since the presenter itself loads page 1 on start when its list
     * is empty.
     */
    @Override
    public void onLoadPage(int pageNumber) {
        ((SocialProjectsPresenter) getPresenter()).loadPage(pageNumber);
    }

    @Override
    public void onLastPageReached() {
        // No se necesita un accion adicional
    }

    /**
     * The presenter calls this with the page count from the response, which sets where the endless
     * list stops.
     */
    @Override
    public void setMaxPages(int maxPages) {
        recyclerView.setMaxPages(maxPages);
    }

    /**
     * Permite que las Activities que contengan este fragment manejen el control de navegación
     */
    public interface SocialNavigationHost {
        /**
         * Metodo invocado cuando se quiere navegar hacia arriba
         */
        boolean onNavigateUp();
    }

    @Override
    public String getScreenName() {
        return "ONL Detail / Socialprojects";
    }

    /* Variables */
    public SocialProjectItemContract source;

    /**
     * Read by SocialNavListener through package access.
     */
    SocialNavigationHost host;
    private EndlessRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
}
