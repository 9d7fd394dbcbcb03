/*
 * Click handler for the welcome OK button: it logs the press, opens the home screen and finishes
 * the welcome activity. Its intent differs from the later button's only by the open_profile extra.
 */
package com.elrovan.shopper.presentation.screens.initial.welcome;

import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;

final class WelcomeOkListener implements View.OnClickListener {

	private final WelcomeActivity activity;

	private WelcomeOkListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(WelcomeActivity activity) {
		return new WelcomeOkListener(activity);
	}

	@Override
	public final void onClick(View v) {
		Analytics.logScreen(activity, "welcome_ok_pressed");

		Intent intent = new Intent(activity, HomeActivity.class);
		// Set to true here only; the later button's intent carries no such extra.
		intent.putExtra("open_profile", true);
		activity.startActivity(intent);
		activity.finish();
	}
}
