/*
 * Shows the linked retails as a paged, endless-scrolling list of overlapping cards and mirrors the
 * delivered list into the local database. onCreate builds a MyNetworkRetailsPresenter that calls
 * back into this fragment. onViewCreated sets the presenter's adapter on the EndlessRecyclerView,
 * and page requests and the last-page signal go to the presenter. When the presenter hands back
 * the collected list, onRetailsLoaded stores each retail with its product families, retail–family
 * pair rows and a link row. It then deletes link rows, and their retail records, whose ids were
 * not delivered. Spinner, empty state, showcase and placeholder are switched from presenter and
 * placeholder callbacks.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.retails;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elrovan.network.retails.RetailsLoadCallback;
import com.elrovan.model.data.dao.DaoSession;
import com.elrovan.model.data.dao.LinkedRetailDataDao;
import com.elrovan.model.data.dao.ProductFamilyByRetailDataDao;
import com.elrovan.model.data.dao.RetailDataDao;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.data.dao.database.SessionProvider;
import com.elrovan.model.data.records.FamilyData;
import com.elrovan.model.data.records.LinkedRetailData;
import com.elrovan.model.data.records.ProductFamilyByRetailData;
import com.elrovan.model.data.records.RetailData;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigatorListener;
import com.elrovan.shopper.presentation.retail.list2.RetailItemListener;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.elrovan.shopper.presentation.shared.views.decorations.CardOverlapDecoration;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment fills every callback role of its presenter and is also the endless list's page
 * listener.
 */
