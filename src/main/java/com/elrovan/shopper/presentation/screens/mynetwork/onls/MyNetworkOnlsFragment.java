/*
 * Shows the linked ONL list as a paged, endless-scrolling list and mirrors the delivered list into
 * the local database. onCreate builds a MyNetworkOnlsPresenter that calls back into this fragment.
 * onViewCreated attaches the presenter's adapter to the EndlessRecyclerView, and page requests and
 * the last-page signal are forwarded to the presenter. When the presenter hands back the collected
 * list, onListLoaded stores each ONL with a link row, then deletes link rows, and their ONL
 * records, whose ids were not delivered. The spinner, list and placeholder visibility are switched
 * from presenter and placeholder callbacks.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.onls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elrovan.network.onls.OnlsLoadCallback;
import com.elrovan.model.data.dao.DaoSession;
import com.elrovan.model.data.dao.LinkedOnlDataDao;
import com.elrovan.model.data.dao.OnlDataDao;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.data.dao.database.SessionAccessor;
import com.elrovan.model.data.records.LinkedOnlData;
import com.elrovan.model.data.records.OnlData;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.mynetwork.online.OnlineItemListener;
import com.elrovan.shopper.presentation.navigation.onl.OnlNavigatorListener;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The same instance serves as the presenter's view, its load callback and its list-actions helper,
 * and also as the endless list's page listener.
 */
public final class MyNetworkOnlsFragment extends BaseFragment implements OnlsLoadCallback,
        PlaceholderViews.PlaceholderCallback, MyNetworkOnlsView, ListActions, PageLoadListener {

    /**
     * Stays null when the hosting activity does not implement OnlClickListener.
     */
    private OnlClickListener listener;

    /**
     * onAttach runs before onCreate, so a missing listener is filled in there before the presenter
     * receives it.
     */
    private OnlineItemListener onlineItemListener;

    /**
     * Set in onCreateView; the show, hide and empty methods use these views and so depend on it
     * having run.
     */
    private EndlessRecyclerView listView;

    private ProgressBar loadingView;

    /**
     * The item listener is kept only in a field, not in the arguments bundle. A fragment that the
     * system re-creates gets it from its activity in onAttach.
     */
    public static MyNetworkOnlsFragment newInstance(final OnlineItemListener itemListener) {
        MyNetworkOnlsFragment fragment = new MyNetworkOnlsFragment();
        fragment.onlineItemListener = itemListener;
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "My Network ONLs";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The presenter is built and the helper set before super.onCreate runs.
        initPresenter(new MyNetworkOnlsPresenter(this, onlineItemListener, this, this));
        setHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_network_page_onls, container, false);
        loadingView = (ProgressBar) root.findViewById(R.id.loading_view);
        listView = (EndlessRecyclerView)root.findViewById(R.id.my_network_onls_list);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paging is enabled before the adapter is set; getAdapter restores a saved list from the
        // bundle and creates the adapter on its first call.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(manager);
        int pageSize = getResources().getInteger(R.integer.page_size_in_my_network);
        listView.enableEndless(pageSize, this);
        listView.setAdapter(((MyNetworkOnlsPresenter)getPresenter()).getAdapter(savedInstanceState));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (onlineItemListener == null) {
            // The cast fails with ClassCastException unless the hosting activity is an f_2.
            onlineItemListener = new OnlNavigatorListener((f_2) context);
        }
        if (context instanceof OnlClickListener) {
            listener = (OnlClickListener) context;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Error: ").append(getClass().getName())
                    .append(" Activity not implements ").append(OnlClickListener.class.getName());
        }
    }

    @Override
    public void setConnected(final Context context, final boolean connected) {
        super.setConnected(context, connected);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        listView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmpty() {
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks the ONL up in the presenter's items by position; a position outside 0 to size-1 makes
     * List.get throw.
     */
    @Override
    public void onItemClick(final int position) {
        listener.onOnlClick(((MyNetworkOnlsPresenter)getPresenter()).getItem(position));
    }

    /**
     * Receives the server's page count from the presenter and only passes it to the endless list
     * as its page limit.
     */
    @Override
    public void loadPage(final int maxPages) {
        listView.setMaxPages(maxPages);
    }

    @Override
    public void onLoadPage(final int pageNumber) {
        ((MyNetworkOnlsPresenter)getPresenter()).onLoadPage(pageNumber);
    }

    /**
     * The presenter sends its whole collected list back to onListLoaded, so the database sync
     * covers every page loaded so far.
     */
    @Override
    public void onLastPageReached() {
        ((MyNetworkOnlsPresenter)getPresenter()).deliverItems();
    }

    @Override
    public void onListLoaded(final Onl.OnlList linked) {
        Context context = getContext();

        // save ONL data to local database
        for (Onl o : linked.getItems()) {
            // Fetched on each pass, but a session is opened only when none is open yet, so later
            // passes reuse it.
            DaoSessionManager dbSession = DaoSessionManager.getInstance();
            if (!dbSession.isSessionOpen()){
                dbSession.openSession(context);
            }
            dbSession.insert(OnlData.fromOnl(o));

            // save links to database
            DaoSession daoSession = SessionAccessor.getSession(context);
            // check if such link exists
            a.a.a.c.g qb = a.a.a.c.g.a(daoSession.linkedOnlDataDao);
            // The link query is filtered on this ONL's id; a LinkedOnlData row is written only
            // when qb.b() returns 0 or less.
            qb.a(LinkedOnlDataDao.Properties.onlId.a(Long.valueOf(o.getId())));
            if (qb.b() <= 0L){
                // create link
                LinkedOnlData link = new LinkedOnlData();
                link.onlId = o.getId();

                // store in database
                daoSession.a(link);
            }
        }

        // delete the stored links whose ids were not loaded, together with their ONLs
        DaoSession daoSession = SessionAccessor.getSession(context);
        // Ids of the delivered ONLs form the keep set: if the link rows iterated below hold ids 3,
        // 5 and 7 and the delivered ids are 3 and 7, only link 5 and OnlData 5 are removed.
        List<Long> newIds = new ArrayList<>();
        for (Onl onl : linked.getItems()){
            newIds.add(onl.getId());
        }
        a.a.a.c.g qb = a.a.a.c.g.a(daoSession.linkedOnlDataDao);
        for (LinkedOnlData data : (List<LinkedOnlData>) qb.a().b()){
            if (newIds.contains(data.onlId)){
                continue;
            }
            long deletedId = data.onlId;
            // remove link
            daoSession.b(data);
            // remove entity
            OnlData entity = (OnlData) DaoSessionManager.getInstance().loadById(
                    OnlDataDao.class, deletedId);
            // The ONL record may already be missing; only a record that loadById returns is
            // deleted.
            if (entity != null){
                daoSession.b(entity);
            }
        }
    }

    @Override
    public void onDismiss() {
        listView.setVisibility(View.GONE);
        // Replaces the hidden list with the ONL placeholder; the root view must be a ViewGroup for
        // the cast.
        PlaceholderViews.showPlaceholder((ViewGroup)getView(), getContext(),
                getString(R.string.placeholder_my_network_onls),
                getString(R.string.placeholder_my_network_onls_description),
                PlaceholderViews.PlaceholderType.ONL);
    }

    /**
     * Removes only the placeholder; the list's visibility is left as it is.
     */
    @Override
    public void onRetry() {
        PlaceholderViews.hidePlaceholder((ViewGroup)getView());
    }

    /**
     * Implemented by the host activity to receive the ONL picked in onItemClick.
     */
    public interface OnlClickListener {
        void onOnlClick(Onl entity);
    }
}
