/*
 * Per-screen helper between a BaseActivity or BaseFragment and its BasePresenter. It forwards
 * lifecycle calls to the presenter when one is set, owns the screen's progress dialog and error
 * dialog, and tracks connectivity so the presenter hears only changes. A static globalErrorDialog
 * is shared by all delegates, and onCreate and onResume point it at the current screen's instance.
 * loadSession clears the stored session and then runs a callback, which the base screens use to
 * open login.
 */
package com.elrovan.shopper.presentation.base2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.n;
import android.support.v7.a.e_2;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.common.utils.MessageFactory;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderCallback;
import com.elrovan.shopper.helpers.Toasts;

public final class BaseViewDelegate {

    /**
     * May be null when the screen passed null to initPresenter; lifecycle forwarding then does
     * nothing.
     */
    protected BasePresenter presenter;

    private ProgressDialog progressDialog;
    private e_2 errorDialog;

    /**
     * Static, so every delegate shares one global error dialog. Each onCreate replaces it with one
     * built from the newest context, and each onResume restores the one built by that delegate.
     */
    static e_2 globalErrorDialog;

    /**
     * The global dialog this delegate built. It is kept so onResume can restore it after another
     * screen has replaced the static one.
     */
    private e_2 ownGlobalErrorDialog;

    /**
     * Read by getHelper in both base screens and written by BaseFragment.setHelper.
     */
    PlaceholderCallback helper;

    /**
     * Starts as true, so an initial connected report is ignored and the first disconnected report
     * shows a toast.
     */
    private boolean isOnline = true;

    public BaseViewDelegate(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public final BasePresenter getPresenter() {
        return presenter;
    }

    public final BasePresenter get() {
        return presenter;
    }

    public final void onCreate(Context context, Bundle savedInstanceState) {
        // Created and dismissed at once, so later showLoading calls re-show this one instance
        // bound to the context.
        progressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading));
        progressDialog.dismiss();

        errorDialog = new e_2.a_2(context).a();
        globalErrorDialog = new e_2.a_2(context).a();
        // The inflated layout holds error_dialog_tv_message, which showErrorMessage fills in.
        globalErrorDialog.a(View.inflate(context, R.layout.layout_error_dialog, null));
        ownGlobalErrorDialog = globalErrorDialog;

        if (presenter != null) {
            // attach runs first, then onCreate; both set the context and build a receiver, and the
            // second replaces the first.
            presenter.attach(context);
            presenter.onCreate(context, savedInstanceState);
        }
    }

    public final void onRestoreState(Bundle state) {
        if (presenter != null) {
            presenter.onRestoreState(state);
        }
    }

    public final void onStart() {
        if (presenter != null) {
            presenter.onStart();
        }
    }

    public final void onResume() {
        // Example: screen A is created, then screen B, whose onCreate overwrites the static
        // dialog. When A resumes it puts its own dialog back, so global errors again use A's
        // context.
        if (ownGlobalErrorDialog != null) {
            globalErrorDialog = ownGlobalErrorDialog;
        }
        if (presenter != null) {
            presenter.onResume();
        }
    }

    public final void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
    }

    public final void onStop() {
        if (presenter != null) {
            presenter.onStop();
        }
    }

    public final void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public final void showLoading(Context context) {
        // Normally set by onCreate; the else branch runs only if onCreate has not run.
        if (progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            progressDialog = ProgressDialog.show(context, "", context.getString(R.string.loading));
            progressDialog.show();
        }
    }

    public final void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public final void showError(Context context, String title, String msg) {
        // While a message is showing, later messages are not shown, and the first one stays on
        // screen.
        if (errorDialog == null) {
            errorDialog = new e_2.a_2(context).a();
            showDialogMessage(title, msg);
        } else if (!errorDialog.isShowing()) {
            showDialogMessage(title, msg);
        }
    }

    public final void showErrorDialog(Context context, String title, String msg, DialogInterface.OnDismissListener onDismissListener) {
        if (errorDialog == null) {
            errorDialog = new e_2.a_2(context).a();
            showDialogMessage(title, msg);
        } else if (!errorDialog.isShowing()) {
            showDialogMessage(title, msg);
        }
        // The listener is set even when the message was not shown, so it replaces the one on the
        // message already showing.
        errorDialog.setOnDismissListener(onDismissListener);
    }

    public static boolean isErrorShowing() {
        // Returns false until some delegate's onCreate or showGlobalError has created the static
        // dialog.
        return globalErrorDialog == null ? false : globalErrorDialog.isShowing();
    }

    public static void showGlobalError(Context context, String msg) {
        // Follows the same rule as showError, not showing a message while one is up, with the
        // title fixed to R.string.error. Because this is static, it acts on whichever screen last
        // set the dialog.
        if (globalErrorDialog == null) {
            globalErrorDialog = new e_2.a_2(context).a();
            showErrorMessage(context, context.getString(R.string.error), msg);
        } else if (!globalErrorDialog.isShowing()) {
            showErrorMessage(context, context.getString(R.string.error), msg);
        }
    }

    public final void setConnected(Context context, boolean connected) {
        // Acts only on a change. With isOnline true, a report of false shows the no_connection
        // toast and notifies the presenter; a second false does nothing; a later true notifies the
        // presenter without a toast.
        if (isOnline != connected) {
            isOnline = connected;
            if (!connected) {
                Toasts.showToast(context, context.getString(R.string.no_connection), Toast.LENGTH_SHORT);
            }
            presenter.onConnectivityChanged(connected);
        }
    }

    private static void showErrorMessage(Context context, String title, String msg) {
        String posBtnText = context.getResources().getString(R.string.action_ok);
        // The OK button uses the shared DismissErrorListener, which dismisses whatever
        // globalErrorDialog points to at click time.
        globalErrorDialog.a(posBtnText, DismissErrorListener.getInstance());
        globalErrorDialog.show();

        // Looked up after show(). The text is the title, a blank line, then msg; for example
        // Error, then a blank line, then Timeout.
        TextView tv = (TextView) globalErrorDialog.findViewById(R.id.error_dialog_tv_message);
        tv.setText(title + "\n" + "\n" + msg);
    }

    private void showDialogMessage(String title, String msg) {
        // Title and message are combined by MessageFactory.buildMessage before being set.
        errorDialog.a(MessageFactory.buildMessage(title, msg));
        errorDialog.show();
    }

    // Clears the stored session, then hands control to the callback.
    public final void loadSession(n activity, RetryCallback callback) {
        // The subject built here is also given to ClearSessionAction, which calls K_() on it after
        // clearing. ErrorHandlerAction and callback::onRetry both end in onRetry, so either action
        // reaches the callback.
        f.h.b_2 subject = f.h.a_2.f();
        subject.b(f.g.a_2.b())
                .a(f.a.b.a_2.a())
                .b(new ClearSessionAction(activity, subject))
                .a(new ErrorHandlerAction(this, callback))
                .a(callback::onRetry)
                .e();
    }

}
