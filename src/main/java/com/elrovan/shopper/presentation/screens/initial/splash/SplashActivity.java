/*
 * Hosts the splash screen and acts as its fragment's navigator. On a fresh start it creates a
 * SplashFragment and hands it to a transaction targeting the fragment container. Each navigate
 * method opens the chosen next screen and finishes this activity.
 */
package com.elrovan.shopper.presentation.screens.initial.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.onboard.OnBoardActivity;

public class SplashActivity extends BaseActivity implements SplashFragment.SplashNavigator {

	private SplashFragment splashFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container_no_toolbar);

		// A fragment is only created when there is no saved state; after recreation, such as
		// rotation, splashFragment stays null and no transaction runs, leaving the fragment the
		// framework restores.
		splashFragment = savedInstanceState == null ? SplashFragment.newInstance() : null;

		if (splashFragment != null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.b(R.id.fragment_container, splashFragment, "login_fragment");
			ft.b();
		}
	}

	@Override
	public final void navigateHome() {
		Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
		startActivity(intent);
		// Finishing takes the splash off the back stack, so going back from the next screen does
		// not return here; the other two navigate methods do the same.
		finish();
	}

	@Override
	public final void navigateOnBoard() {
		Intent intent = new Intent(SplashActivity.this, OnBoardActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public final void navigateLogin() {
		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
	}
}
