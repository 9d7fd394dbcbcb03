package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import com.elrovan.shopper.presentation.base2.BaseView;

/**
 * Reset-done callback, reached through the presenter's view after success.
 */
public interface ForgotPasswordNavigator extends BaseView {
    void onResetFlowDone();
}
