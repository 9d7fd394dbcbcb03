package com.elrovan.shopper.presentation.screens.initial.new_password;

import com.elrovan.shopper.presentation.base2.BaseView;

/**
 * Cambio de la contraseña mediante un token de reseteo. Una vez cambiada la
 * contraseña se confirma con un diálogo y se navega fuera de la pantalla.
 */
public interface ResetPasswordView extends BaseView {

    /**
     * Called once the success dialog has been dismissed.
     */
    void navigateAway();

}
