/*
 * Drives the home screen's navigation. Drawer menu taps, the drawer header and the toolbar search
 * tap all end in navigate, which picks a fragment for the target id, shows it in the home fragment
 * container and tells HomeToolbar which toolbar layout to display. currentFragment is the shared
 * state that navigate checks first: asking for the screen already shown returns true without
 * redoing anything or notifying the listener. homeFragment is created once and reused, while the
 * other screens get a new fragment on each visit. The constructor must run before any navigation,
 * because it builds the toolbar and binds the drawer header.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.w;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.b_2;
import android.support.v7.a.f_2;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.common.utils.Validators;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.presentation.screens.explore.ExploreFragment;
import com.elrovan.shopper.presentation.screens.help.HelpFragment;
import com.elrovan.shopper.presentation.screens.home.recommendations.RecommendationsFragment;
import com.elrovan.shopper.presentation.screens.mynetwork.MyNetworkFragment;
import com.elrovan.shopper.presentation.screens.notifications.NotificationsFragment;
import com.elrovan.shopper.presentation.screens.profile.data.ProfileFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.SelectProductFragment;
import com.elrovan.shopper.presentation.screens.settings.SettingsFragment;
import com.elrovan.shopper.presentation.screens.wallet.WalletFragment;

public final class NavigationController implements HomeToolbar.PurchaseIntentCallback {

    /**
     * homeFragment is kept across navigations. currentFragment tracks the screen last shown and
     * drives the instanceof checks in navigate and the work in showFragment.
     */
    public Fragment homeFragment, currentFragment;
    public r fragmentManager;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public HomeToolbar toolbar;
    public b_2 drawerToggle;
    public NavigationController.NavigationListener navigationListener;
    public ProfileFragment.ProfileListener profileAction;
    /**
     * Toolbar indicator for unread notifications, shown or hidden by updateNotificationBadge.
     */
    private View unreadBadge;

    /**
     * The order of steps matters. The toolbar must exist before the drawer toggle, which takes its
     * Toolbar, and before navigate, which calls into it. The badge view is found before
     * updateNotificationBadge uses it.
     */
    public NavigationController(f_2 activity, Bundle savedInstanceState, r fragmentManager,
                                NavigationView navigationView, DrawerLayout drawerLayout,
                                NavigationController.NavigationListener navigationListener,
                                ProfileFragment.ProfileListener profileAction) {
        this.fragmentManager = fragmentManager;
        this.navigationView = navigationView;
        this.drawerLayout = drawerLayout;
        this.unreadBadge = activity.findViewById(R.id.toolbar_iv_unread_notifications);
        this.navigationListener = navigationListener;
        this.profileAction = profileAction;
        this.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this, activity));

        View header = navigationView.a(R.layout.view_drawer_header);

        // A stored shopper is expected here, since its name is read with no null check.
        Shopper shopper = ShopperPreferences.getShopper(activity);

        TextView nameSurname = (TextView) header.findViewById(R.id.drawer_header_tv_name_surname);
        nameSurname.setText(shopper.getNameComplete());

        TextView locality = (TextView) header.findViewById(R.id.drawer_header_tv_locality);
        Location residence = shopper.getResidence();
        // Without a residence, the locality text stays as inflated. Otherwise a non-empty level-5
        // name wins. For example, a null or empty level-5 name falls back to the unformatted
        // suggestion text.
        if (residence != null) {
            locality.setText(
                    residence.getLocationLevel5Name() != null &&
                            residence.getLocationLevel5Name().length() > 0 ?
                            residence.getLocationLevel5Name() :
                            residence.getSuggestionTextWithoutFormat());
        }
        header.setOnClickListener(DrawerHeaderClickListener.create(this, header));

        ImageView profile = (ImageView) header.findViewById(R.id.drawer_header_iv_profile);
        ProfileUtils.loadAvatar(header.getContext(), profile, shopper);

        this.toolbar = new HomeToolbar(activity, this);
        this.drawerToggle = new b_2(activity, drawerLayout, toolbar.toolbar);
        // Overrides a so that, after the superclass call, Validators.hideKeyboard runs with the
        // drawer view.
        this.drawerToggle =
                new b_2(activity, drawerLayout, toolbar.toolbar) {
                    @Override
                    public void a(View drawerView) {
                        super.a(drawerView);
                        Validators.hideKeyboard(drawerView.getContext(), drawerView);
                    }
                };
        drawerLayout.setDrawerListener(drawerToggle);

        // On a restore, both fragment references are filled from the fragment manager using the
        // saved bundle and their keys, and no navigation runs; an absent key leaves that field
        // null. A fresh start navigates home instead.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("home_fragment")) {
                homeFragment = fragmentManager.a(savedInstanceState, "home_fragment");
            }
            if (savedInstanceState.containsKey("current_fragment")) {
                this.currentFragment = fragmentManager.a(savedInstanceState, "current_fragment");
            }
        } else {
            //default
            this.navigate(activity, R.id.nav_home, null);
        }

        // Both calls run on every construction, so the badge and the checked home item are set
        // even after a restore.
        updateNotificationBadge(activity);
        checkHomeItem();
    }

    /**
     * Marks home both by id and as menu item 0, so the home entry must be the first item in the
     * menu.
     */
    public final void checkHomeItem() {
        navigationView.setCheckedItem(R.id.nav_home);
        navigationView.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Reads the pending flag from the shopper_data preferences, defaulting to false. INVISIBLE
     * rather than GONE keeps the badge's space in the toolbar, and the notifications item's action
     * view is set or cleared to match.
     */
    public final void updateNotificationBadge(Context context) {
        SharedPreferences preferences = context
                .getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
        boolean pending = preferences.getBoolean("pending_notifications", false);
        if (pending) {
            this.unreadBadge.setVisibility(View.VISIBLE);
            navigationView.getMenu().findItem(R.id.nav_notifications)
                    .setActionView(R.layout.layout_drawer_action_active);
        } else {
            this.unreadBadge.setVisibility(View.INVISIBLE);
            navigationView.getMenu().findItem(R.id.nav_notifications)
                    .setActionView(null);
        }
    }

    /**
     * Acts only when the container holds a SelectProductFragment, and it leaves the toolbar as it
     * is. Afterwards currentFragment is homeFragment, so when that is a RecommendationsFragment, a
     * later nav_home returns true at once.
     */
    public final void closeSelectProduct() {
        Fragment selectProduct =
                this.fragmentManager.a(R.id.home_fragment_container);
        if (selectProduct instanceof SelectProductFragment) {
            w transaction = this.fragmentManager.a();
            transaction.a(selectProduct);
            transaction.b();
            if (this.fragmentManager.d() > 0) {
                this.fragmentManager.b();
            }
            this.currentFragment = this.homeFragment;
        }
    }

    /**
     * Returns true for the content screens and for any target already showing. Returns false for
     * the profile, share, product search, unknown ids, and a home navigation with no stored
     * shopper. Early returns skip navigationListener; every other path notifies it with targetId
     * before returning.
     */
    public final boolean navigate(final Context context, final int targetId, final Bundle parameters) {
        boolean navigated = true;
        drawerLayout.a();
        switch (targetId) {
            case R.id.nav_home: {
                // If the container holds a fragment, that fragment goes through a transaction and
                // homeFragment becomes current without showFragment. Only an empty container shows
                // homeFragment under the home_fragment tag, creating it on first use.
                if (!(currentFragment instanceof RecommendationsFragment)) {
                    if (this.fragmentManager.a(R.id.home_fragment_container) != null) {
                        w transaction = this.fragmentManager.a();
                        transaction.a(this.fragmentManager.a(R.id.home_fragment_container));
                        transaction.b();
                        this.currentFragment = this.homeFragment;
                    } else {
                        if (homeFragment == null)
                            homeFragment = RecommendationsFragment.newInstance();

                        this.currentFragment = this.homeFragment;
                        showFragment(fragmentManager, "home_fragment");
                    }

                    // A missing shopper stops here with false: after the fragment change, but
                    // before the toolbar update and the listener call.
                    Shopper shopper = ShopperPreferences.getShopper(context);
                    if (shopper == null)
                        return false;

                    this.toolbar.showHome(context);
                    checkHomeItem();
                } else {
                    return true;
                }
            }
            break;

            case R.id.drawer_header: {
                // Each visit builds a new ProfileFragment. The header is not a menu item, so all
                // items are unchecked instead of one being checked.
                if (!(currentFragment instanceof ProfileFragment)) {
                    this.currentFragment = ProfileFragment.newInstance();
                    uncheckAllItems();
                    drawerLayout.b();
                    showFragment(fragmentManager, "profile_fragment");
                    toolbar.showProfile(context, ShopperPreferences.getShopper(context), profileAction);
                    navigated = false;
                } else {
                    return true;
                }
            }
            break;

            case R.id.nav_explore: {
                if (!(currentFragment instanceof ExploreFragment)) {
                    // An optional start_page int selects the first page. For example, a Bundle
                    // with start_page 2 yields ExploreFragment.newInstanceAtPage(2), while a null
                    // Bundle or a missing key uses newInstance.
                    if (parameters != null && parameters.containsKey("start_page")) {
                        int page = parameters.getInt("start_page");
                        this.currentFragment = ExploreFragment.newInstanceAtPage(page);
                    } else {
                        this.currentFragment = ExploreFragment.newInstance();
                    }
                    // currentFragment must be assigned before this call, because showFragment
                    // reads it. The toolbar is switched only after the fragment is shown.
                    showFragment(fragmentManager, "explore_fragment");
                    toolbar.showContent(context, R.id.nav_explore);
                } else {
                    return true;
                }
            }
            break;

            case R.id.nav_my_network: {
                if (!(currentFragment instanceof MyNetworkFragment)) {
                    if (parameters != null && parameters.containsKey("start_page")) {
                        int page = parameters.getInt("start_page");
                        this.currentFragment = MyNetworkFragment.newInstanceAtPage(page);
                    } else {
                        this.currentFragment = MyNetworkFragment.newInstance();
                    }
                    showFragment(fragmentManager, "my_network_fragment");
                    toolbar.showContent(context, R.id.nav_my_network);
                } else {
                    return true;
                }
            }
            break;

            case R.id.nav_wallet: {
                if (!(currentFragment instanceof WalletFragment)) {
                    this.currentFragment = WalletFragment.newInstance();
                    showFragment(fragmentManager, "wallet_fragment");
                    toolbar.showContent(context, R.id.nav_wallet);
                } else {
                    return true;
                }
            }
            break;

            case R.id.nav_notifications: {
                if (!(currentFragment instanceof NotificationsFragment)) {
                    this.currentFragment = NotificationsFragment.newInstance();
                    showFragment(fragmentManager, "notifications_fragment");
                    toolbar.showContent(context, R.id.nav_notifications);
                } else {
                    return true;
                }
            }
            break;

            case R.id.nav_settings: {
                if (!(currentFragment instanceof SettingsFragment)) {
                    this.currentFragment = SettingsFragment.newInstance();
                    showFragment(fragmentManager, "settings_fragment");
                    toolbar.showContent(context, R.id.nav_settings);
                } else {
                    return true;
                }
            }
            break;

            case R.id.nav_help: {
                if (!(currentFragment instanceof HelpFragment)) {
                    this.currentFragment = HelpFragment.newInstance();
                    showFragment(fragmentManager, "help_fragment");
                    toolbar.showContent(context, R.id.nav_help);
                } else {
                    return true;
                }
            }
            break;

            // Share starts another activity and leaves currentFragment unchanged. Each of the
            // three config_data strings defaults to empty when not stored, and the text is passed
            // to createShareIntent before the subject.
            case R.id.nav_share: {
                String sharedBy = context.getString(R.string.share_by);
                String subject = context.getSharedPreferences("config_data", Context.MODE_PRIVATE)
                        .getString("share_subject", "");
                String text = context.getSharedPreferences("config_data", Context.MODE_PRIVATE)
                        .getString("share_text", "");
                String url = context.getSharedPreferences("config_data", Context.MODE_PRIVATE)
                        .getString("share_url", "");
                context.startActivity(
                        AppUtils.createShareIntent(sharedBy, text, subject, url)
                );
                navigated = false;
            }
            break;

            case R.id.toolbar_et_pi_suggest_products: {
                // The new SelectProductFragment is cast to SearchFieldListener for the toolbar, so
                // it must implement that interface or the cast throws ClassCastException.
                if (!(currentFragment instanceof SelectProductFragment)) {
                    this.currentFragment = SelectProductFragment.newInstance();
                    showFragment(fragmentManager, "pi_search_product");
                    toolbar.showPurchaseIntent(context, (HomeToolbar.SearchFieldListener) this.currentFragment);
                    navigated = false;
                } else {
                    return true;
                }
            }
            break;

            // Unknown ids change nothing, but they still reach navigationListener and return
            // false.
            default: {
                navigated = false;
            }
        }

        navigationListener.onNavigationSelected(targetId);
        return navigated;
    }

    /**
     * Unchecks every top-level item. The loop has no size bound and relies on the caught exception
     * to stop.
     */
    public final void uncheckAllItems() {
        Menu menu = navigationView.getMenu();
        try {
            // Menu.getItem throws once the index passes the last item.
            for (int x = 0; menu.getItem(x) != null; x++) {
                menu.getItem(x).setChecked(false);
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
    }

    /**
     * Ignores the drawer header and share ids; any other id is passed to the NavigationView as is.
     */
    public final void setCheckedItem(int targetId) {
        if (targetId != R.id.drawer_header &&
                targetId != R.id.nav_share)
            navigationView.setCheckedItem(targetId);
    }

    /**
     * Does nothing when currentFragment is null. The branch depends on the fragment visible in the
     * container: none, a RecommendationsFragment that is left alone, or any other fragment, which
     * is passed to the transaction first. Every branch passes the container id, currentFragment
     * and tag to the transaction before b is called.
     */
    private void showFragment(r fragmentManager, String tag) {
        if (this.currentFragment != null) {
            w transaction = fragmentManager.a();
            Fragment visible = this.fragmentManager.a(R.id.home_fragment_container);
            if (visible == null) {
                transaction.b(R.id.home_fragment_container, this.currentFragment, tag);
            } else {
                if (visible instanceof RecommendationsFragment)
                    transaction.a(R.id.home_fragment_container, this.currentFragment, tag);
                else {
                    transaction.a(visible);
                    transaction.a(R.id.home_fragment_container, this.currentFragment, tag);
                }
            }
            transaction.b();
        }
    }

    /**
     * Reached from the home search field through PurchaseIntentClickListener. No Context is passed
     * in, so the application context is taken from navigationView.
     */
    @Override
    public final void onPurchaseIntentRequested() {
        Context context = navigationView.getContext().getApplicationContext();
        navigate(context, R.id.toolbar_et_pi_suggest_products, null);
    }

    /**
     * Called with the target id after every navigate call that does not return early, including
     * unknown ids.
     */
    public interface NavigationListener {
        void onNavigationSelected(int targetId);
    }

}
