/*
 * Profile screen that shows the shopper's selected discounts and two preference summaries as
 * button subtitles, driven by ProfilePresenter through the ProfileView methods. Each button's
 * click listener reads listener and the presenter's profile and forwards to the hosting
 * ProfileListener. setConnected toggles editEnabled, which controls the edit menu item, and shows
 * or hides the buttons. It also starts a server load when no profile is held yet. The edit item
 * opens profile editing, and a one-time showcase points at it once content is shown.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.List;

public final class ProfileFragment extends BaseFragment implements ProfileView {
    /**
     * Package-private so the click listeners can reach it; it stays null when the attached context
     * is not a ProfileListener.
     */
    ProfileListener listener;
    private TwoLinesButtonView onlsPreferencesButton;
    private TwoLinesButtonView collectivesPreferencesButton;
    private TwoLinesButtonView discountsButton;
    /**
     * Limits the showcase to once per fragment instance.
     */
    private boolean showcaseShown = false;
    private View editMenuView;
    private TextView discountsTitle;
    private TextView preferencesTitle;
    /**
     * Starts false, so the edit item stays hidden until the first connected report turns editing
     * on.
     */
    private boolean editEnabled = false;

    public interface ProfileListener {
        void openCollectivePreferences(List<CustomerActivityPreference> list);

        void openGroupDiscounts(Shopper shopper);

        void openOnlPreferences(List<CustomerActivityPreference> list);

        void openProfileEdit();
    }

    @Override
    public final String getScreenName() {
        return "Profile";
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    // Creates the presenter and enables the options menu.
    @Override
    public final void a(Bundle savedInstanceState) {
        initPresenter(new ProfilePresenter(this));
        super.a(savedInstanceState);
        a_(true);
    }

    @Override
    public final void showContent() {
        // Searches the content view for the edit item's view. When it is not found, no showcase is
        // shown and the flag stays false, so a later showContent can try again.
        this.editMenuView = h().getWindow().getDecorView().findViewById(android.R.id.content).findViewById(R.id.menu_edit);
        if (this.editMenuView != null && !this.showcaseShown) {
            // The showcase id comes from an integer resource and is widened to long.
            ShowcaseHelper.showShowcaseWithShotId((Activity) h(), this.editMenuView, R.string.showcase_profile_1_title, R.string.showcase_profile_1_description, (long) i().getInteger(R.integer.showcase_id_profile_1));
            this.showcaseShown = true;
        }
    }

    @Override
    public final void o_() {
        super.o_();
    }

    @Override
    public final void showLoading() {
        setButtonsVisibility(View.GONE);
    }

    @Override
    public final void hideLoading() {
        setButtonsVisibility(View.VISIBLE);
    }

    // Inflates the profile layout and wires the buttons.
    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_data, container, false);
        this.discountsButton = (TwoLinesButtonView) view.findViewById(R.id.profile_btn_discounts);
        this.discountsButton.setOnClickListener(DiscountsClickListener.create(this));
        this.onlsPreferencesButton = (TwoLinesButtonView) view.findViewById(R.id.profile_btn_preferences_onls);
        this.onlsPreferencesButton.setOnClickListener(OnlsPreferencesClickListener.create(this));
        this.collectivesPreferencesButton = (TwoLinesButtonView) view.findViewById(R.id.profile_btn_preferences_colectives);
        this.collectivesPreferencesButton.setOnClickListener(CollectivesPreferencesClickListener.create(this));
        this.discountsTitle = (TextView) view.findViewById(R.id.profile_tv_discounts_title);
        this.preferencesTitle = (TextView) view.findViewById(R.id.profile_tv_prefs_title);
        return view;
    }

    // Keeps the hosting context as listener when it implements ProfileListener.
    @Override
    public final void a(Context context) {
        super.a(context);
        if (context instanceof ProfileListener) {
            this.listener = (ProfileListener) context;
        }
    }

    @Override
    public final void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        // The help item from the inflated menu is always hidden on this screen.
        menu.findItem(R.id.menu_help).setVisible(false);
        super.a(menu, inflater);
        this.editMenuView = h().findViewById(R.id.menu_edit);
    }

    @Override
    public final void a(Menu menu) {
        // Edit is visible only while connected, as tracked by setConnected.
        menu.findItem(R.id.menu_edit).setVisible(this.editEnabled);
        super.a(menu);
    }

    @Override
    public final void r() {
        super.r();
    }

    @Override
    public final boolean a(MenuItem item) {
        boolean result = true;
        // Only the edit item is handled here; every other item returns false.
        if (item.getItemId() == R.id.menu_edit) {
            this.listener.openProfileEdit();
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);
        // Acts only on a change in connectivity, so two connected reports in a row do nothing the
        // second time.
        if (this.editEnabled != connected) {
            this.editEnabled = connected;
            ProfilePresenter presenter = (ProfilePresenter) getPresenter();
            // Losing the connection hides the buttons. Regaining it shows them only if no server
            // load is running, and then loads the profile from the server if none is held.
            if (!connected) {
                ((ProfileView) presenter.view).showLoading();
            } else if (connected && !presenter.profileLoading) {
                ((ProfileView) presenter.view).hideLoading();
                if (presenter.profile == null) {
                    presenter.loadProfileFromServer();
                }
            }
        }
    }

    @Override
    public final void showShopper(Shopper shopper) {
        List<Benefit> list = shopper.getBenefitsSelected();
        // A null benefit list is treated as empty and gives an empty subtitle. Names are joined
        // with ", ", so A, B and C give "A, B, C".
        int benefitsSize = list != null ? list.size() : 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < benefitsSize; i++) {
            stringBuilder.append(list.get(i).getName());
            if (i < benefitsSize - 1) {
                stringBuilder.append(", ");
            }
        }
        String benefitsString = stringBuilder.toString();
        this.discountsButton.setSubtitle(benefitsString);
    }

    @Override
    public final void setCollectivesSummary(String collectivesString) {
        this.collectivesPreferencesButton.setSubtitle(collectivesString);
    }

    @Override
    public final void setOnlsSummary(String onlsString) {
        this.onlsPreferencesButton.setSubtitle(onlsString);
    }

    private void setButtonsVisibility(int visibility) {
        // Guards calls made before the view exists; the options menu is invalidated either way, so
        // the menu is rebuilt with the current edit state.
        if (this.discountsButton != null) {
            this.discountsButton.setVisibility(visibility);
            this.onlsPreferencesButton.setVisibility(visibility);
            this.collectivesPreferencesButton.setVisibility(visibility);
            this.discountsButton.setVisibility(visibility);
            this.discountsTitle.setVisibility(visibility);
            this.preferencesTitle.setVisibility(visibility);
        }
        h().invalidateOptionsMenu();
    }
}
