/*
 * Shows one retail's name, main type, location, logo, loyalty card and discount, plus a message
 * when the shopper is not linked to it. The fragment builds a RetailDataPresenter from the retail
 * in its bundle and passes itself as both the RetailDataView and the ListActions. After that it
 * only displays what the presenter sends it. A tap on the link button starts the shopper check in
 * LinkClickListener. The toolbar back icon, and a shopper that still needs matching, go to the
 * RetailDataHost supplied by the attaching context.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.LoyaltyCard;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.List;

public final class RetailDataFragment extends BaseFragment implements RetailDataView, ListActions {

	/**
	 * The retail goes into the Bundle under "retail", the key a(Bundle) looks for. The toolbar
	 * host is kept only in a field, not in that bundle, and setTracker can replace it.
	 */
	public static RetailDataFragment newInstance(ToolbarHost toolbarHelper, Retail retail) {

		RetailDataFragment fragment = new RetailDataFragment();

		Bundle args = new Bundle();
		args.putParcelable("retail", retail);
		fragment.e(args);
		fragment.toolbarHelper = toolbarHelper;

		return fragment;
	}

	@Override
	public final String getScreenName() {
		return "Purchase Intent / Identification / Retail Data";
	}

	/**
	 * Must be non-null before the view is built, since the view-creating a(...) reads the toolbar
	 * from it.
	 */
	public ToolbarHost toolbarHelper;

	@Override
	public final void a(Bundle savedState) {
		// Without a "retail" entry, no presenter is created and the super call is skipped as well.
		if (f() != null && f().containsKey("retail")) {
			final Retail retail = f().getParcelable("retail");
			initPresenter(new RetailDataPresenter(this, this, retail));
			super.a(savedState);
		}
	}

	private ImageView logoImage, cardImage;
	private TextView nameText, locationText, typeText, discountText, noLinkedMessage;
	private ImageButton linkButton;
	private ProgressBar loadingView;
	private ViewGroup dataContainer, noLinkedContainer;

	@Override
	public final View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		final View result = inflater.inflate(R.layout.fragment_purchase_intent_identification_retail_data, container, false);

		logoImage = (ImageView) result.findViewById(R.id.list_item_retail_mynetwork_iv_logo);
		nameText = (TextView) result.findViewById(R.id.customer_tv_name);
		noLinkedMessage = (TextView) result.findViewById(R.id.pi_idx_tv_max_discount_no_linked);
		noLinkedContainer = (ViewGroup) result.findViewById(R.id.pi_idx_tv_max_discount_no_linked_container);
		locationText = (TextView) result.findViewById(R.id.list_item_retail_mynetwork_tv_location);
		typeText = (TextView) result.findViewById(R.id.list_item_retail_mynetwork_tv_retailtype);
		discountText = (TextView) result.findViewById(R.id.pi_idx_tv_retail_discount);
		cardImage = (ImageView) result.findViewById(R.id.list_item_retail_mynetwork_iv_card);
		dataContainer = (ViewGroup) result.findViewById(R.id.pi_idx_retail_data_container);
		linkButton = (ImageButton) result.findViewById(R.id.pi_idx_btn_link);
		loadingView = (ProgressBar) result.findViewById(R.id.loading_view);

		// The loading view fades in as soon as the layout exists; hideListLoading or hideEmpty
		// hide it later.
		Animation fadeInAnimation = AnimationUtils.loadAnimation(g(), android.R.anim.fade_in);
		loadingView.startAnimation(fadeInAnimation);
		linkButton.setOnClickListener(LinkClickListener.create(this));

		// INVISIBLE rather than GONE keeps the menu button's space in the layout.
		View imageMenu = result.findViewById(R.id.list_item_retail_mynetwork_btn_menu);
		imageMenu.setVisibility(View.INVISIBLE);

		final Toolbar toolbar = toolbarHelper.getToolbar();
		toolbarHelper.configureActionBar(g().getString(R.string.title_identification), true);
		toolbarHelper.setNavigationClickListener(toolbar, BackClickListener.create(this));

		return result;
	}

	@Override
	public final void a(final Context context) {

		super.a(context);

		// If the context does not implement RetailDataHost, host stays null, so back taps and
		// showShopperMatch have no receiver.
		if (context instanceof RetailDataHost) {
			host = (RetailDataHost) context;
		}
	}

	@Override
	public final void setConnected(final Context context, final boolean connected) {
		super.setConnected(context, connected);
	}

	@Override
	public final void hideListLoading() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public final void showEmpty() {
		// INVISIBLE keeps the container's space, so the layout does not shift when hideEmpty shows
		// it again.
		dataContainer.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void hideEmpty() {

		// On KitKat and later, the fade starts before the visibility changes, so the loading view
		// hiding and the container appearing animate together. Older versions switch at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			final Transition fade = TransitionInflater.from(g()).inflateTransition(R.transition.fade_in);
			TransitionManager.beginDelayedTransition((ViewGroup) q(), fade);
		}

		hideListLoading();
		dataContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void showRetail(final Retail retail) {

		nameText.setText(retail.getName());

		// A single type is used whatever its main flag. With several types, the first one marked
		// main is used; for example, [Food, Drinks (main)] gives Drinks.
		String mainRetailType = null;
		List<RetailType> retailTypes = retail.getRetailTypeList();
		if (retailTypes != null && retailTypes.size() > 0) {
			if (retailTypes.size() == 1) {
				mainRetailType = retailTypes.get(0).getName();
			} else {
				RetailType mainType = null;
				for (RetailType retailType : retailTypes) {
					if (retailType.isMain()) {
						mainType = retailType;
						break;
					}
				}
				// Without a main type, the first one is shown
				mainRetailType = mainType != null ? mainType.getName() : retailTypes.get(0).getName();
			}
		}

		// A null or empty type list hides the label but keeps its space.
		if (mainRetailType != null) {
			typeText.setVisibility(View.VISIBLE);
			typeText.setText(mainRetailType);
		} else {
			typeText.setVisibility(View.INVISIBLE);
		}

		// A retail without a location gets an empty line rather than the previous text.
		String addressText = retail.getLocation() != null ? retail.getLocation().getLocationLevel5And3Names() : "";
		locationText.setText(addressText);

		ImageLoadHelper.loadImageWithFade(g(), logoImage, retail.getUrlImageIcon());
	}

	@SuppressWarnings("deprecation")
	@Override
	public final void showLoyaltyCard(final LoyaltyCard loyalty) {

		// Either color may come back null, and each null case is handled below.
		final Integer bkg = AppUtils.parseColor(loyalty.getBackgroundColor());
		final Integer txtColor = AppUtils.parseColor(loyalty.getFontColor());

		final Drawable cardDrawable;

		// Lollipop and later resolve the drawable against the current theme; the older call is the
		// deprecated one the annotation covers.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cardDrawable = g().getResources().getDrawable(R.drawable.card_colour_shadow, g().getTheme());
		} else {
			cardDrawable = g().getResources().getDrawable(R.drawable.card_colour_shadow);
		}

		if (cardDrawable != null) {
			// MULTIPLY tints the card shape with the background color, and the blue resource is
			// used when no background color was parsed.
			if (bkg != null) {
				cardDrawable.setColorFilter(bkg, PorterDuff.Mode.MULTIPLY);
			} else {
				cardDrawable.setColorFilter(i().getColor(R.color.blue), PorterDuff.Mode.MULTIPLY);
			}
		}

		cardImage.setImageDrawable(cardDrawable);

		// Without a text color, the three labels keep their current color.
		if (txtColor != null) {
			nameText.setTextColor(txtColor);
			locationText.setTextColor(txtColor);
			typeText.setTextColor(txtColor);
		}
	}

	@Override
	public final void showDiscount(final Discount discount) {

		String desc = discount.getName();
		String linkedName = discount.getLinkedCustomerName();

		String discountString = AppUtils.formatNumber(discount.getDiscount());

		// For a discount named "Loyalty" linked to "Ana", the reason reads "Loyalty: Ana". A null
		// or empty linked name leaves just "Loyalty"; no name (no discount) leaves the percentage.
		if (linkedName != null && linkedName.length() > 0) {
			discountText.setText(a(R.string.discount_text_and_reason, discountString, desc + ": " + linkedName));
		} else if (desc == null) {
			discountText.setText(a(R.string.discount_text, discountString));
		} else {
			discountText.setText(a(R.string.discount_text_and_reason, discountString, desc));
		}
	}

	@Override
	public final void showLoyaltyDiscount(final float loyaltyDiscount) {

		// The name comes from the presenter's current retail, which a restored state may have
		// replaced.
		final Retail retail = ((RetailDataPresenter) getPresenter()).retail;

		noLinkedContainer.setVisibility(View.VISIBLE);

		// A positive value puts the retail name and the formatted discount into the message. Zero
		// or less, for example 0, uses the shorter message with only the name. The container is
		// shown in both cases.
		if (loyaltyDiscount > 0) {

			noLinkedMessage.setText(a(R.string.no_linked_msg,
				retail.getName(),
				AppUtils.formatNumber(loyaltyDiscount)));

		} else {

			noLinkedMessage.setText(a(R.string.no_linked_msg_without_discount,
				retail.getName()));
		}
	}

	@Override
	public final void hideNoLinkedMessage() {
		// GONE frees the space, unlike the INVISIBLE used in showEmpty.
		noLinkedContainer.setVisibility(View.GONE);
	}

	@Override
	public final void showShopperMatch(Shopper shopper, Retail retail) {
		// Reached from ShopperMatchAction only when the shopper's profile is not complete for this
		// retail.
		host.linkShopper(shopper, retail);
	}

	// Host

	public interface RetailDataHost {
		/**
		 * Receives the shopper and retail when the profile still has to be completed.
		 */
		void linkShopper(Shopper shopper, Retail retail);
		/**
		 * Called when the toolbar navigation icon is tapped.
		 */
		void onBackRequested();
	}

	/**
	 * Set in a(Context) only when the context implements RetailDataHost; otherwise null.
	 */
	RetailDataHost host;

	@Override
	public final void setTracker(final ToolbarHost toolbarHelper) {
		this.toolbarHelper = toolbarHelper;
	}
}
