/*
 * Swaps the layouts shown in the home screen's toolbar as the user moves between screens. The
 * public show methods and NavigationController all go through showContent. It inflates a layout
 * into the big content container only when the tag stored on that container names a different
 * layout, then configures the inflated views. The container's tag is the shared state that records
 * what is currently inflated. The profile layout also fills the background container and drops the
 * toolbar background, and clearProfileContent undoes both before any other layout replaces it.
 * Taps on the home search field go back out through PurchaseIntentCallback.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.a.f_2;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.presentation.screens.profile.data.ProfileFragment;

public final class HomeToolbar {

    /**
     * Package-private so NavigationController can hand this same Toolbar to its drawer toggle.
     */
    Toolbar toolbar;
    /**
     * bigContentContainer holds the inflated content layout, whose root is read back as child 0
     * throughout, and its tag records which layout that is. backgroundContainer only ever receives
     * the profile background layout.
     */
    private ViewGroup bigContentContainer, backgroundContainer;
    /**
     * Read by PurchaseIntentClickListener when the home search field is tapped.
     * NavigationController passes itself here when it builds the toolbar.
     */
    PurchaseIntentCallback listener;

    /**
     * All three views are looked up by id on the activity, so the activity's layout must already
     * be set. Otherwise findViewById yields null.
     */
    public HomeToolbar(f_2 activity, PurchaseIntentCallback callback) {
        this.toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.a(toolbar);
        bigContentContainer = (ViewGroup) activity.findViewById(R.id.toolbar_big_content);
        backgroundContainer = (ViewGroup) activity.findViewById(R.id.toolbar_bkg_content);
        this.listener = callback;
    }

    public final void showHome(Context context) {
        showContent(context, R.id.nav_home);
    }

    /**
     * Packs the shopper first and the listener second, the exact order and count the drawer_header
     * case checks for.
     */
    public final void showProfile(Context context, Shopper shopper, ProfileFragment.ProfileListener listener) {
        showContent(context, R.id.drawer_header, shopper, listener);
    }

    /**
     * The listener becomes params[0]. The search-mode case configures nothing beyond inflating
     * unless it is a SearchFieldListener.
     */
    public final void showPurchaseIntent(Context context, SearchFieldListener searchListener) {
        showContent(context, R.id.toolbar_et_pi_suggest_products, searchListener);
    }

    /**
     * params carries case-specific arguments, and an id not matched by any case leaves the toolbar
     * untouched. Tag comparisons go through String.valueOf, so a container with no tag compares as
     * "null" and never matches its expected tag.
     */
    final void showContent(Context context, int id, Object... params) {
        switch (id) {
            // Home and search mode share one layout and one tag. Switching between them therefore
            // reuses the inflated views, and each case reconfigures the same field instead.
            case R.id.nav_home: {
                String thisTag = context.getString(R.string.tag_toolbar_content_purchase_intent);

                if (bigContentContainer == null ||
                        !String.valueOf(bigContentContainer.getTag()).equals(thisTag)) {
                    // clearProfileContent must run while the tag still names the profile layout;
                    // the tag is only replaced after inflating.
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_purchase_intent);
                }

                String classTag = context.getString(R.string.tag_toolbar_content_purchase_intent);
                // The tag is set even when nothing was inflated, so the container ends this case
                // tagged for home and search.
                View layout = bigContentContainer.getChildAt(0);
                bigContentContainer.setTag(classTag);
                // Brings back the subtitle that search mode sets to GONE.
                View subtitle = layout.findViewById(R.id.toolbar_tv_pi_subtitle);
                subtitle.setVisibility(View.VISIBLE);

                EditText suggestProducts = (EditText) layout.findViewById(R.id.toolbar_et_pi_suggest_products);
                // In home mode the field is not focusable, so a tap fires the click listener
                // instead of opening the keyboard. That listener forwards to
                // PurchaseIntentCallback, which ends in NavigationController.navigate with this
                // field's id.
                if (suggestProducts != null) {
                    suggestProducts.setFocusable(false);
                    suggestProducts.setOnClickListener(PurchaseIntentClickListener.create(this));
                    suggestProducts.setHint(R.string.purchase_intent_title);
                    suggestProducts.setGravity(Gravity.CENTER);
                    // Clearing the text discards anything typed in search mode, leaving only the
                    // centered hint.
                    suggestProducts.setText(null);
                }
            }
            break;

            case R.id.toolbar_et_pi_suggest_products: {
                String thisTag = context.getString(R.string.tag_toolbar_content_purchase_intent);

                // Unlike the home case, an empty container also forces an inflate, so child 0
                // exists for the configuration below.
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() == 0 ||
                        !String.valueOf(bigContentContainer.getTag()).equals(thisTag)) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_purchase_intent);
                }

                // Without a SearchFieldListener in params[0], the layout may be inflated but the
                // field is left as it is.
                if (params.length > 0 && params[0] instanceof SearchFieldListener) {
                    String classTag = context.getString(R.string.tag_toolbar_content_purchase_intent);
                    SearchFieldListener callback = (SearchFieldListener) params[0];
                    View layout = bigContentContainer.getChildAt(0);
                    bigContentContainer.setTag(classTag);
                    layout.findViewById(R.id.toolbar_tv_pi_subtitle).setVisibility(View.GONE);
                    layout.findViewById(R.id.toolbar_tv_pi_hello).setVisibility(View.GONE);

                    EditText field = (EditText) layout.findViewById(R.id.toolbar_et_pi_suggest_products);
                    // The purchase-intent listener is swapped for a no-op, so taps now just edit
                    // the field rather than requesting the product screen again.
                    field.setOnClickListener(NoOpClickListener.getInstance());
                    field.setHint("");
                    field.setSingleLine(true);
                    field.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    // A single line with the search IME action gives the keyboard a search key.
                    // Focusability is switched on before requestFocus, which cannot take focus on
                    // a non-focusable view.
                    field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                    field.setFocusableInTouchMode(true);
                    field.setFocusable(true);
                    field.requestFocus();

                    // The keyboard is requested only after the field has focus. The field is
                    // handed to the callback last, once it is fully configured.
                    InputMethodManager imm = (InputMethodManager) bigContentContainer.getContext()
                            .getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
                    callback.onSearchFieldReady(field);
                }
            }
            break;

            // The simple screens share one layout and differ only by title and tag. Because &&
            // binds tighter than ||, the layout is replaced only when the container is null or
            // already has children under another tag. With zero children nothing is inflated, and
            // setContentTag only records the tag.
            case R.id.nav_explore: {
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag())
                                        .equals(context.getString(R.string.tag_toolbar_content_explore))) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_simple);
                }

                setContentTag(R.string.title_explore,
                        context.getString(R.string.tag_toolbar_content_explore));
            }
            break;

            case R.id.nav_my_network: {
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag())
                                        .equals(context.getString(R.string.tag_toolbar_content_my_network))) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_simple);
                }

                setContentTag(R.string.title_my_network,
                        context.getString(R.string.tag_toolbar_content_my_network));
            }
            break;

            case R.id.nav_notifications: {
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag())
                                        .equals(context.getString(R.string.tag_toolbar_content_notifications))) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_simple);
                }

                setContentTag(R.string.title_notifications,
                        context.getString(R.string.tag_toolbar_content_notifications));
            }
            break;

            case R.id.nav_wallet: {
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag())
                                        .equals(context.getString(R.string.tag_toolbar_content_wallet))) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_simple);
                }

                setContentTag(R.string.title_wallet,
                        context.getString(R.string.tag_toolbar_content_wallet));
            }
            break;

            case R.id.nav_settings: {
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag())
                                        .equals(context.getString(R.string.tag_toolbar_content_settings))) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_simple);
                }

                setContentTag(R.string.title_settings,
                        context.getString(R.string.tag_toolbar_content_settings));
            }
            break;

            case R.id.nav_help: {
                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag())
                                        .equals(context.getString(R.string.tag_toolbar_content_help))) {
                    clearProfileContent(context);
                    inflateContent(R.layout.toolbar_home_content_simple);
                }

                setContentTag(R.string.title_help,
                        context.getString(R.string.tag_toolbar_content_help));
            }
            break;

            // This is the only layout that also inflates a background and clears the toolbar
            // background. It does not call clearProfileContent because it is entering the profile
            // state rather than leaving it.
            case R.id.drawer_header: {
                String thisTag = context.getString(R.string.tag_toolbar_content_profile);

                if (bigContentContainer == null ||
                        bigContentContainer.getChildCount() == 0 ||
                        bigContentContainer.getChildCount() > 0 &&
                                !String.valueOf(bigContentContainer.getTag()).equals(thisTag)) {
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Passing a root attaches the background layout into backgroundContainer,
                    // which clearProfileContent empties later.
                    inflater.inflate(R.layout.toolbar_profile_bkg, backgroundContainer);

                    toolbar.setBackgroundDrawable(null);
                    inflateContent(R.layout.toolbar_home_content_profile);
                }

                // Exactly two params, a shopper and then a listener, are required. Any other shape
                // binds with nulls, which only sets the tag and leaves the name, the avatar and
                // its click handling untouched.
                if (params.length == 2 &&
                        params[0] instanceof Shopper &&
                        params[1] instanceof ProfileFragment.ProfileListener) {
                    Shopper shopper = (Shopper) params[0];
                    String classTag = context.getString(R.string.tag_toolbar_content_profile);
                    ProfileFragment.ProfileListener listener = (ProfileFragment.ProfileListener) params[1];
                    bindProfileContent(shopper, classTag, listener);
                } else {
                    bindProfileContent(null,
                            context.getString(R.string.tag_toolbar_content_profile), null);
                }
            }
            break;
        }
    }

    /**
     * Removing all views first keeps the new layout's root at child 0, which every case reads
     * back. The tag is not touched here, so callers set it afterwards.
     */
    private void inflateContent(int resId) {
        bigContentContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) bigContentContainer.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(resId, bigContentContainer);
    }

    /**
     * Expects the simple layout's first child to be the title TextView. If child 0 is anything
     * else or absent, only the tag is updated.
     */
    private void setContentTag(int textId, String tag) {
        bigContentContainer.setTag(tag);
        if (bigContentContainer.getChildAt(0) instanceof TextView) {
            ((TextView) bigContentContainer.getChildAt(0)).setText(textId);
        }
    }

    /**
     * Binds whatever sits at child 0, so the profile layout must already be inflated. The listener
     * and the shopper are each optional and are skipped when null.
     */
    private void bindProfileContent(Shopper shopper, String tag, ProfileFragment.ProfileListener profileListener) {
        View layout = bigContentContainer.getChildAt(0);
        // Setting the tag before binding means even a call with nulls marks the profile layout as
        // current.
        bigContentContainer.setTag(tag);
        TextView name = (TextView) layout.findViewById(R.id.toolbar_content_profile_tv_profile_name);
        ImageView avatar = (ImageView) layout.findViewById(R.id.toolbar_content_profile_iv_profile);

        // A tap on the avatar then calls openProfileEdit on this listener through
        // ProfileTapListener.
        if (profileListener != null)
            avatar.setOnClickListener(ProfileTapListener.create(profileListener));

        if (shopper != null) {
            name.setText(shopper.getNameComplete());

            ProfileUtils.loadAvatar(layout
                    .getContext().getApplicationContext(), avatar, shopper);
        }
    }

    /**
     * Acts only when the container's tag names the profile layout; for an explore tag or no tag at
     * all, nothing happens. The blue color replaces the background that was cleared on entering
     * the profile, and the profile background views are dropped.
     */
    private void clearProfileContent(Context context) {
        if (bigContentContainer != null && bigContentContainer.getTag() != null) {
            String tag = String.valueOf(bigContentContainer.getTag());
            String thisTag = context.getString(R.string.tag_toolbar_content_profile);

            if (tag.equals(thisTag)) {
                toolbar.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.blue)));

                if (backgroundContainer.getChildCount() > 0)
                    backgroundContainer.removeAllViews();
            }
        }
    }

    /**
     * Implemented by the fragment shown in search mode, since NavigationController casts
     * SelectProductFragment to it. Called once the field has focus and the keyboard has been
     * requested.
     */
    public interface SearchFieldListener {
        void onSearchFieldReady(EditText editText);
    }

    /**
     * Implemented by NavigationController, which navigates to the product-selection screen when
     * this is called.
     */
    public interface PurchaseIntentCallback {
        void onPurchaseIntentRequested();
    }
}
