/*
 * Presenter for the email login. It keeps an optional access token across state saves and turns
 * server error codes into dialogs. It reads the form through the ApiConnectionListener given at
 * construction, which EmailLoginFragment supplies as itself. Login-specific codes get their own
 * messages, and codes 3102 and 3103 offer to resend a verification token through
 * ResendTokenClickListener. Every other error goes to LoginPresenter. onPause and onStop pause the
 * login and verification tasks in UseCaseCache.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.login.LoginUsecase;
import com.elrovan.presenters.tasks.shoppers.verification.VerificationTokenTask;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.c.ApiConnectionListener;
import com.elrovan.shopper.presentation.screens.initial.login.LoginPresenter;
import com.elrovan.shopper.presentation.screens.initial.login.LoginView;

public final class EmailLoginPresenter extends LoginPresenter {
    ApiConnectionListener loginView;
    String accessToken;

    public EmailLoginPresenter(LoginView loginView, ApiConnectionListener apiConnectionListener, String str) {
        // The same fragment arrives twice: as the LoginView given to the superclass, and as the
        // listener stored here for the field checks.
        super(loginView, null);
        this.loginView = apiConnectionListener;
        this.accessToken = str;
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // Saved under "key_access" and read back in onViewStateRestored. A restored value replaces
        // the token taken from the fragment arguments.
        outState.putString("key_access", this.accessToken);
    }

    @Override
    public final void onViewStateRestored(Bundle savedViewState) {
        super.onViewStateRestored(savedViewState);
        if (savedViewState != null && savedViewState.containsKey("key_access")) {
            this.accessToken = savedViewState.getString("key_access");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideProgress();
        // Hides the progress indicator before pausing the login use case, so no loading state
        // stays on screen while paused.
        UseCaseCache.pauseUseCase(LoginUsecase.class);
    }

    @Override
    public final void onStop() {
        super.onStop();
        UseCaseCache.pauseUseCase(VerificationTokenTask.class);
    }

    @Override
    public final void loadTerms() {
    }

    @Override
    @h
    public final void onError(AppError appError) {
        hideProgress();
        Integer code = appError.getCode();
        // Only the seven listed codes get custom dialogs, and a null code goes to the superclass.
        // For example, code 3019 sets error_login_invalid_password on the builder, and b() then
        // runs after the switch.
        if (code != null && (code.intValue() == 3018 || code.intValue() == 3019 || code.intValue() == 3103 || code.intValue() == 3102 || code.intValue() == 4008 || code.intValue() == 4009 || code.intValue() == 4010)) {
            appError.print();
            code = appError.getCode();
            if (code != null) {
                android.support.v7.a.e_2.a_2 builder = new android.support.v7.a.e_2.a_2(this.context);
                switch (code.intValue()) {
                    case 3018:
                    case 4008:
                        builder.a(R.string.error_login_email_not_exists);
                        break;
                    case 3019:
                        builder.a(R.string.error_login_invalid_password);
                        break;
                    case 3102:
                        // Codes 3102 and 3103 read the email from the view at this moment. That
                        // value is stored in the resend listener, so later edits to the field do
                        // not change it.
                        showErrorWithAction(builder, R.string.error_email_login_invalid_token, ((EmailLoginView) this.view).getEmail());
                        break;
                    case 3103:
                        showErrorWithAction(builder, R.string.error_email_login_must_check_email, ((EmailLoginView) this.view).getEmail());
                        break;
                    case 4009:
                        builder.a(R.string.error_reset_password_email_social);
                        break;
                    case 4010:
                        builder.a(R.string.error_email_login_valid_user);
                        break;
                    default:
                        break;
                }
                builder.b();
            }
        } else {
            super.onError(appError);
        }
    }

    private void showErrorWithAction(android.support.v7.a.e_2.a_2 builder, int messageId, String email) {
        builder.a(messageId);
        // The agree button starts a token resend for the captured email. The no_thanks button gets
        // the shared DismissClickListener instance.
        builder.a(R.string.agree, ResendTokenClickListener.create(this, email));
        builder.b(R.string.no_thanks, DismissClickListener.getInstance());
    }

    @Override
    @h
    public final void profileDataRetrieved(Shopper shopper) {
        super.profileDataRetrieved(shopper);
    }

    @h
    public final void generateVerificationTokenResponse(Boolean bool) {
        hideProgress();
        // True shows the "done" dialog with LoginDismissListener. False shows a global server
        // error. In both cases the progress indicator is hidden first.
        if (bool.booleanValue()) {
            showErrorDialog(this.context.getString(R.string.done), this.context.getString(R.string.generate_verification_token_done), LoginDismissListener.create(this));
        } else {
            this.view.showGlobalError(this.context, this.context.getString(R.string.error_server));
        }
    }
}
