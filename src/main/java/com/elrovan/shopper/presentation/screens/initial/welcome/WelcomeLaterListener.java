/*
 * Click handler for the welcome screen's later button: it logs the press, opens the home screen
 * with no extras and finishes the welcome activity.
 */
package com.elrovan.shopper.presentation.screens.initial.welcome;

import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;

final class WelcomeLaterListener implements View.OnClickListener {
	private final WelcomeActivity activity;

	private WelcomeLaterListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Returns the listener typed as a plain OnClickListener; this is the only way to build one,
	 * since the constructor is private.
	 */
	public static View.OnClickListener create(WelcomeActivity activity) {
		return new WelcomeLaterListener(activity);
	}

	@Override
	public final void onClick(View v) {
		Analytics.logScreen(activity, "welcome_later_pressed");
		Intent intent = new Intent(activity, HomeActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
