/*
 * Display contract implemented by BaseActivity and BaseFragment and driven by BasePresenter:
 * presenters call it to show loading, errors and connectivity, and to send the user to login.
 */
package com.elrovan.shopper.presentation.base2;

import android.content.Context;
import android.content.DialogInterface;

import com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderCallback;

public interface BaseView {

    void showLoading(Context context);

    void showLoadingIfVisible(Context context);

    void hideLoading();

    /** Closes the loading dialog that showLoadingIfVisible opened, whatever this screen's hideLoading does. */
    default void hideLoadingDialog() { hideLoading(); }

    void setConnected(Context context, boolean connected);

    boolean isErrorShowing();

    void showGlobalError(Context context, String msg);

    void showError(Context context, String title, String msg);

    /**
     * The default goes through showError, so it uses that screen's error dialog and its rule of
     * one message at a time.
     */
    default void showMessageDialog(Context context, String title, String msg) { showError(context, title, msg); }

    void showErrorDialog(Context context, String title, String msg, DialogInterface.OnDismissListener onDismissListener);

    PlaceholderCallback getHelper();

    void redirectToLogin();
}
