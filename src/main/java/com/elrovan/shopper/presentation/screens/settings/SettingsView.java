package com.elrovan.shopper.presentation.screens.settings;

import com.elrovan.shopper.presentation.base2.BaseView;

/**
 * Callbacks into the settings screen for rate us and for navigating after logout.
 */
public interface SettingsView extends BaseView {
    void openRateUs();

    void onLoggedOut();
}
