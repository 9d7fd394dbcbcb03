/*
 * Presenter for the new-password screen that holds the reset token and turns results into dialogs.
 * The token is saved under "key_reset" and read back when view state is restored, and onStop
 * pauses the PasswordLoginTask use case. A true response shows a congrats dialog whose dismissal
 * navigates away through ResetDismissListener. A false response or an error hides loading and
 * shows a global error.
 */
package com.elrovan.shopper.presentation.screens.initial.new_password;

import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.presenters.tasks.shoppers.password.PasswordLoginTask;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.base2.BasePresenter;

public final class ResetPasswordPresenter extends BasePresenter {

    /**
     * Package-private so NewPasswordFragment can pass it to PasswordLoginTask.
     */
    String resetToken;


    public ResetPasswordPresenter(final BaseView view, final String resetToken) {
        super(view);
        this.resetToken = resetToken;
    }

    @Override public void onSaveState(final Bundle outState) {
        super.onSaveState(outState);
        outState.putString("key_reset", this.resetToken);
    }

    @Override public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A null bundle keeps the token given to the constructor.
        if (null != savedInstanceState) {
            this.resetToken = savedInstanceState.getString("key_reset");
        }
    }

    @Override public void onStop() {
        super.onStop();
        UseCaseCache.pauseUseCase(PasswordLoginTask.class);
    }

    @Override @h public void onError(final AppError error) {

        // Ocultamos el loading de la pantalla y mostramos el error
        hideLoading();
        this.view.showGlobalError(this.context, this.context.getString(R.string.error_reset_password_invalid));

    }

    @h public void onResetPasswordResponse(final Boolean resetResponse) {

        // Si todo ha ido bien informamos del resultado
        hideLoading();
        // resetResponse is unboxed here, so a null value throws NullPointerException.
        if (resetResponse) {

            this.view.showErrorDialog(this.context, this.context.getString(R.string.congrats), this.context.getString(R.string.new_password_ok), ResetDismissListener.create(this));

        } else {
            this.view.showGlobalError(this.context, this.context.getString(R.string.error_server));
        }

    }

}
