/*
 * Shows the shopper's identification card for a purchase intent. The parcelled CardRetrieverInfo
 * from the intent extras is handed to a presenter, which loads a LoyaltyCard and calls
 * showLoyaltyCard to fill in the views. showLoyaltyCard writes to views bound in onCreate, and it
 * reads the presenter's retrieverInfo instead of keeping its own copy. Names, ids, discount and
 * card style come from the card, the retail and the stored shopper; font and background colors
 * come from the card, with fixed fallbacks. The exit button returns to the home screen.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.LoyaltyCard;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;

public class PurchaseIntentIdentificationCardActivity extends BaseActivity implements PurchaseIntentIdentificationCardView {
    private TextView userIdText;
    private TextView usernameText;

    private TextView discountText;

    private TextView retailNameText;
    private TextView retailIdText;

    private TextView transactionIdText;

    private ImageView retailLogo;
    private ImageView userImage;

    private Button exitButton;

    private ImageView cardImage;

    private TextView styleText;

    @Override
    public String getScreenName() {
        return "Purchase Intent / Identification / Card";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A missing intent, extras bundle or "card" key leaves cardInfo null, and showLoyaltyCard
        // then skips all of its drawing.
        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        CardRetrieverInfo cardInfo = bundle != null && bundle.containsKey("card") ? bundle.getParcelable("card") : null;

        // The presenter keeps cardInfo in retrieverInfo, which showLoyaltyCard reads back later.
        initPresenter(new PurchaseIntentIdentificationCardPresenter(this, cardInfo));
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_intent_idx_card);

        // Get the views references
        this.usernameText = findViewById(R.id.purchase_intent_idx_card_tv_username);
        this.userIdText = findViewById(R.id.purchase_intent_idx_card_tv_user_id);
        this.discountText = findViewById(R.id.purchase_intent_idx_card_tv_discount);
        this.retailNameText = findViewById(R.id.purchase_intent_idx_card_tv_retailname);
        this.retailIdText = findViewById(R.id.purchase_intent_idx_card_tv_retail_id);
        this.transactionIdText = findViewById(R.id.purchase_intent_idx_card_tv_transaction_id);
        this.styleText = findViewById(R.id.purchase_intent_idx_card_tv_style);
        this.retailLogo = findViewById(R.id.purchase_intent_idx_card_iv_retail_logo);
        this.cardImage = findViewById(R.id.purchase_intent_idx_card_iv);
        this.userImage = findViewById(R.id.purchase_intent_idx_card_iv_user);
        this.exitButton = findViewById(R.id.purchase_intent_idx_card_btn_exit);

        // Exit logs an analytics event and opens HomeActivity. FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an existing HomeActivity in the task, and finish() also removes this
        // screen.
        this.exitButton.setOnClickListener(v -> {
            Analytics.logScreen(this, "identification_card_button_exit");

            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void showLoyaltyCard(LoyaltyCard card) {
        // The shopper comes from stored preferences, not from the card, so the name, avatar and
        // user id reflect the saved profile.
        Shopper shopper = ShopperPreferences.getShopper(this);
        CardRetrieverInfo cardInfo = ((PurchaseIntentIdentificationCardPresenter) presenter.getPresenter()).retrieverInfo;

        if (cardInfo != null) {
            // Only a linked card shows the shopper's name and avatar. Otherwise a placeholder
            // image is shown, and the name view is set to GONE so it takes no space in the layout.
            if (cardInfo.isLinked()) {
                this.usernameText.setText(shopper.getNameComplete());
                ProfileUtils.loadAvatar(this, this.userImage, shopper);
            } else {
                this.userImage.setImageResource(R.drawable.card_personal_placeholder);
                this.usernameText.setVisibility(View.GONE);
            }

            // The rate is formatted by AppUtils.formatNumber and combined with the benefit name in
            // a single string resource.
            this.discountText.setText(getString(R.string.discount_text_and_reason, AppUtils.formatNumber(card.getDiscountRate()), card.getBenefitName()));

            // Any card type other than the four listed falls back to the no-linked label, the same
            // one NO_LINKED gets.
            switch (card.getCardType()) {
                case NO_LINKED:
                    this.styleText.setText(R.string.card_type_no_linked);
                    break;
                case LINKED:
                    this.styleText.setText(R.string.card_type_linked);
                    break;
                case SILVER:
                    this.styleText.setText(R.string.card_type_silver);
                    break;
                case GOLD:
                    this.styleText.setText(R.string.card_type_gold);
                    break;
                default:
                    this.styleText.setText(R.string.card_type_no_linked);
            }

            // The transaction id shown is the card's own, not the one in cardInfo.
            this.transactionIdText.setText(String.valueOf(card.getTransactionId()));

            // getRetail() is dereferenced without a check, so the CardRetrieverInfo must carry a
            // Retail.
            Retail retail = cardInfo.getRetail();
            this.retailIdText.setText(String.valueOf(retail.getId()));
            this.retailNameText.setText(retail.getName());
            ImageLoadHelper.loadImageWithFade(this, this.retailLogo, retail.getUrlImageLarge());

            this.userIdText.setText(String.valueOf(shopper.getId()));

            // The color is upper-cased before AppUtils.isHexColor checks it. For example,
            // "#ff0000" becomes "#FF0000" and is used as given. If the check rejects the value,
            // "#FFFFFF" is used instead, so Color.parseColor receives that string.
            String colorHex = card.getFontColor() != null ? card.getFontColor().toUpperCase() : null;
            String defaultFontColor = ("release".equalsIgnoreCase("release") && !AppUtils.isHexColor(colorHex)) ? "#FFFFFF" : colorHex;
            int fontColor = Color.parseColor(defaultFontColor);

            // The same font color goes to every text view and to the exit button.
            this.usernameText.setTextColor(fontColor);
            this.userIdText.setTextColor(fontColor);
            this.discountText.setTextColor(fontColor);
            this.retailNameText.setTextColor(fontColor);
            this.retailIdText.setTextColor(fontColor);
            this.transactionIdText.setTextColor(fontColor);
            this.styleText.setTextColor(fontColor);
            this.exitButton.setTextColor(fontColor);

            // The background color follows the same rule as the font color, but falls back to
            // "#1193F5".
            colorHex = card.getBackgroundColor() != null ? card.getBackgroundColor().toUpperCase() : null;
            String defaultColor = ("release".equalsIgnoreCase("release") && !AppUtils.isHexColor(colorHex)) ? "#1193F5" : colorHex;
            int color = Color.parseColor(defaultColor);

            // The layout's card drawable is tinted in place with MULTIPLY, which scales each pixel
            // by the color. White areas take the card color and dark areas stay dark. The drawable
            // is then set back on the view.
            Drawable drawable = this.cardImage.getDrawable();
            drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            this.cardImage.setImageDrawable(drawable);

            // Showcase
            ShowcaseHelper.showShowcaseWithShotId(this, this.userIdText, R.string.showcase_idx_card_1_title, R.string.showcase_idx_card_1_description_with_donation, 0L);
        }
    }
}
