/*
 * Presenter for the forgot-password form. It maps reset errors to dialogs and turns the task's
 * Boolean response into a success dialog or a server error. It holds the form as an ApiConnection
 * for the checks in the fragment's submit, and it reaches the navigator through the view given to
 * its superclass. Both of these are ForgotPasswordFragment.
 */
package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import android.content.DialogInterface;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.password.ForgotPasswordTask;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.c.ApiConnection;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class ForgotPasswordPresenter extends BasePresenter {
    /**
     * Calls connect when a warning dialog closes. formView is set in the constructor before any
     * dialog can show, so it is available here.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            ForgotPasswordPresenter.this.formView.connect();
        }
    };
    ApiConnection formView;

    public ForgotPasswordPresenter(BaseView baseView, ApiConnection apiConnection) {
        super(baseView);
        this.formView = apiConnection;
    }

    @Override
    public final void onStop() {
        // Hides progress and pauses the task before the superclass stop runs.
        hideProgress();
        UseCaseCache.pauseUseCase(ForgotPasswordTask.class);
        super.onStop();
    }

    @Override
    @h
    public final void onError(AppError appError) {
        hideProgress();
        Integer status = appError.getStatus();
        // Unlike the login presenter, this reads getStatus rather than getCode. Only 4008, 4009
        // and 4010 get custom messages. For example, 4009 shows error_reset_password_email_social.
        if (status != null && (status.intValue() == 4009 || status.intValue() == 4008 || status.intValue() == 4010)) {
            status = appError.getStatus();
            if (status != null) {
                android.support.v7.a.e_2.a_2 builder;
                if (status.intValue() == 4009) {
                    builder = new android.support.v7.a.e_2.a_2(this.context);
                    builder.a(R.string.error_reset_password_email_social);
                    builder.b();
                } else if (status.intValue() == 4010) {
                    builder = new android.support.v7.a.e_2.a_2(this.context);
                    builder.a(R.string.error_reset_password_invalid_user);
                    builder.b();
                } else if (status.intValue() == 4008) {
                    builder = new android.support.v7.a.e_2.a_2(this.context);
                    builder.a(R.string.error_login_email_not_exists);
                    builder.b();
                }
            }
        } else {
            super.onError(appError);
        }
    }

    @h
    public final void onResetPasswordResponse(Boolean bool) {
        this.view.hideLoading();
        // On true, closing the success dialog runs ResetDismissListener, which ends the flow.
        if (bool.booleanValue()) {
            this.view.showErrorDialog(this.context, this.context.getString(R.string.done), this.context.getString(R.string.forget_password_message), ResetDismissListener.create(this));
        } else {
            this.view.showGlobalError(this.context, this.context.getString(R.string.error_server));
        }
    }
}
