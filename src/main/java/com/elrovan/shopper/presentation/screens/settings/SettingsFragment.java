/*
 * Settings screen with rate us, terms, privacy, logout and about buttons. The first four log an
 * analytics screen event before acting. Terms and privacy open URLs read from ConfigPreferences
 * through the presenter. Rate us reaches openRateUs through the presenter's view. Logout shows
 * loading and starts a LogoutClient with the presenter. Moving to login or about goes to the
 * SettingsNavigator taken from the attached Context.
 */
package com.elrovan.shopper.presentation.screens.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovan.common.utils.AppRater;
import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.shopper.logout.LogoutClient;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class SettingsFragment extends BaseFragment implements SettingsView {
    @Override
    public final String getScreenName() {
        return "Settings";
    }

    /**
     * Assigned in a(Context) only when the context implements SettingsNavigator; the about button
     * and onLoggedOut both call it.
     */
    SettingsFragment.SettingsNavigator listener;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        SettingsPresenter presenter = new SettingsPresenter(this);
        this.initPresenter(presenter);
        super.a(savedInstanceState);
        this.a_(true);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ((Button) view.findViewById(R.id.settings_btn_rate_us)).setOnClickListener(v -> {
            Analytics.logScreen(this.g(), "rate_us");
            ((SettingsView) ((SettingsPresenter) this.getPresenter()).view).openRateUs();
        });
        ((Button) view.findViewById(R.id.settings_btn_terms)).setOnClickListener(v -> {
            Analytics.logScreen(this.g(), "terms_and_conditions");
            SettingsPresenter presenter = (SettingsPresenter) this.getPresenter();
            // If ConfigPreferences gives no URL (null), openUrl does nothing.
            presenter.openUrl(ConfigPreferences.getTermsAndConditions(presenter.context));
        });
        ((Button) view.findViewById(R.id.settings_btn_privacy)).setOnClickListener(v -> {
            Analytics.logScreen(this.g(), "legal_advice");
            SettingsPresenter presenter = (SettingsPresenter) this.getPresenter();
            presenter.openUrl(ConfigPreferences.getPrivacyPolicy(presenter.context));
        });
        ((Button) view.findViewById(R.id.settings_btn_logout)).setOnClickListener(v -> {
            SettingsPresenter presenter = (SettingsPresenter) this.getPresenter();
            Analytics.logScreen(presenter.context, "logout");
            presenter.showLoading();
            // The presenter implements LogoutCallback and is handed to LogoutClient; its error and
            // response handlers both lead to onLogoutComplete.
            new LogoutClient(presenter.context, presenter).execute();
        });
        ((Button) view.findViewById(R.id.settings_btn_about)).setOnClickListener(v -> this.listener.navigateToAbout());
        return view;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        if (context instanceof SettingsFragment.SettingsNavigator) {
            this.listener = (SettingsFragment.SettingsNavigator) context;
        }
    }

    @Override
    public final void o_() {
        super.o_();
    }

    @Override
    public final void a(Menu menu, MenuInflater inflater) {
        // Hides the help entry on this screen before the menu is passed on.
        menu.findItem(R.id.menu_help).setVisible(false);
        super.a(menu, inflater);
    }

    @Override
    public final void onLoggedOut() {
        // Reached from the presenter after the session and database have been cleared and loading
        // is hidden.
        this.listener.navigateToLogin();
    }

    @Override
    public final void openRateUs() {
        AppRater.rateApp((android.support.v7.a.f_2) this.h());
    }

    public interface SettingsNavigator {
        void navigateToLogin();

        void navigateToAbout();

    }
}
