/*
 * Shows a contact's phone, email, web and social links as a vertical list of tappable rows
 * inflated from one layout. setContact decides for each entry whether its row and divider are
 * shown, then attaches a listener from this package that, on tap, starts an activity through this
 * view's context. Entries that are empty or fail validation are set to GONE. Every call resets
 * every row, so one view can be reused for different contacts.
 */
package com.elrovan.shopper.presentation.shared.views.contactdata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.customers.Contact;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

public class ContactDataView extends LinearLayout {

    private TwoLinesButtonView phoneButton;

    private TwoLinesButtonView emailButton;

    private TwoLinesButtonView webButton;

    private ImageButton facebookButton;

    private ImageButton twitterButton;

    private View phoneDivider;
    private View emailDivider;
    private View webDivider;
    private View socialDivider;

    public ContactDataView(Context context) {
        super(context);
        initViews();
    }

    public ContactDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ContactDataView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates the layout with this view as root so its children join this LinearLayout, then
     * caches the rows and dividers. setContact dereferences every cached field, so each id must
     * exist in layout_contact_data.
     */
    private void initViews() {
        inflate(getContext(), R.layout.layout_contact_data, this);
        setOrientation(VERTICAL);
        phoneButton = (TwoLinesButtonView) findViewById(R.id.contact_data_telf);
        emailButton = (TwoLinesButtonView) findViewById(R.id.contact_data_email);
        webButton = (TwoLinesButtonView) findViewById(R.id.contact_data_web);
        facebookButton = (ImageButton) findViewById(R.id.contact_btn_fb);
        twitterButton = (ImageButton) findViewById(R.id.contact_btn_tw);

        emailDivider = findViewById(R.id.contact_email_divider);
        phoneDivider = findViewById(R.id.contact_telf_divider);
        webDivider = findViewById(R.id.contact_web_divider);
        socialDivider = findViewById(R.id.contact_social_divider);
    }

    /**
     * contact must not be null, because getPhone1 is called on it first. Each row ends either
     * VISIBLE with a fresh listener or GONE; a hidden row keeps whatever listener it had, but it
     * cannot be tapped.
     */
    public final void setContact(Contact contact) {
        final String phone1 = contact.getPhone1();
        // The phone only has to be non-empty; unlike the other entries it gets no format check, so
        // any text is passed to the dialer as given.
        if (phone1 != null && phone1.length() > 0) {
            phoneButton.setVisibility(VISIBLE);
            phoneDivider.setVisibility(VISIBLE);
            phoneButton.setSubtitle(phone1);
            phoneButton.setOnClickListener(DialPhoneListener.create(this, phone1));
        } else {
            phoneButton.setVisibility(GONE);
            phoneDivider.setVisibility(GONE);
        }

        final String email = contact.getEmail();
        // Email needs non-empty text that also passes Validators.isValidEmail; otherwise the row
        // and its divider are hidden together.
        if (email != null && email.length() > 0 && Validators.isValidEmail(email)) {
            emailButton.setVisibility(VISIBLE);
            emailDivider.setVisibility(VISIBLE);
            emailButton.setSubtitle(email);
            emailButton.setOnClickListener(EmailListener.create(this, email));
        } else {
            emailButton.setVisibility(GONE);
            emailDivider.setVisibility(GONE);
        }

        final String web = contact.getWeb();
        // URLUtil.isValidUrl rejects text without a recognised scheme prefix, so a bare host name
        // hides the row.
        if (web != null && web.length() > 0 && URLUtil.isValidUrl(web)) {
            webButton.setVisibility(VISIBLE);
            webDivider.setVisibility(VISIBLE);
            webButton.setSubtitle(web);
            webButton.setOnClickListener(WebListener.create(this, web));
        } else {
            webButton.setVisibility(GONE);
            webDivider.setVisibility(GONE);
        }

        final String facebook = contact.getFacebook();
        final String twitter = contact.getTwitter();
        // The two social buttons share one divider, so this flag turns true if either button is
        // shown; with both hidden, the divider is hidden too.
        boolean showSocial = false;
        if (facebook != null && facebook.length() > 0 && URLUtil.isValidUrl(facebook)) {
            facebookButton.setVisibility(VISIBLE);
            facebookButton.setOnClickListener(FacebookListener.create(this, facebook));
            showSocial = true;
        } else {
            facebookButton.setVisibility(GONE);
        }

        if (twitter != null && twitter.length() > 0 && URLUtil.isValidUrl(twitter)) {
            twitterButton.setVisibility(VISIBLE);
            twitterButton.setOnClickListener(TwitterListener.create(this, twitter));
            showSocial = true;
        } else {
            twitterButton.setVisibility(GONE);
        }

        if (showSocial) {
            socialDivider.setVisibility(VISIBLE);
        } else {
            socialDivider.setVisibility(GONE);
        }
    }
}
