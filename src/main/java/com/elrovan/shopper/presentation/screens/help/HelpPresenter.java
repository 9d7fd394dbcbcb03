/*
 * Loads the help content and keeps it in helpResponse, which the fragment reads directly. The
 * loading flag stops a second request from starting while one is in flight. onStart loads when
 * nothing is cached. onPause cancels any pending GetHelpRequest and clears loading, so onResume
 * can start the request again. Regaining connectivity also triggers a load if the response is
 * still missing. Results arrive through Otto @Subscribe handlers, and both success and error clear
 * loading.
 */
package com.elrovan.shopper.presentation.screens.help;

import android.content.Context;

import com.squareup.otto.Subscribe;
import com.elrovan.data.network.manager.RequestManager;
import com.elrovan.data.requests.help.GetHelpRequest;
import com.elrovan.model.client.api_others.response.HelpResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class HelpPresenter extends BasePresenter {

    /**
     * Last known connectivity state, starting as true. onConnectivityChanged reacts only when the
     * state actually flips.
     */
    private boolean visible;
    private boolean loading;
    /**
     * Package-private so HelpFragment can read the loaded items directly; null until the first
     * response arrives.
     */
    HelpResponse helpResponse;

    public HelpPresenter(BaseView baseView) {
        super(baseView);
        this.visible = true;
        this.loading = false;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checks only the cached response, not the loading flag.
        if (helpResponse == null)
            loadHelp();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
        loading = false;
        // Drop any pending help request
        RequestManager.cancel(GetHelpRequest.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts a request that was dropped in onPause before its response arrived.
        if (helpResponse == null && !loading)
            loadHelp();
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
        super.onConnectivityChanged(isConnected);
        // Starting from true, a connected event is ignored. A disconnected event followed by a
        // connected one loads help if it is still missing and nothing is in flight.
        if (visible != isConnected) {
            visible = isConnected;
            if (isConnected && !loading && helpResponse == null) {
                loadHelp();
            }
        }
    }

    @Subscribe
    @Override
    public void onError(AppError appError) {
        super.onError(appError);
        // Clears loading so a later resume or reconnect can retry; helpResponse stays null.
        loading = false;
    }

    @Subscribe
    public void onGetHelpResponse(HelpResponse helpResponse) {
        hideLoading();
        loading = false;
        this.helpResponse = helpResponse;
    }

    private void loadHelp() {
        // Set before the request runs, so onResume and connectivity changes do not start a
        // duplicate.
        loading = true;
        showLoading();
        GetHelpRequest request = new GetHelpRequest(context);
        request.execute();
    }
}
