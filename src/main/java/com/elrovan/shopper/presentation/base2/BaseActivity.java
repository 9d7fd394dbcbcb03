/*
 * Base for screens that are activities. Each overridden lifecycle callback is passed to a
 * BaseViewDelegate, either to the delegate itself or to the presenter it holds, and each BaseView
 * display call goes to the same delegate. A subclass must call initPresenter before this onCreate
 * runs, because onCreate uses the delegate without a null check. Analytics hooks run in onStart
 * and onStop, and the name from getScreenName is logged on each start.
 */
package com.elrovan.shopper.presentation.base2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderCallback;
import com.elrovan.shopper.helpers.PushNotificationHelper;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;

public abstract class BaseActivity extends android.support.v7.a.f_2 implements BaseView {

    public BaseViewDelegate presenter;

    @Override
    protected void onCreate(Bundle state) {
        // initPresenter must already have run, since presenter is used unchecked here. The
        // delegate builds its dialogs with this activity as context and attaches the presenter.
        // The saved bundle then goes to the presenter's onRestoreState, and all of this happens
        // before super.onCreate.
        presenter.onCreate(this, state);
        presenter.onRestoreState(state);
        super.onCreate(state);

        // getExtras() returns null when the intent carries no extras, and that value is passed on
        // as it is.
        PushNotificationHelper.handleNotificationExtras(this, getIntent().getExtras());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The delegate holds no presenter when initPresenter was given null, hence the check.
        if (presenter.getPresenter() != null) {
            presenter.getPresenter().onPostCreate(savedInstanceState);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // a_2.a here and a_2.b in onStop are guarded by the same check.
        if (Analytics.isAnalyticsEnabled(this)) {
            com.c.a.a_2.a(this);
        }
        // Logged on every start, outside the check above.
        Analytics.logEvent(this, getScreenName());
        presenter.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (presenter.getPresenter() != null) {
            presenter.getPresenter().onSaveState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (Analytics.isAnalyticsEnabled(this)) {
            com.c.a.a_2.b(this);
        }
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public final void showLoading(Context context) {
        presenter.showLoading(context);
    }

    @Override
    public final void showLoadingIfVisible(Context context) {
        // An activity applies no visibility test, unlike BaseFragment, so this behaves exactly
        // like showLoading.
        presenter.showLoading(context);
    }

    @Override
    public final void hideLoading() {
        presenter.hideLoading();
    }

    @Override
    public final void showError(Context context, String title, String msg) {
        presenter.showError(context, title, msg);
    }

    @Override
    public final void showErrorDialog(Context context, String title, String msg, DialogInterface.OnDismissListener onDismissListener) {
        presenter.showErrorDialog(context, title, msg, onDismissListener);
    }

    @Override
    public final boolean isErrorShowing() {
        // Reads the static global error dialog, so it reports a dialog shown by any screen, not
        // only this one.
        return BaseViewDelegate.isErrorShowing();
    }

    @Override
    public final void showGlobalError(Context context, String error) {
        BaseViewDelegate.showGlobalError(context, error);
    }

    @Override
    public final void setConnected(Context context, boolean connected) {
        presenter.setConnected(context, connected);
    }

    @Override
    public final PlaceholderCallback getHelper() {
        // Null-safe, unlike the other forwarding methods in this class.
        return presenter != null ? presenter.helper : null;
    }

    @Override
    public final void redirectToLogin() {
        BaseActivity activity = this;
        // The callback runs once loadSession has finished. The case-insensitive class-name
        // comparison skips navigation when this screen is LoginActivity itself; otherwise login is
        // started with CLEAR_TOP and NEW_TASK and this screen is finished.
        presenter.loadSession(this, () -> {
            if (!activity.getClass().getName().equalsIgnoreCase(LoginActivity.class.getName())) {
                Intent login = new Intent(activity, LoginActivity.class);
                login.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(login);
                activity.finish();
            }
        });
    }

    public final void initPresenter(BasePresenter presenter) {
        // Each call builds a new delegate. The new delegate's onCreate must still run to create
        // its dialogs and attach the presenter.
        this.presenter = new BaseViewDelegate(presenter);
    }

    /**
     * Used as the analytics event name in onStart.
     */
    public abstract String getScreenName();
}
