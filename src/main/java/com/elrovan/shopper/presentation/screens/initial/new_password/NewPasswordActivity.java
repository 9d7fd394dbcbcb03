/*
 * Screen opened from a reset link that hosts NewPasswordFragment and reacts to its outcome. On
 * first creation the reset token is taken from the intent's data URI. On re-creation the fragment
 * comes back through "key_fragment", matching onSaveInstanceState, and is given a fresh toolbar
 * host. On success it opens email login and closes; on cancel it only closes.
 */
package com.elrovan.shopper.presentation.screens.initial.new_password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.w;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.initial.login.email.EmailLoginActivity;

public class NewPasswordActivity extends BaseActivity implements NewPasswordFragment.NewPasswordListener {

    private NewPasswordFragment newPasswordFragment;


    @Override protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // Si no hay estado anterior nos creamos el fragment principal
        if (null == savedInstanceState) {
            // The intent must carry data; a null URI throws here. Only the last path segment
            // becomes the token, so earlier segments and any query are ignored.
            final Uri resetUri = getIntent().getData();
            final String resetToken = resetUri.getLastPathSegment();

            this.newPasswordFragment = NewPasswordFragment.newInstance(ToolbarHostFactory.createFromActivity(this), resetToken);

            final w transaction = d().a();
            transaction.b(R.id.fragment_container, this.newPasswordFragment, "new_password_fragment");
            transaction.b();
        } else {
            this.newPasswordFragment = (NewPasswordFragment) d().a(savedInstanceState, "key_fragment");
            // The restored fragment is given a toolbar host built from this new activity instance
            // rather than keeping an earlier one.
            this.newPasswordFragment.setTracker(ToolbarHostFactory.createFromActivity(this));
        }

    }

    @Override protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        d().a(outState, "key_fragment", this.newPasswordFragment);
    }

    @Override public void onPasswordResetSucceeded() {

        // Todo ha ido bien, navegamos al login
        final Intent intent = new Intent(this, EmailLoginActivity.class);
        startActivity(intent);

        finish();

    }

    @Override public void onCancelled() {
        finish();
    }

}
