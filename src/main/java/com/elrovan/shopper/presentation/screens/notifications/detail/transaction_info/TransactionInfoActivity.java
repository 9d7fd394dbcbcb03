/*
 * Shows a confirmed transaction notification: the paid amount, the discount, the retail and, when
 * there is one, the donation with its receiver. Donation transactions can also be shared to
 * Facebook, Twitter or other apps. onCreate reads the transaction from the intent or from saved
 * state, marks it read through MarkReadTask, registers with the secondary cache and fills the
 * views. markNotificationAsRead takes a pending count and undoes that cache registration. Share
 * texts come from templates kept in the "config_data" preferences and are formatted by
 * NotificationTemplates. Back and the toolbar both leave through closeAndGoHome, which goes to
 * HomeActivity when the screen was opened from a push.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.transaction_info;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.e.a.h;
import com.elrovan.bus.SharedCaches;
import com.elrovan.common.utils.AppUtils;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.notifications.read.MarkReadTask;
import com.elrovan.domain.shoppers.tasks.notifications.read.NotificationToggleTask;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.helpers.templates.NotificationTemplates;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.notifications.entities.helpers.Donation;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.facebook.share.model.ShareLinkContent;
import com.twitter.sdk.android.tweetcomposer.n;

import java.util.Locale;

public class TransactionInfoActivity extends BaseActivity {
    private ImageView customerLogo;
    private ImageView receiverLogo;
    private NotificationTransactionConfirmed transaction;
    private TextView retailName;
    private TextView donationAmount;
    private TextView donationPoints;
    private TextView donationReceiver;
    private TextView transactionAmount;
    private TextView discountPercentage;
    private TextView shareInfoMessage;
    /**
     * True when the intent or saved state says the screen came from a push; it is saved across
     * recreation and read by closeAndGoHome.
     */
    private boolean fromPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shopper id of zero or less sends the user to LoginActivity and finishes here, before
        // any layout or field is set, so the rest of onCreate never runs.
        if (ShopperPreferences.getShopperId(this) <= 0) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_transaction_info);
            // The icon font is applied only to the share hint text, which is shown only for
            // donation transactions.
            Typeface iconsFont = Typeface.createFromAsset(getAssets(), "fontawesome.ttf");
            this.discountPercentage = (TextView) findViewById(R.id.transaction_info_transaction_discount_percentage);
            this.transactionAmount = (TextView) findViewById(R.id.transaction_info_transaction_amount);
            this.retailName = (TextView) findViewById(R.id.transaction_info_retail_name);
            this.donationAmount = (TextView) findViewById(R.id.transaction_info_donation_amount);
            this.donationPoints = (TextView) findViewById(R.id.transaction_info_donation_points);
            this.donationReceiver = (TextView) findViewById(R.id.transaction_info_donation_receiver);
            this.receiverLogo = (ImageView) findViewById(R.id.transaction_info_receiver_logo);
            this.customerLogo = (ImageView) findViewById(R.id.transaction_info_customer_logo);
            this.shareInfoMessage = (TextView) findViewById(R.id.tv_share_info_msg);
            this.shareInfoMessage.setTypeface(iconsFont);
            ToolbarHost host = ToolbarHostFactory.createFromActivity(this);
            Toolbar toolbar = host.getToolbar();
            // With home enabled, the toolbar navigation click goes to BackClickListener, so it
            // leaves through closeAndGoHome just like the back key.
            boolean hasHome = true;
            host.configureActionBar(getString(R.string.transaction_confirmed), hasHome);
            host.setNavigationClickListener(toolbar, BackClickListener.create(this));
            // Intent extras take priority over saved state, and the bundle is read only when the
            // intent carries no extras at all. The keys differ: "extra_data" in the intent and
            // "key_transaction" in onSaveInstanceState.
            Bundle extras = getIntent().getExtras();
            // Defaults to false when neither source holds the flag.
            this.fromPush = false;
            if (extras != null) {
                if (extras.containsKey("extra_data")) {
                    this.transaction = extras.getParcelable("extra_data");
                }
                if (extras.containsKey("fromPush")) {
                    this.fromPush = extras.getBoolean("fromPush");
                }
            } else if (savedInstanceState != null) {
                if (savedInstanceState.containsKey("key_transaction")) {
                    this.transaction = savedInstanceState.getParcelable("key_transaction");
                }
                if (savedInstanceState.containsKey("fromPush")) {
                    this.fromPush = savedInstanceState.getBoolean("fromPush");
                }
            }
            if (this.transaction != null) {
                NotificationTransactionConfirmed transaction = this.transaction;
                // Registers with the secondary cache before starting MarkReadTask for this
                // transaction id; markNotificationAsRead removes the registration.
                SharedCaches.getSecondaryCache().register(this);
                new MarkReadTask(this, transaction.getId()).execute();
            }
            // Amounts use two decimals in the device locale, so 12.5 becomes "12.50", or "12,50"
            // where the comma is the decimal mark.
            String discountText = getString(R.string.transaction_discount_amount, String.format(Locale.getDefault(), "%.2f", this.transaction.getDiscountAmount()));
            this.discountPercentage.setText(discountText);
            String paidText = getString(R.string.transaction_buy_amount, String.format(Locale.getDefault(), "%.2f", this.transaction.getAmountPaid()));
            this.transactionAmount.setText(paidText);
            Retail retail = this.transaction.getRetail();
            // Without a retail the name row is hidden and the customer logo is left as laid out;
            // with one, tapping the name opens its detail screen.
            if (retail != null) {
                this.retailName.setText(retail.getName());
                ImageLoadHelper.loadImageWithFade(this, this.customerLogo, retail.getUrlImageIcon());
                this.retailName.setOnClickListener(RetailClickListener.create(this, retail));
            } else {
                this.retailName.setVisibility(View.GONE);
            }
            Donation donation = this.transaction.getDonation();
            if (donation != null) {
                String donationText = getString(R.string.transaction_donation_amount, String.format(Locale.getDefault(), "%.2f", donation.getDonationAmount()));
                this.donationAmount.setText(donationText);
                String pointsText = getString(R.string.transaction_donation_points, donation.getDonationPoints());
                this.donationPoints.setText(pointsText);
                // Prefers the social project name and falls back to the customer name when it is
                // null or empty.
                String donationTitle = donation.getSocialProjectName() == null || donation.getSocialProjectName().length() <= 0 ? donation.getCustomerName() : donation.getSocialProjectName();
                // The logo follows the same rule: a non-empty social project logo URL, otherwise
                // the ONL logo URL. The logo view is hidden only when the chosen URL is null.
                String donationLogo = donation.getUrlLogoSocialProject() != null && donation.getUrlLogoSocialProject().length() > 0 ? donation.getUrlLogoSocialProject() : donation.getUrlLogoOnl();
                if (donationLogo != null) {
                    ImageLoadHelper.loadImageWithFade(this, this.receiverLogo, donationLogo);
                } else {
                    this.receiverLogo.setVisibility(View.GONE);
                }
                String donationText2 = getString(R.string.transaction_donation_text, donationTitle);
                this.donationReceiver.setText(donationText2);
                // The share hint appears only with a donation, which matches onCreateOptionsMenu
                // inflating the share menu only in that case.
                this.shareInfoMessage.setVisibility(View.VISIBLE);
                // Returning here skips the block below, which hides every donation view for
                // transactions that have no donation.
                return;
            }
            this.donationAmount.setVisibility(View.GONE);
            this.donationPoints.setVisibility(View.GONE);
            this.donationReceiver.setVisibility(View.GONE);
            this.shareInfoMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result;
        // With no donation there is no share menu, and the base class decides the result instead.
        if (this.transaction.getDonation() == null) {
            result = super.onCreateOptionsMenu(menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_share, menu);
            result = true;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // Each of the three share items builds its text with NotificationTemplates.formatMessage
        // from a donation template, a transaction template and the transaction. Both templates are
        // read from "config_data", and missing keys read as empty strings.
        if (item.getItemId() == R.id.menu_share_fb) {
            ShareLinkContent.a_2 builder = new ShareLinkContent.a_2();
            String title = "";
            NotificationTransactionConfirmed notificationTransactionConfirmed = this.transaction;
            // The Facebook title key depends on whether the transaction has a donation; with no
            // transaction the title stays empty.
            if (notificationTransactionConfirmed != null) {
                if (notificationTransactionConfirmed.getDonation() != null) {
                    title = getSharedPreferences("config_data", MODE_PRIVATE).getString("share_fb_donation_title", "");
                } else {
                    title = getSharedPreferences("config_data", MODE_PRIVATE).getString("share_fb_transaction_title", "");
                }
            }
            builder = builder.b(title);
            // title is reused here to hold the donation content template; the real title was
            // already handed to the builder on the line above.
            title = getSharedPreferences("config_data", MODE_PRIVATE).getString("share_fb_donation_content", "");
            String transactionContent = getSharedPreferences("config_data", MODE_PRIVATE).getString("share_fb_transaction_content", "");
            notificationTransactionConfirmed = this.transaction;
            // The link URL is read from the "share_fb_url" key of the same preferences.
            com.facebook.share.a.a_2.a(this, builder.a(NotificationTemplates.formatMessage(title, transactionContent, notificationTransactionConfirmed)).a(Uri.parse(getSharedPreferences("config_data", MODE_PRIVATE).getString("share_fb_url", ""))).a());
            result = true;
        } else if (item.getItemId() == R.id.menu_share_tw) {
            n.a_2 builder2 = new n.a_2(this);
            NotificationTransactionConfirmed notificationTransactionConfirmed2 = this.transaction;
            builder2.a(NotificationTemplates.formatMessage(getSharedPreferences("config_data", MODE_PRIVATE).getString("share_tw_donation_content", ""), getSharedPreferences("config_data", MODE_PRIVATE).getString("share_tw_transaction_content", ""), notificationTransactionConfirmed2)).a();
            result = true;
        } else if (item.getItemId() == R.id.menu_share_others) {
            NotificationTransactionConfirmed notificationTransactionConfirmed3 = this.transaction;
            String body = NotificationTemplates.formatMessage(getSharedPreferences("config_data", MODE_PRIVATE).getString("share_others_donation_content", ""), getSharedPreferences("config_data", MODE_PRIVATE).getString("share_others_transaction_content", ""), notificationTransactionConfirmed3);
            // The other arguments come from string resources and an empty string; only body
            // depends on the transaction.
            startActivity(AppUtils.createShareIntent(getString(R.string.share_by), body, getString(R.string.share_title), ""));
            result = true;
        } else {
            // Items outside the share menu go to the base class.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the keys that onCreate reads when the intent has no extras.
        outState.putParcelable("key_transaction", this.transaction);
        outState.putBoolean("fromPush", this.fromPush);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back runs closeAndGoHome, which finishes the activity, and the event is still passed
            // on to the base class afterwards.
            closeAndGoHome();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When opened from a push, starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP before finishing;
     * that flag removes activities above an existing HomeActivity in the task. Otherwise it only
     * finishes, which returns to the previous screen.
     */
    final void closeAndGoHome() {
        if (this.fromPush) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Takes the pending-notification count. Only a count of exactly zero clears the stored pending
     * notifications, while the unregistration from the secondary cache happens for any count.
     */
    @h
    public void markNotificationAsRead(Integer pendingNotifications) {
        if (pendingNotifications == 0) {
            ShopperPreferences.clearPendingNotifications(this);
        }
        SharedCaches.getSecondaryCache().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // Pauses any NotificationToggleTask use case held by UseCaseCache before the activity goes
        // away.
        UseCaseCache.pauseUseCase(NotificationToggleTask.class);
        super.onDestroy();
    }
}
