/*
 * Base presenter holding a view and a context. BaseViewDelegate calls attach and then onCreate,
 * and afterwards forwards the remaining lifecycle calls. Between onStart and onStop the presenter
 * is registered with the secondary shared cache, and a connectivity receiver that reports to the
 * view is registered with the context. onError turns an AppError into a login redirect or a single
 * global error message, and the show and hide helpers forward to the view using the stored
 * context.
 */
package com.elrovan.shopper.presentation.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.client.shared_entities.errors.NoNetworkConnectionError;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.receivers.NetworkChangeReceiver;

public class BasePresenter<V extends BaseView> {

    public V view;
    /**
     * Set by attach or onCreate and null before either; onStart, onStop and onError all rely on
     * it.
     */
    public Context context;
    private NetworkChangeReceiver connectivityReceiver;

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * attach and onCreate both set context and build a receiver. The delegate calls them in that
     * order, so the receiver onStart registers is the one onCreate built.
     */
    public void attach(Context context) {
        this.context = context;
        connectivityReceiver = new NetworkChangeReceiver(view);
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        this.context = context;
        connectivityReceiver = new NetworkChangeReceiver(view);
    }

    public void onRestoreState(Bundle savedInstanceState) {

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStart() {
        // Paired with b(this) in onStop.
        SharedCaches.getSecondaryCache().a(this);

        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Listens for a custom "connectivity" action as well as the system connectivity action.
        filter.addAction("connectivity");
        context.registerReceiver(connectivityReceiver, filter);

        // Reports the current state right away instead of waiting for the first broadcast; any
        // type other than CONNECTED reports false.
        int connectionType = NetworkUtils.getConnectionType(context);
        view.setConnected(context, connectionType == NetworkUtils.ConnectionType.CONNECTED);
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public void onStop() {
        SharedCaches.getSecondaryCache().b(this);
        // onStop must follow a matching onStart, because Android throws IllegalArgumentException
        // when unregistering a receiver that is not registered.
        context.unregisterReceiver(connectivityReceiver);
    }

    public void onActivityCreated(Bundle savedInstanceState) {

    }

    public void onSaveState(Bundle outState) {

    }

    public void onViewStateRestored(Bundle savedInstanceState) {

    }

    /**
     * Hook that BaseViewDelegate.setConnected calls only when the connected state actually
     * changes.
     */
    public void onConnectivityChanged(boolean connected) {

    }

    @com.e.a.h
    public void onError(AppError error) {
        error.print();
        error.getMsg();

        // Loading is hidden for every error, including those that then show no message.
        view.hideLoading();

        // Errors of type NoNetworkConnectionError stop after loading is hidden. Code 401 leads to
        // redirectToLogin. Any other code shows one global error, unless a global error is already
        // showing.
        if (!(error instanceof NoNetworkConnectionError)) {
            if (error.getCode().intValue() == 401) {
                view.redirectToLogin();
            } else {
                if (!view.isErrorShowing()) {
                    // Example: code 500 with show_server_errors false shows the generic
                    // error_server text; with the flag true it shows the error's own message.
                    boolean show_server_errors = context.getResources().getBoolean(R.bool.show_server_errors);
                    if (show_server_errors) {
                        view.showGlobalError(context, error.getMsg());
                    } else {
                        view.showGlobalError(context, context.getString(R.string.error_server));
                    }
                }
            }

        }
    }

    public final void showLoading() {
        // Goes through showLoadingIfVisible, so a fragment whose l() is false shows nothing, while
        // an activity always shows loading.
        view.showLoadingIfVisible(context);
    }

    public final void hideLoading() {
        // Both calls are made, so a view that overrides hideLoading still has its loading dialog
        // closed through hideLoadingDialog.
        view.hideLoading();
        view.hideLoadingDialog();
    }

    public final void showProgress() {
        showLoading();
    }

    public final void hideProgress() {
        // Closes only the dialog side, unlike hideLoading.
        view.hideLoadingDialog();
    }

    public final void showError(String title, String msg) {
        view.showError(context, title, msg);
    }

    public final void showErrorDialog(String title, String msg, DialogInterface.OnDismissListener onDismissListener) {
        view.showErrorDialog(context, title, msg, onDismissListener);
    }

}
