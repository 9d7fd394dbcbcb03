/*
 * Setters for each text on the about screen; AboutFragment implements each one by setting a single
 * TextView.
 */
package com.elrovan.shopper.presentation.screens.about;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface AboutView extends BaseView {
    void setAppVersion(String appVersion);

    void setEnvironment(String environment);

    void setDeviceModel(String deviceModel);

    void setAndroidVersion(String androidVersion);

    void setUserId(String userId);

}
