/*
 * Hosts the email login and forgot-password fragments in one container and routes their callbacks
 * to navigation. onCreate either takes the fragments back from the saved state or builds new ones,
 * and gives each one the current ToolbarHost. On a fresh start only the login fragment is added.
 * The forgot-password fragment is swapped in through onLoginSucceeded. Leaving the screen goes to
 * the welcome, home, insert-location or group-discounts screen, and each of these finishes this
 * activity. onSaveInstanceState writes fragments under bundle keys that onCreate reads back, so
 * the key strings in both methods must stay identical.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.login.forgotpassword.ForgotPasswordFragment;
import com.elrovan.shopper.presentation.screens.initial.login.insert_location.InsertLocationActivity;
import com.elrovan.shopper.presentation.screens.initial.register.discounts.GroupDiscountsActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;

public class EmailLoginActivity extends BaseActivity
        implements ForgotPasswordFragment.ForgotPasswordHost, EmailLoginFragment.EmailLoginHost {
    private EmailLoginFragment emailFragment;
    private ForgotPasswordFragment forgotPasswordFragment;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarHost createFromActivity = ToolbarHostFactory.createFromActivity(this);
        Intent intent = getIntent();
        String str = null;
        // An access token is taken only from a VIEW intent, as its data's last path segment. Only
        // a newly built login fragment receives it. A restored fragment keeps the arguments it was
        // created with.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            str = intent.getData().getLastPathSegment();
        }
        if (bundle != null) {
            if (bundle.containsKey("email_login_fragment")) {
                this.emailFragment = (EmailLoginFragment) d().a(bundle, "email_login_fragment");
                this.emailFragment.setTracker(createFromActivity);
            } else {
                // A login fragment kept only in the back stack is not in the bundle; the manager
                // restores it under its tag.
                this.emailFragment = (EmailLoginFragment) d().a("login_email_fragment");
                // The lookup uses the fragment tag "login_email_fragment", which differs from the
                // bundle key "email_login_fragment". Each string must match its own counterpart in
                // replaceFragment or in onSaveInstanceState.
                if (this.emailFragment != null) {
                    this.emailFragment.setTracker(createFromActivity);
                }
            }
            if (bundle.containsKey("forget_password_fragment")) {
                this.forgotPasswordFragment = (ForgotPasswordFragment) d().a(bundle, "forget_password_fragment");
                this.forgotPasswordFragment.setTracker(createFromActivity);
            }
        }
        // Either fragment that could not be restored is created new, so both fields are non-null
        // after this step. The callbacks below rely on that.
        if (this.emailFragment == null) {
            this.emailFragment = EmailLoginFragment.newInstance(createFromActivity, str);
        }
        if (this.forgotPasswordFragment == null) {
            this.forgotPasswordFragment = ForgotPasswordFragment.newInstance(createFromActivity);
        }
        setContentView(R.layout.activity_fragment_container);
        // On a fresh start the login fragment is shown first. The forgot-password fragment is
        // shown only on request.
        if (bundle == null && this.emailFragment != null) {
            replaceFragment(this.emailFragment, "login_email_fragment");
        }
    }

    @Override
    public final void onResetDone() {
        // Reached when the forgot-password fragment calls back, either after its success dialog
        // closes or from its toolbar button.
        d().b();
    }

    @Override
    public final void onLoginSucceeded() {
        if (this.forgotPasswordFragment != null) {
            replaceFragment(this.forgotPasswordFragment, "forget_password_fragment");
        }
    }

    @Override
    public final void onNavigateHome() {
        Intent intent;
        // The welcome screen is shown only when both the first-login preference and the
        // welcome_enabled resource are true. Otherwise home is opened. Both branches return
        // RESULT_OK and finish.
        if (ConfigPreferences.isFirstLogin(this) && getResources().getBoolean(R.bool.welcome_enabled)) {
            startActivity(new Intent(this, WelcomeActivity.class));
            setResult(RESULT_OK);
            finish();
        } else {
            intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void openInsertLocation(Shopper shopper) {
        Intent insertLocation = new Intent(this, InsertLocationActivity.class);
        insertLocation.putExtra("shopper", shopper);
        startActivity(insertLocation);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void openGroupDiscounts(Shopper shopper) {
        // The discounts result goes on to the login screen, as its request 11 does.
        Intent discounts = new Intent(this, GroupDiscountsActivity.class);
        discounts.putExtra("shopper", shopper);
        discounts.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(discounts);
        finish();
    }

    @Override
    public final void onCloseScreen() {
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // A fragment is written to the bundle only when it is non-null and its k() check passes.
        // When it is absent, onCreate falls back to the tag lookup or builds a new fragment.
        if (!(this.emailFragment == null || !this.emailFragment.k())) {
            d().a(bundle, "email_login_fragment", this.emailFragment);
        }
        if (!(this.forgotPasswordFragment == null || !this.forgotPasswordFragment.k())) {
            d().a(bundle, "forget_password_fragment", this.forgotPasswordFragment);
        }
        super.onSaveInstanceState(bundle);
    }

    /**
     * Replaces the container's content with the given fragment under the given tag. The extra a()
     * step on the transaction runs only for the forgot-password tag, before b() completes the
     * transaction.
     */
    private void replaceFragment(BaseFragment baseFragment, String str) {
        w transaction = d().a();
        transaction.b(R.id.fragment_container, baseFragment, str);
        if (str == "forget_password_fragment") {
            transaction.a();
        }
        transaction.b();
    }
}
