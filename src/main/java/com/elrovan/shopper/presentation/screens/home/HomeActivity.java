/*
 * Runs the app's main screen. It is a drawer-driven container that swaps feature fragments and
 * turns their callbacks into Intents for detail, search, help, preference and purchase-intent
 * activities. The NavigationController held in the field presenter owns the fragment manager,
 * drawer, toolbar and the current and home fragments. The HomePresenter reached through
 * super.presenter supplies the greeting and the campaign shown as a banner and popup. The
 * restoring and goToWelcome flags, kept in the instance bundle, decide in onResume and
 * onNavigationSelected whether toolbar state is rebuilt and when location permission and the
 * first-run showcase are requested.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.a.a.f_2;
import com.d.a.a.k;
import com.e.loader.u;
import com.e.loader.x;
import com.e.loader.y;
import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CampaignBanner;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.model.entities.Entity;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.CampaignManager;
import com.elrovan.shopper.helpers.HelpIntentFactory;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.notifications.PushRegistrationIntentService;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.presentation.base2.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.screens.about.AboutActivity;
import com.elrovan.shopper.presentation.screens.detail.collective.CollectiveDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.onl.OnlDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.socialproject.SocialProjectDetailActivity;
import com.elrovan.shopper.presentation.screens.explore.ExploreFragment;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.SearchCollectiveActivity;
import com.elrovan.shopper.presentation.screens.explore.search.onls.SearchOnlActivity;
import com.elrovan.shopper.presentation.screens.explore.search.retails.SearchRetailActivity;
import com.elrovan.shopper.presentation.screens.help.HelpFragment;
import com.elrovan.shopper.presentation.screens.help.conflict_report.ConflictReportActivity;
import com.elrovan.shopper.presentation.screens.help.help_pages.itemlist.HelpListPageActivity;
import com.elrovan.shopper.presentation.screens.home.navigation.HomeToolbar;
import com.elrovan.shopper.presentation.screens.home.navigation.NavigationController;
import com.elrovan.shopper.presentation.screens.home.recommendations.RecommendationsFragment;
import com.elrovan.shopper.presentation.screens.home.recommendations.RecommendationsView;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.mynetwork.MyNetworkFragment;
import com.elrovan.shopper.presentation.screens.mynetwork.collectives.CollectivesFragment;
import com.elrovan.shopper.presentation.screens.notifications.NotificationsFragment;
import com.elrovan.shopper.presentation.screens.notifications.detail.target_action.NotificationRouter;
import com.elrovan.shopper.presentation.screens.notifications.detail.target_action.NotificationTargetActionDetailActivity;
import com.elrovan.shopper.presentation.screens.notifications.detail.transaction_info.TransactionInfoActivity;
import com.elrovan.shopper.presentation.screens.profile.discounts.GroupDiscountsFromProfileActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditActivity;
import com.elrovan.shopper.presentation.screens.profile.data.ProfileFragment;
import com.elrovan.shopper.presentation.screens.profile.data.ProfilePresenter;
import com.elrovan.shopper.presentation.screens.profile.preferences.collectives.PreferencesCollectivesActivity;
import com.elrovan.shopper.presentation.screens.profile.preferences.onls.PreferencesOnlsActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.PurchaseIntentRetailsActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.SelectProductFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype.RetailTypeSelectActivity;
import com.elrovan.shopper.presentation.screens.settings.SettingsFragment;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;
import com.elrovan.shopper.presentation.screens.wallet.WalletFragment;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.elrovan.shopper.receivers.UnreadNotificationsReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * The implemented interfaces let the hosted fragments, the drawer controller and the unread
 * receiver call back into this activity, and most of those callbacks end in a single startActivity
 * or startActivityForResult.
 */
