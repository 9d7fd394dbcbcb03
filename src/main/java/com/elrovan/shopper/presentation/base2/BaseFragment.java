/*
 * Fragment counterpart of BaseActivity: the overridden framework callbacks forward to an optional
 * BaseViewDelegate and its presenter, and the BaseView calls go to the same delegate. Unlike the
 * activity, almost every path checks that initPresenter has been called and does nothing
 * otherwise; showErrorDialog and redirectToLogin do not check. Subclasses get the empty hooks
 * attach, restoreState and saveState. The type parameters P and V only serve the unchecked casts
 * in getPresenter and getBaseView.
 */
package com.elrovan.shopper.presentation.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderCallback;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;

public abstract class BaseFragment<P extends BasePresenter, V extends BaseView> extends Fragment implements BaseView {

    /**
     * Null until initPresenter runs, and every guarded use below treats null as having no
     * presenter.
     */
    private BaseViewDelegate presenter;

    /**
     * Set through setTracker or setHelper(ToolbarHost) and not read anywhere in this class.
     */
    public ToolbarHost tracker;

    @Override
    public void a(Bundle savedInstanceState) {
        // The delegate receives the result of g() as its context. restoreState runs even without a
        // presenter, and the presenter's onRestoreState is not called on this path, unlike in
        // BaseActivity.
        super.a(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate(g(), savedInstanceState);
        }
        restoreState(savedInstanceState);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Subclass hook, run after the superclass call with the same context.
        attach(context);
    }

    public void attach(Context context) {
    }

    public void restoreState(Bundle savedInstanceState) {
    }

    public void saveState(Bundle outState) {
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        if (getPresenter() != null) {
            getPresenter().onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void d(Bundle outState) {
        // Presenter state is written first and the subclass's saveState second, both into the same
        // bundle before super.d. If both use one key, the subclass value wins.
        if (getPresenter() != null) {
            getPresenter().onSaveState(outState);
        }
        saveState(outState);
        super.d(outState);
    }

    @Override
    public final void g(Bundle savedInstanceState) {
        if (getPresenter() != null) {
            getPresenter().onViewStateRestored(savedInstanceState);
        }
        super.g(savedInstanceState);
    }

    @Override
    public void n_() {
        super.n_();
        // The screen name is logged on each n_ call, even when no presenter is set.
        Analytics.logEvent(g(), getScreenName());
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void r() {
        super.r();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public final void s() {
        super.s();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void p_() {
        super.p_();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void o_() {
        super.o_();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public final void showLoading(Context context) {
        if (presenter != null) {
            presenter.showLoading(context);
        }
    }

    @Override
    public final void showLoadingIfVisible(Context context) {
        // Loading is shown only when l() also returns true; otherwise the call does nothing.
        // BasePresenter.showLoading comes through here.
        if (presenter != null && l()) {
            presenter.showLoading(context);
        }
    }

    @Override
    public void hideLoading() {
        if (presenter != null) {
            presenter.hideLoading();
        }
    }

    @Override
    public final void hideLoadingDialog() {
        if (presenter != null) {
            presenter.hideLoading();
        }
    }

    @Override
    public final void showError(Context context, String title, String msg) {
        if (presenter != null) {
            presenter.showError(context, title, msg);
        }
    }

    @Override
    public final void showErrorDialog(Context context, String title, String msg, DialogInterface.OnDismissListener onDismissListener) {
        // Uses presenter without a check, so initPresenter must have been called first.
        presenter.showErrorDialog(context, title, msg, onDismissListener);
    }

    @Override
    public final boolean isErrorShowing() {
        // Without a presenter this returns false, even when another screen's global error dialog
        // is showing.
        return presenter != null ? BaseViewDelegate.isErrorShowing() : false;
    }

    @Override
    public final void showGlobalError(Context context, String error) {
        if (presenter != null) {
            BaseViewDelegate.showGlobalError(context, error);
        }
    }

    @Override
    public void setConnected(Context context, boolean connected) {
        // Ignored while k() is false, so connectivity reports made then never reach the delegate's
        // change tracking.
        if ((presenter != null) && k()) {
            presenter.setConnected(context, connected);
        }
    }

    @Override
    public final PlaceholderCallback getHelper() {
        return presenter != null ? presenter.helper : null;
    }

    public final void setHelper(PlaceholderCallback helper) {
        // Does nothing before initPresenter, and getHelper then returns null.
        if (presenter != null) {
            presenter.helper = helper;
        }
    }

    @Override
    public final void redirectToLogin() {
        BaseFragment fragment = this;

        // Same flow as BaseActivity.redirectToLogin. The object h() returns is what loadSession
        // receives, what is compared with LoginActivity, and what is finished. presenter must
        // already be set.
        presenter.loadSession(h(), () -> {
            if (!fragment.h().getClass().getName().equalsIgnoreCase(LoginActivity.class.getName())) {
                Intent login = new Intent(fragment.h(), LoginActivity.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.a(login);
                fragment.h().finish();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public final P getPresenter() {
        // Unchecked cast: a presenter of another type passes here and fails with
        // ClassCastException only where the caller uses it as P.
        return presenter != null ? (P) presenter.getPresenter() : null;
    }

    public final void initPresenter(BasePresenter presenter) {
        this.presenter = new BaseViewDelegate(presenter);
    }

    @SuppressWarnings("unchecked")
    public final V getBaseView() {
        // Returns the view the presenter was built with, cast unchecked to V.
        return presenter != null ? (V) presenter.getPresenter().view : null;
    }

    public void setTracker(ToolbarHost bpViewTracker) {
        tracker = bpViewTracker;
    }

    public final void setHelper(ToolbarHost toolbarHost) {
        // Overload chosen by parameter type. It only sets the tracker, through setTracker, so a
        // subclass override of setTracker still applies.
        setTracker(toolbarHost);
    }

    /** Builds this fragment's view again; a fragment that is not added has none. */
    public void refresh() {
        if (k()) {
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    /**
     * Logged as the analytics event on each n_ call.
     */
    public abstract String getScreenName();

}
