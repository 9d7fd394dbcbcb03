/*
 * Drives login. It keeps the terms and privacy texts and a connection flag across state saves, and
 * registers social tokens through SocialLoginUsecase. It then routes the logged-in shopper to
 * home, location entry or group discounts. Terms come from ConfigPreferences when both are stored;
 * otherwise ConfigTask fetches them and configReceived applies them. The fragment reads and writes
 * connected, legalText, termsText and signInHelper directly, so these package fields are state
 * shared between the two.
 */
package com.elrovan.shopper.presentation.screens.initial.login;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.app.helpers.login.SocialLogin;
import com.elrovan.shoppers.tasks.config.ConfigTask;
import com.elrovan.login.CredentialChecker;
import com.elrovan.login.SocialLoginUsecase;
import com.elrovan.model.client.api.responses.shopper.config.ConfigResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ConfigPreferences;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BasePresenter;

public class LoginPresenter extends BasePresenter implements CredentialChecker {

	boolean connected;
	String legalText;
	String termsText;
	SocialLogin signInHelper;


	public LoginPresenter(LoginView view, SocialLogin socialLoginHelper) {
		super(view);
		this.signInHelper = socialLoginHelper;
		// Starts connected, so the first offline report is a change and the terms reload once the
		// connection returns.
		connected = true;
	}

	@Override
	public final void attach(Context context) {
		super.attach(context);
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Each start loads terms while either text is missing; a restored pair skips the load.
		if (legalText == null || termsText == null) {
			loadTerms();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		hideLoading();
		// Leaving the screen hides loading and pauses the cached social login use case.
		UseCaseCache.pauseUseCase(SocialLoginUsecase.class);
	}

	@Override
	public final void onDestroy() {
		UseCaseCache.pauseUseCase(ConfigTask.class);
		if (this.signInHelper != null) {
			SocialLogin socialLogin = this.signInHelper;
			if (socialLogin.tracker != null) {
				socialLogin.tracker.a();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onViewStateRestored(Bundle savedState) {
		super.onViewStateRestored(savedState);
		if (savedState != null) {
			// Restores the values from onSaveState; missing keys give false and null, and a null
			// text makes onStart load terms again.
			connected = savedState.getBoolean("connected");
			legalText = savedState.getString("legal");
			termsText = savedState.getString("terms");
		}
	}

	@Override
	public void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		outState.putBoolean("connected", connected);
		outState.putString("legal", legalText);
		outState.putString("terms", termsText);
	}

	@Override
	public final boolean checkCredentials(String email, String password) {
		// Returns whatever ShopperPreferences.saveTokens reports for the given credentials.
		return ShopperPreferences.saveTokens(context, email, password);
	}

	final void register(String token, int socialNetworkId) {
		showLoading();
		long invitationId = ShopperPreferences.getCustomerInvitationId(context);
		// An invitation id above zero goes along with the login; zero or a negative id means none.
		// Example: a stored id of 42 picks the five-argument constructor.
		if (invitationId <= 0) {
			new SocialLoginUsecase(context, token, socialNetworkId, this).execute();
		} else {
			new SocialLoginUsecase(context, token, socialNetworkId, this, invitationId).execute();
		}
	}

	@Override
	@h
	public void onError(AppError error) {
		super.onError(error);
	}

	@h
	public void profileDataRetrieved(Shopper shopper) {
		new StringBuilder("Shopper ").append(shopper.getId()).append("logged correctly");
		LoginView loginView = (LoginView) view;
		// The invitation id is cleared as soon as the profile arrives, whichever branch follows.
		ShopperPreferences.clearCustomerInvitationId(context);
		// Status 2 with a valid residence saves the shopper, logs its id and opens home. Status 2
		// with an invalid residence asks for a location, and any other status opens group
		// discounts.
		if (shopper.getStatus() == 2) {
			if (shopper.getResidence().isValid()) {
				ShopperPreferences.clearCustomerInvitationId(context);
				ShopperPreferences.saveShopper(context, shopper);
				Analytics.logId(shopper.getId());
				loginView.onLoggedIn();
			} else {
				loginView.openInsertLocation(shopper);
			}
		} else {
			loginView.openGroupDiscounts(shopper);
		}
	}

	@h
	public void configReceived(ConfigResponse response) {
		hideLoading();
		// Argument order matters: conditions of use become termsText and legal advice becomes
		// legalText.
		applyTerms(response.getConditionsUse(), response.getLegalAdvice());
	}

	private void applyTerms(String conditionsUse, String legalAdvice) {
		termsText = conditionsUse;
		legalText = legalAdvice;
		((LoginView) view).showTerms(buildTermsText(legalText, termsText));
	}

	public void loadTerms() {
		String conditionsUse = ConfigPreferences.getTermsAndConditions(context);
		String legalAdvice = ConfigPreferences.getPrivacyPolicy(context);
		// Both stored texts are needed to skip the network; if either is null, loading shows and
		// ConfigTask runs, and configReceived finishes the job.
		if (conditionsUse == null || legalAdvice == null) {
			view.showLoading(context);
			new ConfigTask(context).execute();
		} else {
			applyTerms(conditionsUse, legalAdvice);
		}
	}

	final String buildTermsText(String legal, String terms) {
		// The format string receives terms first and legal second.
		return context.getString(R.string.accept_terms_and_conditions, terms, legal);
	}

}