public final class MyNetworkRetailsFragment extends BaseFragment implements RetailsLoadCallback,
        PlaceholderViews.PlaceholderCallback, MyNetworkRetailsView, ListActions, PageLoadListener {

    /**
     * RetailsListener declares no methods; the field stays null when the activity does not
     * implement it.
     */
    private RetailsListener listener;

    private RetailItemListener retailItemListener;

    private EndlessRecyclerView listView;

    private ProgressBar loadingView;

    /**
     * The item listener is kept only in a field, not in the arguments bundle. A fragment that the
     * system re-creates gets it from its activity in onAttach.
     */
    public static MyNetworkRetailsFragment newInstance(final RetailItemListener itemListener) {
        MyNetworkRetailsFragment fragment = new MyNetworkRetailsFragment();
        fragment.retailItemListener = itemListener;
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "My Network Retails";
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // retailItemListener is already set here, because onAttach runs before onCreate and fills
        // it in when newInstance did not.
        initPresenter(new MyNetworkRetailsPresenter(this, retailItemListener, this, this));
        setHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_network_page_retails, container, false);
        loadingView = (ProgressBar) root.findViewById(R.id.loading_view);
        listView = (EndlessRecyclerView) root.findViewById(R.id.my_network_retails_list);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(manager);
        int pageSize = getResources().getInteger(R.integer.page_size_in_my_network);
        listView.enableEndless(pageSize, this);
        // The adapter comes from the presenter, which restores any saved list first; the overlap
        // decoration is added after it.
        listView.setAdapter(((MyNetworkRetailsPresenter) getPresenter()).getAdapter(savedInstanceState));
        listView.addItemDecoration(new CardOverlapDecoration(getContext()));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (retailItemListener == null) {
            // The cast fails with ClassCastException unless the hosting activity is an f_2.
            retailItemListener = new RetailNavigatorListener((f_2) context);
        }
        if (context instanceof RetailsListener) {
            listener = (RetailsListener) context;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("Error: ").append(getClass().getName())
                    .append(" - Activity not implements ").append(RetailsListener.class.getName());
        }
    }

    /**
     * Despite the name, nothing is loaded: the page count from the presenter becomes the endless
     * list's page limit.
     */
    @Override
    public void loadPage(final int maxPages) {
        listView.setMaxPages(maxPages);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The empty state is just the list hidden; hideEmpty shows it again.
     */
    @Override
    public void showEmpty() {
        listView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmpty() {
        listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShowcase() {
        // Shows the My Network showcase on the hosting activity under the id held in the
        // showcase_id_mynetwork integer resource.
        ShowcaseHelper.showShowcase(0, getActivity(), null,
                R.string.showcase_mynetwork_title,
                R.string.showcase_mynetwork_description,
                getResources().getInteger(R.integer.showcase_id_mynetwork),
                true);
    }

    @Override
    public void onRetailsLoaded(final Retail.RetailList linked) {
        Context context = getContext();

        // save retail data to local database
        for (Retail r : linked.getItems()) {
            DaoSessionManager dbSession = DaoSessionManager.getInstance();

            // The manager is fetched per retail, but a session is opened only when none is open,
            // so later passes reuse it.
            if (!dbSession.isSessionOpen()) {
                dbSession.openSession(context);
            }

            // save product families
            List<ProductFamily> families = r.getProductFamilyList();
            // A null or empty family list skips the family writes; each family is inserted as
            // FamilyData before its pair row is checked.
            if (families != null && families.size() > 0) {
                for (ProductFamily pf : families) {
                    dbSession.insert(FamilyData.fromFamily(pf));

                    // save links to database
                    DaoSession daoSession = SessionProvider.getSession(context);
                    // check if such id pair exists
                    a.a.a.c.g qb1 = a.a.a.c.g.a(daoSession.productFamilyByRetailDataDao);
                    // The pair query filters on both ids, boxed as Long and Integer; a
                    // ProductFamilyByRetailData row is written only when qb1.b() returns 0 or
                    // less.
                    qb1.a(ProductFamilyByRetailDataDao.Properties.retailId.a(Long.valueOf(r.getId())))
                            .a(ProductFamilyByRetailDataDao.Properties.productFamilyId.a(Integer.valueOf(pf.getId())));

                    if (qb1.b() <= 0L) {
                        // store in database
                        daoSession.a(new ProductFamilyByRetailData(r.getId(), pf.getId()));
                    }
                }
            }

            // The retail record is inserted after its families, then its link row is checked the
            // same way on the retail id.
            dbSession.insert(RetailData.fromRetail(r));

            // save links to database
            DaoSession daoSession = SessionProvider.getSession(context);
            // check if such link exists
            a.a.a.c.g qb = a.a.a.c.g.a(daoSession.linkedRetailDataDao);
            qb.a(LinkedRetailDataDao.Properties.retailId.a(Long.valueOf(r.getId())));

            if (qb.b() <= 0L) {
                // create link
                LinkedRetailData link = new LinkedRetailData();
                link.retailId = r.getId();

                // store in database
                daoSession.a(link);
            }
        }

        // delete the stored links whose ids were not loaded, together with their retails
        DaoSession daoSession = SessionProvider.getSession(context);
        // Delivered ids form the keep set: with link rows for retails 4, 8 and 9 iterated below
        // and ids 4 and 9 delivered, only link 8 and RetailData 8 are deleted.
        List<Long> newIds = new ArrayList<>();
        for (Retail retail : linked.getItems()) {
            newIds.add(retail.getId());
        }

        a.a.a.c.g qb = a.a.a.c.g.a(daoSession.linkedRetailDataDao);
        for (LinkedRetailData data : (List<LinkedRetailData>) qb.a().b()) {
            if (newIds.contains(data.retailId)) {
                continue;
            }
            // The id is read before the link row is removed, then used to find the retail record.
            long deletedId = data.retailId;
            // remove link
            daoSession.b(data);
            // remove entity
            RetailData entity = (RetailData) DaoSessionManager.getInstance().loadById(
                    RetailDataDao.class, deletedId);
            // Only a record that loadById still returns is deleted.
            if (entity != null) {
                daoSession.b(entity);
            }
        }
    }

    @Override
    public void onLoadPage(final int pageNumber) {
        ((MyNetworkRetailsPresenter) getPresenter()).onLoadPage(pageNumber);
    }

    /**
     * The presenter passes its full list back to onRetailsLoaded, so the sync covers every page
     * collected.
     */
    @Override
    public void onLastPageReached() {
        ((MyNetworkRetailsPresenter) getPresenter()).deliverItems();
    }

    @Override
    public void onDismiss() {
        listView.setVisibility(View.GONE);
        // The hidden list is replaced by the retail placeholder; getView must be a ViewGroup for
        // the cast.
        PlaceholderViews.showPlaceholder((ViewGroup) getView(), getContext(),
                getString(R.string.placeholder_my_network_retails),
                getString(R.string.placeholder_my_network_retails_description),
                PlaceholderViews.PlaceholderType.RETAIL);
    }

    @Override
    public void onRetry() {
        PlaceholderViews.hidePlaceholder((ViewGroup) getView());
    }

    /**
     * The host activity must implement this to be stored in listener.
     */
    public interface RetailsListener {
    }
}