public class HomeActivity extends BaseActivity implements f_2,
    CustomerFilter, MyNetworkFragment.Callbacks, CollectivesFragment.Host,
    SettingsFragment.SettingsNavigator, WalletFragment.WalletHost, ExploreFragment.ExploreNavigationListener,
    HelpFragment.HelpListener, NavigationController.NavigationListener, HomeView, NotificationsFragment.NotificationsListener,
    ProfileFragment.ProfileListener, SelectProductFragment.ProductSelectionListener, UnreadNotificationsReceiver.UnreadListener {

  /**
   * Set true by onStop and saved as true by onSaveInstanceState. The next onResume then rebuilds
   * the toolbar and drawer selection for whatever fragment sits in the container, and clears the
   * flag. onCreate resets it to false before the bundle can turn it back on.
   */
  private boolean restoring = false;

  /**
   * Guards showShowcase so the first showcase is attempted at most once per activity instance. It
   * is not written to the bundle, so a recreated activity may show it again.
   */
  private boolean showcaseShown = false;

  /**
   * The drawer NavigationController, not the HomePresenter. super.presenter is the base class
   * field that holds the HomePresenter, and the two must not be mixed up when editing.
   */
  private NavigationController presenter;

  /**
   * Created lazily on the first onResume and reused after that. It is registered in onResume and
   * removed in onStop.
   */
  private UnreadNotificationsReceiver notificationReceiver;

  /**
   * Looked up in onCreate after setContentView. showBanner and hideBanner dereference it without a
   * null check, so they need onCreate to have run.
   */
  private View bannerView;

  /**
   * True when the activity was first started with the open_profile extra. In that case the
   * location request is postponed from onCreate until the home item is selected in
   * onNavigationSelected. It is saved under gotowelcome, so recreation keeps the postponed state.
   */
  private boolean goToWelcome;

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override public final String getScreenName() {
    return "Home";
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate. The rest of this class reads it back through
    // super.presenter.getPresenter() and casts it to HomePresenter, so it must stay a
    // HomePresenter.
    initPresenter(new HomePresenter(this));

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    // Reset here so a fresh start never restores; the saved bundle below may set it back to true.
    restoring = false;

    // Must come after setContentView because it is handed views found in the inflated layout. It
    // must also come before the open_profile branch, which reads and writes the controller's
    // fields.
    presenter = new NavigationController(this, savedInstanceState, d(), (NavigationView) findViewById(R.id.navigation_view),
        (DrawerLayout) findViewById(R.id.purchase_intent_drawer_layout), this, this);

    if (savedInstanceState != null) {
      // Each key is read only if present, so a bundle lacking one keeps the value already in the
      // field.
      if (savedInstanceState.containsKey("gotowelcome")) {
        goToWelcome = savedInstanceState.getBoolean("gotowelcome");
      }
      if (savedInstanceState.containsKey("restore")) {
        restoring = savedInstanceState.getBoolean("restore");
      }
    } else {
      goToWelcome = false;
      // The open_profile extra starts the screen on the profile with the home fragment beneath it,
      // tagged home_fragment and profile_fragment. openProfileEdit and maybeShowShowcase later
      // find these fragments by those tags.
      if (getIntent() != null && getIntent().hasExtra("open_profile")) {
        // keep the home fragment underneath and show the profile on top of it
        if (presenter.homeFragment == null) {
          // A home fragment the controller already holds is reused rather than replaced.
          presenter.homeFragment = RecommendationsFragment.newInstance();
        }
        presenter.currentFragment = ProfileFragment.newInstance();
        FragmentTransaction transaction = presenter.fragmentManager.a();
        transaction.b(R.id.home_fragment_container, presenter.homeFragment, "home_fragment");
        transaction.a(R.id.home_fragment_container, presenter.currentFragment, "profile_fragment");
        transaction.b();
        presenter.drawerLayout.b();
        presenter.toolbar.showProfile(this, ShopperPreferences.getShopper(this), presenter.profileAction);
        // Consumed so the extra acts only once, and goToWelcome records that this start took the
        // profile path.
        getIntent().removeExtra("open_profile");
        goToWelcome = true;
      }
      // On a normal first start, location access is requested straight away. After the profile
      // path it waits for onNavigationSelected with the home item.
      if (!goToWelcome) {
        requestLocationPermissions();
      }
    }

    bannerView = findViewById(R.id.banner_view);

    // Runs on every onCreate, including recreation, so push registration is started again each
    // time.
    startService(new Intent(this, PushRegistrationIntentService.class));
  }

  /**
   * The help item added here is handled by onOptionsItemSelected.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_help, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (presenter.currentFragment != null && presenter.currentFragment.k()) {
      presenter.fragmentManager.a(outState, "current_fragment", presenter.currentFragment);
    }
    if (presenter.homeFragment != null && presenter.homeFragment.k()) {
      presenter.fragmentManager.a(outState, "home_fragment", presenter.homeFragment);
    }

    outState.putBoolean("gotowelcome", goToWelcome);
    // Always stored as true, so any recreation from this bundle goes through the restore branch of
    // onResume.
    outState.putBoolean("restore", true);
  }

  @Override protected void onResume() {
    super.onResume();

    // A navigate_to extra takes priority over restoration. Its id is read with a default of 0, so
    // a missing or non-positive id skips navigation, but the extra is still removed. For example,
    // a positive id with start_page present passes a copy of all the Intent's extras as navigation
    // arguments; without start_page the arguments are null.
    if (getIntent() != null && getIntent().hasExtra("navigate_to")) {
      int navigateToId = getIntent().getIntExtra("navigate_to", 0);
      if (navigateToId > 0) {
        if (getIntent().hasExtra("start_page")) {
          Bundle args = new Bundle();
          args.putAll(getIntent().getExtras());
          presenter.navigate(this, navigateToId, args);
          presenter.setCheckedItem(navigateToId);
        } else {
          presenter.navigate(this, navigateToId, null);
          presenter.setCheckedItem(navigateToId);
        }
      }
      // Removed so later resumes, which see the same Intent, do not navigate again.
      getIntent().removeExtra("navigate_to");
    } else if (restoring) {
      // restore toolbar and menu state for the fragment that is shown
      Fragment fragment = presenter.fragmentManager.a(R.id.home_fragment_container);
      // Each known fragment type gets its matching toolbar mode and the drawer id it corresponds
      // to. Any other fragment leaves the toolbar as it is, but the badge is still refreshed and
      // the flag is still cleared.
      if (fragment instanceof RecommendationsFragment) {
        presenter.toolbar.showHome(this);
        presenter.checkHomeItem();
        presenter.navigationListener.onNavigationSelected(R.id.nav_home);
      } else if (fragment instanceof ProfileFragment) {
        Shopper shopper = ShopperPreferences.getShopper(this);
        presenter.toolbar.showProfile(this, shopper, presenter.profileAction);
        presenter.navigationListener.onNavigationSelected(R.id.drawer_header);
      } else if (fragment instanceof SelectProductFragment) {
        presenter.toolbar.showPurchaseIntent(this, (HomeToolbar.SearchFieldListener) fragment);
        presenter.navigationListener.onNavigationSelected(R.id.toolbar_et_pi_suggest_products);
      }
      presenter.updateNotificationBadge(this);
      restoring = false;
    }

    if (notificationReceiver == null) {
      notificationReceiver = new UnreadNotificationsReceiver(this);
    }
    // Only the unread broadcast action is matched, and every onResume registers the receiver
    // again.
    IntentFilter filter = new IntentFilter();
    filter.addAction("broadcast_action_notifications_unread");
    registerReceiver(notificationReceiver, filter);
  }

  @Override protected void onStop() {
    super.onStop();
    // Marks that the next onResume follows a stop, so toolbar state is rebuilt from the fragment
    // in the container.
    restoring = true;
    try {
      unregisterReceiver(notificationReceiver);
    } catch (IllegalArgumentException e) {
      // receiver was not registered
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The drawer toggle is asked first. When it reports the item handled, the help check is
    // skipped.
    if (presenter.drawerToggle.a(item)) {
      return true;
    } else if (item.getItemId() == R.id.menu_help) {
      startActivity(HelpIntentFactory.createHelpIntent(this));
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    presenter.drawerToggle.b();
  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    presenter.drawerToggle.c();
  }

  @Override public void onBackPressed() {
    boolean drawerClosed;
    // When drawerLayout.c() is true, the press only calls drawerLayout.b() and goes no further.
    if (presenter.drawerLayout.c()) {
      presenter.drawerLayout.b();
      drawerClosed = true;
    } else {
      drawerClosed = false;
    }
    if (!drawerClosed) {
      // Back from any fragment other than RecommendationsFragment returns to the home item instead
      // of leaving. Default back handling runs only from home or with an empty container. Example:
      // with the profile shown, back shows home, and a second back leaves.
      Fragment currentFragment = d().a(R.id.home_fragment_container);
      if (currentFragment != null && !(currentFragment instanceof RecommendationsFragment)) {
        presenter.navigate(presenter.navigationView.getContext().getApplicationContext(), R.id.nav_home, null);
      } else {
        super.onBackPressed();
      }
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 5, the one onQuerySubmitted uses for RetailTypeSelectActivity, is handled
    // here. It also needs RESULT_OK, non-null data and a retail_types extra. Codes 6, 7 and 8 from
    // the preference and discount screens reach only the base class.
    if (resultCode == RESULT_OK && requestCode == 5 && data != null && data.hasExtra("retail_types")) {
      presenter.closeSelectProduct();
      final ArrayList<RetailType> retailTypes = data.getParcelableArrayListExtra("retail_types");
      final String purchaseIntentText = data.getStringExtra("purchase_intent_text");
      openRetailTypes(purchaseIntentText, retailTypes);
    }
  }

  /**
   * Forwards the search text and the chosen retail types unchanged to
   * PurchaseIntentRetailsActivity.
   */
  private void openRetailTypes(final String purchaseIntentText, final ArrayList<RetailType> retailTypes) {
    final Intent retailTypesIntent = new Intent(this, PurchaseIntentRetailsActivity.class);
    retailTypesIntent.putExtra("purchase_intent_text", purchaseIntentText);
    retailTypesIntent.putParcelableArrayListExtra("retail_types", retailTypes);
    startActivity(retailTypesIntent);
  }

  /**
   * A null selection is ignored. A Product goes under product, and any other Entity is cast to
   * RetailType and sent under retailType. In both cases the selection's name becomes
   * purchase_intent_text.
   */
  @Override public final void onProductSelected(Entity selectedPurchaseIntent) {
    if (selectedPurchaseIntent != null) {
      presenter.closeSelectProduct();
      Intent productOrRetailTypeIntent = new Intent(this, PurchaseIntentRetailsActivity.class);
      if (selectedPurchaseIntent instanceof Product) {
        productOrRetailTypeIntent.putExtra("product", (Product) selectedPurchaseIntent);
      } else {
        productOrRetailTypeIntent.putExtra("retailType", (RetailType) selectedPurchaseIntent);
      }
      productOrRetailTypeIntent.putExtra("purchase_intent_text", selectedPurchaseIntent.getName());
      startActivity(productOrRetailTypeIntent);
    }
  }

  /**
   * The chosen retail types come back through onActivityResult with request code 5 and are then
   * passed to openRetailTypes.
   */
  @Override public final void onQuerySubmitted(String searchText) {
    Intent retailTypeIntent = new Intent(this, RetailTypeSelectActivity.class);
    retailTypeIntent.putExtra("extra_data", searchText);
    startActivityForResult(retailTypeIntent, 5);
  }

  @Override public final void navigateToLogin() {
    Intent intent = new Intent(this, LoginActivity.class);
    // NEW_TASK combined with CLEAR_TASK removes this activity and the rest of its task, so back
    // from login cannot return here.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
  }

  @Override public final void navigateToAbout() {
    startActivity(new Intent(this, AboutActivity.class));
  }

  @Override public final void openGroupDiscounts(Shopper shopper) {
    Intent gdIntent = new Intent(this, GroupDiscountsFromProfileActivity.class);
    gdIntent.putExtra("shopper", shopper);
    // Request code 8 gets no handling in onActivityResult beyond the base class.
    startActivityForResult(gdIntent, 8);
  }

  @Override public final void openProfileEdit() {
    // Does nothing when no network is available. Otherwise the shopper sent to ProfileEditActivity
    // is the profile held by the ProfilePresenter of the fragment tagged profile_fragment. One
    // place that adds that fragment is the open_profile path in onCreate.
    if (NetworkUtils.isNetworkAvailable(this)) {
      final Intent intent = new Intent(this, ProfileEditActivity.class);
      final ProfileFragment profileDataFragment = (ProfileFragment) d().a("profile_fragment");
      if (profileDataFragment == null || !profileDataFragment.k()) {
        new StringBuilder("Error: ").append(getClass().getName()).append(": profileDataFragment not added!");
      }
      final ProfilePresenter presenter = (ProfilePresenter) profileDataFragment.getPresenter();
      intent.putExtra("shopper", presenter.profile);
      startActivity(intent);
    }
  }

  @Override public final void openOnlPreferences(List<CustomerActivityPreference> preferenceItems) {
    Intent preferencesIntent = new Intent(this, PreferencesOnlsActivity.class);
    // The cast requires callers to pass an ArrayList; any other List implementation throws
    // ClassCastException here. The result comes back with request code 6.
    preferencesIntent.putParcelableArrayListExtra("preferences", (ArrayList<CustomerActivityPreference>) preferenceItems);
    startActivityForResult(preferencesIntent, 6);
  }

  @Override public final void openCollectivePreferences(List<CustomerActivityPreference> preferenceItems) {
    Intent preferencesIntent = new Intent(this, PreferencesCollectivesActivity.class);
    // Same ArrayList requirement as the Onl preferences; the result comes back with request code
    // 7.
    preferencesIntent.putParcelableArrayListExtra("preferences", (ArrayList<CustomerActivityPreference>) preferenceItems);
    startActivityForResult(preferencesIntent, 7);
  }

  @Override public final void showUpdateRequired() {
    // The update dialog has two outcomes. The confirm button opens the store for this package
    // without finishing. The close button and the single-argument dialog listener both call
    // finish().
    new android.support.v7.a.e_2.a_2(this)
        .a(R.string.update_message)
        .a(R.string.update_message_ok, (dialog, which) -> {
          // open the store app, falling back to the store web page
          String packageName = getPackageName();
          try {
            // The market scheme needs an installed store app. ActivityNotFoundException switches
            // to the store web page for the same package id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
          } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
          }
        })
        .b(R.string.update_message_close, (dialog, which) -> finish())
        .a(dialog -> finish())
        .b();
  }

  @Override public final void showGreeting(String greeting) { setHelloText(greeting); }

  public final void setHelloText(String formattedGreeting) {
    TextView helloView = (TextView) findViewById(R.id.toolbar_tv_pi_hello);
    // presenter is null until onCreate builds the controller. The greeting is shown only while the
    // current fragment is RecommendationsFragment; otherwise the view is left untouched.
    if (helloView != null && presenter != null && presenter.currentFragment instanceof RecommendationsFragment) {
      helloView.setVisibility(View.VISIBLE);
      helloView.setText(formattedGreeting);
    }
  }

  @Override public final void showCampaignBanner(String bannerUrl, String bannerTitle) { showBanner(bannerUrl, bannerTitle); }

  public final void showBanner(String imageUrl, String bannerTitle) {
    // The banner is made visible before its content is set. With a null or empty URL only the
    // image view is hidden, and the title still shows.
    bannerView.setVisibility(View.VISIBLE);

    ImageView bannerImage = (ImageView) bannerView.findViewById(R.id.banner_iv_logo);
    if (imageUrl != null && imageUrl.length() > 0) {
      // For a non-empty URL the request is configured and loaded into bannerImage. If
      // requestData.f is already set, the IllegalStateException is thrown before the load starts.
      y requestCreator = u.a(this).a(imageUrl);
      requestCreator.c = true;
      x.a_2 requestData = requestCreator.b;
      if (requestData.f) {
        throw new IllegalStateException("Center inside can not be used after calling centerCrop");
      }
      requestData.g = true;
      requestCreator.a(bannerImage, null);
    } else {
      bannerImage.setVisibility(View.GONE);
    }
    TextView popupTextView = (TextView) bannerView.findViewById(R.id.banner_tv_content);
    popupTextView.setText(bannerTitle);

    bannerView.setOnClickListener(v -> {
      // The presenter is read at click time, so the campaign current at that moment is used. With
      // no campaign the click does nothing.
      HomePresenter homePresenter = (HomePresenter) super.presenter.getPresenter();
      if (homePresenter.campaign != null) {
        homePresenter.campaign.forceShowCampaignPopup((android.support.v7.a.f_2) homePresenter.view);
      }
    });
  }

  @Override public final void hideCampaign() { hideBanner(); }

  public final void hideBanner() {
    bannerView.setVisibility(View.GONE);
  }

  @Override public final boolean isActive() { return isHomeFragmentShown(); }

  public final boolean isHomeFragmentShown() {
    // True only while a RecommendationsFragment is in the home container, regardless of what
    // currentFragment holds.
    return d().a(R.id.home_fragment_container) instanceof RecommendationsFragment;
  }

  @Override public final void showProgress() {
    ((HomePresenter) super.presenter.getPresenter()).showCampaign();
  }

  @Override public final void showCampaign(CampaignManager campaignManager) {
    // Forwarded only while the current fragment is a RecommendationsFragment, and the cast relies
    // on that fragment implementing RecommendationsView.
    if (presenter.currentFragment instanceof RecommendationsFragment) {
      ((RecommendationsView) presenter.currentFragment).onCampaignChanged(campaignManager);
    }
  }

  private void requestLocationPermissions() {
    final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    // Fine and coarse location are requested together, and only when LocationTracker reports the
    // permission missing.
    if (!LocationTracker.hasLocationPermission(this)) {
      android.support.v4.app.a_2.a(this, permissions);
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Request code 4 leads to the showcase check; any other code only reaches the base class.
    if (requestCode == 4) {
      maybeShowShowcase();
    }
  }

  @Override public final void F() {

  }

  /**
   * The showcase check also runs each time the presenter's loading ends.
   */
  @Override public final void hideProgress() { maybeShowShowcase(); }

  public final void maybeShowShowcase() {
    // Requires both that a fragment tagged home_fragment exists and that the container currently
    // shows the recommendations screen.
    if (d().a("home_fragment") != null) {
      if (isHomeFragmentShown()) {
        showShowcase();
      }
    }
  }

  private void showShowcase() {
    // The first step points at the search field in the toolbar. showcaseShown is set even when
    // ShowcaseHelper returns null, so a failed first attempt is not retried in this instance.
    if (!showcaseShown) {
      k showcase = ShowcaseHelper.showShowcase(R.id.showcase_home_id, this, (EditText) findViewById(R.id.toolbar_et_pi_suggest_products),
          R.string.showcase_home_1_title, R.string.showcase_home_1_description,
          getResources().getInteger(R.integer.showcase_id_home_1), false);
      if (showcase != null) {
        // Registering this activity as the listener is what lets a(k) chain the second step.
        showcase.setOnShowcaseEventListener(this);
      }
      showcaseShown = true;
    }
  }

  @Override public final void a(k showcase) {
    // The second step runs only for the home showcase id. It is anchored on the help menu item's
    // view, found under the window's content view.
    if (showcase.getId() == R.id.showcase_home_id) {
      View decorView = getWindow().getDecorView();
      View contentId = decorView.findViewById(android.R.id.content);
      View menuHelpIdView = contentId.findViewById(R.id.menu_help);
      ShowcaseHelper.showShowcaseWithShotId(this, menuHelpIdView, R.string.showcase_home_2_title, R.string.showcase_home_2_description,
          (long) getResources().getInteger(R.integer.showcase_id_home_2));
    }
  }

  @Override public final void G() {

  }

  /**
   * Navigation
   */
  @Override public final void openOnl(Onl onl) {
    Intent intent = new Intent(this, OnlDetailActivity.class);
    if (onl instanceof Onl) {
      intent.putExtra("onl", onl);
    } else {
      intent.putExtra("social_project", onl);
    }
    startActivity(intent);
  }

  /**
   * The explore tabs map to search screens as follows. The first tab's action opens Onl search by
   * name and its scroll opens retail search by name. The second tab's action opens collective
   * search by name and its scroll opens retail search by filters. The third tab's scroll opens Onl
   * search by filters and its action opens collective search by filters.
   */
  @Override public final void onFirstTabAction() {
    Intent onlIntent = new Intent(this, SearchOnlActivity.class);
    onlIntent.putExtra("explore_search_by_name", true);
    startActivity(onlIntent);
  }

  @Override public final void onFirstTabScroll() {
    Intent retailIntent = new Intent(this, SearchRetailActivity.class);
    retailIntent.putExtra("explore_search_by_name", true);
    startActivity(retailIntent);
  }

  @Override public final void onSecondTabAction() {
    Intent collectiveIntent = new Intent(this, SearchCollectiveActivity.class);
    collectiveIntent.putExtra("explore_search_by_name", true);
    startActivity(collectiveIntent);
  }

  @Override public final void onSecondTabScroll() {
    Intent retailIntent = new Intent(this, SearchRetailActivity.class);
    retailIntent.putExtra("explore_search_by_filters", true);
    startActivity(retailIntent);
  }

  @Override public final void onThirdTabScroll() {
    Intent onlIntent = new Intent(this, SearchOnlActivity.class);
    onlIntent.putExtra("explore_search_by_filters", true);
    startActivity(onlIntent);
  }

  @Override public final void onThirdTabAction() {
    Intent onlIntent = new Intent(this, SearchCollectiveActivity.class);
    onlIntent.putExtra("explore_search_by_filters", true);
    startActivity(onlIntent);
  }

  @Override public final void onHelpItemSelected(HelpItem definition) {
    final Intent listIntent = new Intent(this, HelpListPageActivity.class);
    // The help item travels under extra_data, the same key several other targets here use for
    // their own payload types.
    listIntent.putExtra("extra_data", definition);
    startActivity(listIntent);
  }

  @Override public final void onReportConflictRequested() {
    Intent reportIntent = new Intent(this, ConflictReportActivity.class);
    startActivity(reportIntent);
  }

  @Override public final void openRetail(Retail retail) {
    Intent retailDetail = new Intent(HomeActivity.this, RetailDetailActivity.class);
    retailDetail.putExtra("retail", retail);
    startActivity(retailDetail);
  }

  @Override public final void openCollective(Collective collective) {
    final Intent collectiveIntent = new Intent(this, CollectiveDetailActivity.class);
    collectiveIntent.putExtra("collective", collective);
    startActivity(collectiveIntent);
  }

  public final void openOnlDetailDirect(Onl onl) {
    Intent detailIntent = new Intent(HomeActivity.this, OnlDetailActivity.class);
    detailIntent.putExtra("onl", onl);
    startActivity(detailIntent);
  }

  @Override public final void openSocialProject(SocialProject socialProject) {
    Intent socialProjectIntent = new Intent(this, SocialProjectDetailActivity.class);
    socialProjectIntent.putExtra("social_project", socialProject);
    startActivity(socialProjectIntent);
  }

  @Override public final void openTransactionConfirmed(NotificationTransactionConfirmed notificationTransactionConfirmed) {
    Intent transactionInfoIntent = new Intent(this, TransactionInfoActivity.class);
    transactionInfoIntent.putExtra("extra_data", notificationTransactionConfirmed);
    startActivity(transactionInfoIntent);
  }

  @Override public final void retryLoading() {
    presenter.updateNotificationBadge(this);
  }

  @Override public final void openLink(String title, String url) {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("title", title);
    // The title travels under title and the URL under extra_data.
    intent.putExtra("extra_data", url);
    startActivity(intent);
  }

  @Override public final void openGenericTarget(NotificationGenericTargetAction notificationGenericTargetAction) {
    Intent intentTrg = new Intent(this, NotificationTargetActionDetailActivity.class);
    intentTrg.putExtra("extra_data", notificationGenericTargetAction);
    startActivity(intentTrg);
  }

  @Override public final void openGenericTargetDirect(NotificationGenericTargetActionDirect notificationGenericTargetActionDirect) {
    final Bundle extras = new Bundle();
    // NotificationRouter picks the destination class and fills extras from the notification's
    // button target. current keeps this class's name for the comparison below.
    final Class className = NotificationRouter.getDestinationClass(this, notificationGenericTargetActionDirect.getButtonTarget(), extras);
    final String current = getClass().getName();
    final Intent intent = new Intent(this, className);
    intent.putExtras(extras);
    startActivity(intent);
    // If intent is to same activity - finish current activity.
    if (current.equals(className.getName())) {
      finish();
    }
  }

  /**
   * The link-request callbacks open a detail screen built from only the id: decline opens a
   * SocialProject, accept a Collective and cancel an Onl. openCustomer does the same with a
   * Retail.
   */
  @Override public final void declineLinkRequest(long id) {
    Intent socialProjectIntent = new Intent(HomeActivity.this, SocialProjectDetailActivity.class);
    socialProjectIntent.putExtra("social_project", new SocialProject(Long.valueOf(id)));
    startActivity(socialProjectIntent);
  }

  @Override public final void openCustomer(long retailId) {
    Intent retailDetail = new Intent(HomeActivity.this, RetailDetailActivity.class);
    retailDetail.putExtra("retail", new Retail(retailId));
    startActivity(retailDetail);
  }

  @Override public final void acceptLinkRequest(long id) {
    final Intent collectiveIntent = new Intent(this, CollectiveDetailActivity.class);
    collectiveIntent.putExtra("collective", new Collective(id));
    startActivity(collectiveIntent);
  }

  @Override public final void cancelLinkRequest(long id) {
    Intent intent = new Intent(this, OnlDetailActivity.class);
    intent.putExtra("onl", new Onl(Long.valueOf(id)));
    startActivity(intent);
  }

  /**
   * Returns true only when ProfileUtils finds the shopper's profile complete for this customer,
   * and refreshes the explore page along the way. Otherwise profile editing is opened and false is
   * returned.
   */
  @SuppressWarnings("SimplifiableIfStatement") @Override public final boolean accepts(CustomerBase customer) {
    final Shopper shopper = ShopperPreferences.getShopper(this);
    if (ProfileUtils.isProfileComplete(shopper, customer)) {
      final ExploreFragment findPageFragment = (ExploreFragment) d().a("explore_fragment");
      if (findPageFragment != null && findPageFragment.k()) {
        // refresh the page currently shown in the explore pager
        ((BaseFragment) findPageFragment.adapter.a(findPageFragment.pager.getCurrentItem())).refresh();
      }
      return true;
    } else {
      ProfileUtils.openProfileEdit(this, shopper, customer);
    }
    return false;
  }

  /**
   * Each unread broadcast refreshes the drawer badge, the same call retryLoading makes.
   */
  @Override public final void onUnread() {
    presenter.updateNotificationBadge(this);
  }

  @Override public final void onNavigationSelected(int itemId) {
    // Selecting home shows the campaign banner when the campaign has one, runs the campaign popup
    // and refreshes the greeting. After an open_profile start it also requests location. Any other
    // item hides the banner.
    if (itemId == R.id.nav_home) {
      final HomePresenter bannerPresenter = (HomePresenter) super.presenter.getPresenter();
      CampaignBanner campaignBanner;
      if (bannerPresenter.campaign != null) {
        campaignBanner = bannerPresenter.campaign.getCampaignBanner();
      } else {
        campaignBanner = null;
      }
      if (campaignBanner != null) {
        showBanner(campaignBanner.getBannerImageUrl(), campaignBanner.getBannerTitle());
      }

      // Each step reads the HomePresenter again; a null campaign skips the popup without affecting
      // the greeting.
      final HomePresenter homePresenter = (HomePresenter) super.presenter.getPresenter();
      if (homePresenter.campaign != null) {
        homePresenter.campaign.showCampaignPopup((android.support.v7.a.f_2) homePresenter.view);
      }

      setHelloText(((HomePresenter) super.presenter.getPresenter()).getGreeting());

      if (goToWelcome) {
        requestLocationPermissions();
        // Below API 23 the showcase is started here directly. From API 23 on it is left to
        // onRequestPermissionsResult and hideProgress.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
          showShowcase();
        }
      }
    } else {
      hideBanner();
    }
  }

  @Override public final void H() {

  }
}
