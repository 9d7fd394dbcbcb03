/*
 * Loads the social projects of one Onl page by page and keeps them in a list shared with an
 * OnlListAdapter. getAdapter must run first, because it creates both the list and the adapter that
 * onStart and the response handler use. onStart shows the existing items or requests page 1.
 * loadPage starts an OnlSocialProjectsClient, and the response handlers append items and forward
 * the page count to the view. onPause hides loading and pauses that client's use case.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.socialprojects;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.detail.onl.OnlSocialProjectsClient;
import com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects.OnlPsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.adapters.OnlListAdapter;
import com.elrovan.shopper.presentation.adapters.contributors.OnlDetailAdapter;
import com.elrovan.shopper.presentation.socialproject.list.SocialProjectItemContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter para los proyectos sociales vinculados al ONL
 */
public final class SocialProjectsPresenter extends BasePresenter {

    /* Constructor */
    public SocialProjectsPresenter(BaseView view, SocialProjectItemContract source, long onlId) {
        super(view);

        this.source =  source;
        this.onlId = onlId;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Cargamos la lista de items
        if (socialProjects != null && socialProjects.size() != 0) {
            adapter.refresh();
        } else {
            loadPage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the loading indicator and pauses the client's use case, so work does not continue
        // while paused.
        hideLoading();
        UseCaseCache.pauseUseCase(OnlSocialProjectsClient.class);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        super.onSaveState(bundle);

        // The list is saved by casting it to ArrayList, which holds because getAdapter creates or
        // restores it as an ArrayList.
        bundle.putLong("key_id", onlId);
        bundle.putParcelableArrayList("key_list", (ArrayList<SocialProject>) socialProjects);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // Only the id is read back here; the saved list is read by getAdapter from the bundle the
        // fragment passes it.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_id")) {
            this.onlId = savedInstanceState.getLong("key_id");
        }
    }

    /* Eventos */
    @h
    @Override
    public void onError(AppError error) {
        super.onError(error);
    }

    @h
    public void obtainMaxPages(OnlPsResponse response) {
        ((SocialProjectsView) view).setMaxPages(response.getMaxPages());
    }

    @h
    public void onObtainSocialProjectsResponse(SocialProject.Data psData) {
        hideLoading();

        // Each page's items are appended to the shared list, so pages accumulate in arrival order;
        // an empty or null page changes nothing.
        List<SocialProject> list = psData.items;

        if (list != null && list.size() > 0) {
            socialProjects.addAll(list);
            adapter.refresh();
        }
    }

    /**
     * Shows loading and starts a request for the given page of this Onl's projects; hideLoading
     * runs when items arrive or when the presenter pauses.
     */
    final void loadPage(int pageNumber) {
        showLoading();

        // Cargamos la pagina actual
        new OnlSocialProjectsClient(context, pageNumber, onlId).execute();
    }

    /* Getters & Setters */
    final OnlListAdapter getAdapter(Bundle savedState) {
        // Creates the list and the adapter together only once, so later calls ignore savedState.
        if (adapter == null) {
            // Obtenemos la lista guardada, si existe
            if (savedState != null && savedState.containsKey("key_list")) {
                socialProjects = savedState.getParcelableArrayList("key_list");
            } else {
                socialProjects = new ArrayList<>();
            }

            // The adapter wraps the same list object that the response handler appends to, so a
            // refresh shows the new items.
            adapter = new OnlListAdapter<>((List) socialProjects, new OnlDetailAdapter(this.source));
        }

        return adapter;
    }

    /* Variables */
    protected long onlId;
    List<SocialProject> socialProjects;
    public SocialProjectItemContract source;
    OnlListAdapter adapter;
}
