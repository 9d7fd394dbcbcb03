/*
 * Hosts the login screen by attaching or restoring a LoginFragment and carrying out its navigation
 * requests through the LoginListener methods. ACTION_VIEW deep links are forwarded to password
 * recovery or email login, both on creation and when a new intent arrives. Registration, email
 * login and group discounts start for a result with request codes 9, 10 and 11. onActivityResult
 * handles those codes and passes any other result to the fragment.
 */
package com.elrovan.shopper.presentation.screens.initial.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.login.email.EmailLoginActivity;
import com.elrovan.shopper.presentation.screens.initial.login.insert_location.InsertLocationActivity;
import com.elrovan.shopper.presentation.screens.initial.new_password.NewPasswordActivity;
import com.elrovan.shopper.presentation.screens.initial.register.RegisterActivity;
import com.elrovan.shopper.presentation.screens.initial.register.discounts.GroupDiscountsActivity;
import com.elrovan.shopper.presentation.screens.initial.welcome.WelcomeActivity;

public class LoginActivity extends BaseActivity implements LoginFragment.LoginListener {

	private LoginFragment loginFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container_transparent_toolbar);
		// A fragment saved under "login_fragment" in onSaveInstanceState is restored here; if none
		// was saved, a new one is created and added under that tag.
		if (savedInstanceState != null && savedInstanceState.containsKey("login_fragment")) {
			this.loginFragment = (LoginFragment) d().a(savedInstanceState, "login_fragment");
		}
		if (loginFragment == null) {
			this.loginFragment = LoginFragment.newInstance(ToolbarHostFactory.createFromActivity(this));
			if (this.loginFragment != null) {
				LoginFragment fragment = this.loginFragment;
				FragmentTransaction transaction = d().a();
				transaction.b(R.id.fragment_container, fragment, "login_fragment");
				if (!(fragment instanceof LoginFragment)) {
					transaction.a();
				}
				transaction.b();
			}
		} else {
			// A restored fragment gets a toolbar host built from this activity instance instead of
			// the one it had before recreation.
			loginFragment.setTracker(ToolbarHostFactory.createFromActivity(this));
		}
		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		String action = intent.getAction();
		// Only VIEW intents are routed. "recovery-password" is tested before "login", so a link
		// that contains both goes to password recovery. Action and data are copied so the next
		// screen reads the same link.
		if (Intent.ACTION_VIEW.equals(action)) {
			Intent nextActivity = null;
			if (uriContains(intent, "recovery-password")) {
				nextActivity = new Intent(this, NewPasswordActivity.class);
			} else if (uriContains(intent, "login")) {
				nextActivity = new Intent(this, EmailLoginActivity.class);
			}
			if (nextActivity != null) {
				nextActivity.setAction(action);
				nextActivity.setData(intent.getData());
				startActivity(nextActivity);
			}
		}
	}

	/**
	 * Plain substring match over the whole URI string, so the word may sit in the host, path or
	 * query; a missing URI gives false.
	 */
	private static boolean uriContains(Intent intent, String check) {
		Uri uri = intent.getData();
		return uri != null && uri.toString().contains(check);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved only when k() is true, under the same key that onCreate looks for.
		if (loginFragment != null && loginFragment.k()) {
			d().a(outState, "login_fragment", loginFragment);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful registration (9) shows a dialog with the email returned in "extra_data". A
		// successful email login (10) or group discounts result (11) closes this screen. Every
		// other combination goes to the fragment, including a cancelled 9, 10 or 11.
		if (requestCode == 9 && resultCode == RESULT_OK) {
			String email = data.getStringExtra("extra_data");
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			View dialogView = View.inflate(this, R.layout.layout_just_registered_dialog, null);
			((TextView) dialogView.findViewById(R.id.just_registered_dialog_tv_email)).setText(email);
			dialog.a(dialogView);
			dialog.show();
		} else if (requestCode == 10 && resultCode == RESULT_OK) {
			finish();
		} else if (requestCode == 11 && resultCode == RESULT_OK) {
			finish();
		} else {
			loginFragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public final void openRegister() {
		Intent register = new Intent(this, RegisterActivity.class);
		startActivityForResult(register, 9);
	}

	@Override
	public final void openHome() {
		// Welcome replaces home only on a first login while welcome_enabled is set; both branches
		// finish this activity so back does not return to login.
		if ((ConfigPreferences.isFirstLogin(this) && getResources().getBoolean(R.bool.welcome_enabled))) {
			Intent welcome = new Intent(this, WelcomeActivity.class);
			startActivity(welcome);
			finish();
		} else {
			Intent home = new Intent(this, HomeActivity.class);
			startActivity(home);
			finish();
		}
	}

	@Override
	public final void openEmailLogin() {
		Intent login = new Intent(this, EmailLoginActivity.class);
		// Started for a result so that request code 10 can close login once email login succeeds.
		startActivityForResult(login, 10);
	}

	@Override
	public final void openInsertLocation(Shopper shopper) {
		// Location entry replaces login outright instead of returning a result.
		Intent insertLocation = new Intent(this, InsertLocationActivity.class);
		insertLocation.putExtra("shopper", shopper);
		startActivity(insertLocation);
		finish();
	}

	@Override
	public final void openGroupDiscounts(Shopper shopper) {
		Intent discounts = new Intent(this, GroupDiscountsActivity.class);
		discounts.putExtra("shopper", shopper);
		// Request code 11 lets login close when the discounts screen finishes with RESULT_OK.
		startActivityForResult(discounts, 11);
	}
}
