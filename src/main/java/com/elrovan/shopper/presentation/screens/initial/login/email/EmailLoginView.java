package com.elrovan.shopper.presentation.screens.initial.login.email;

import com.elrovan.shopper.presentation.screens.initial.login.LoginView;

/**
 * Vista para el Login con correo.
 */
public interface EmailLoginView extends LoginView {

    String getEmail();

    /**
     * Called by LoginDismissListener whenever its dialog has been dismissed.
     */
    void onDialogDismissed();

}
