package com.elrovan.domain.common.social;

import com.elrovan.app.helpers.login.LoginListener;

/**
 * The sign-in outcomes SocialLogin reports; the same methods as LoginListener.
 */
public interface SocialLoginListener extends LoginListener {
}
