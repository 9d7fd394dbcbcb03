/*
 * Login screen UI: buttons lead to email login, registration, Facebook and Google sign-in, and one
 * text view shows the terms or a no-connection notice. Navigation goes to the host activity
 * through LoginListener, and LoginPresenter reports back through LoginView. Social sign-in runs
 * through the presenter's SocialLogin helper. A Facebook token reaches onTokenReceived and a
 * Google server auth code reaches onTokenChanged, and each registers with its network.
 * Connectivity changes enable or disable all four buttons and reload the terms when the connection
 * returns.
 */
package com.elrovan.shopper.presentation.screens.initial.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrovan.app.helpers.login.SocialLogin;
import com.elrovan.app.helpers.login.FacebookLoginCallback;
import com.elrovan.domain.common.social.SocialLoginListener;
import com.elrovan.login.SocialLoginUsecase;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.Arrays;
import java.util.Calendar;

public final class LoginFragment extends BaseFragment implements SocialLoginListener, LoginView {

	private TextView infoText;
	private Button loginButton;
	private Button registerButton;
	private Button facebookButton;
	private Button googleButton;
	/**
	 * Set in onAttach only when the host implements LoginListener; clicks and presenter callbacks
	 * use it with no null check.
	 */
	LoginListener listener;

	public static LoginFragment newInstance(ToolbarHost toolbarHost) {
		LoginFragment loginFragment = new LoginFragment();
		loginFragment.setTracker(toolbarHost);
		return loginFragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The SocialLogin helper receives this fragment as its second argument, and the presenter
		// is installed before the base onCreate.
		initPresenter(new LoginPresenter(this, new SocialLogin(g(), this)));
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof LoginListener) {
			listener = (LoginListener) context;
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
								   Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		loginButton = (Button) view.findViewById(R.id.login_btn_login);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.openEmailLogin();
			}
		});
		facebookButton = (Button) view.findViewById(R.id.login_btn_facebook);
		facebookButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SocialLogin socialLogin = ((LoginPresenter) getPresenter()).signInHelper;
				// With no stored Facebook token, a new CallbackManager is created and registered,
				// and Facebook login starts for public_profile and email. Its result reaches that
				// manager through onActivityResult below.
				if (socialLogin.facebookToken == null) {
					socialLogin.callbackManager = CallbackManager.Factory.create();
					LoginManager.getInstance().registerCallback(socialLogin.callbackManager, new FacebookLoginCallback(socialLogin));
					LoginManager.getInstance().logInWithReadPermissions(h(), Arrays.asList("public_profile", "email"));
				} else {
					if (socialLogin.facebookToken != null) {
						socialLogin.facebookToken = AccessToken.getCurrentAccessToken().getToken();
						// reuse the current token while it has not expired
						if (socialLogin.facebookToken != null
								&& !AccessToken.getCurrentAccessToken().getExpires().before(Calendar.getInstance().getTime())) {
							socialLogin.listener.onTokenReceived(socialLogin.facebookToken);
							return;
						}
					}
					// An expired or missing current token falls through to the listener's onCancel
					// instead of starting a new Facebook login.
					socialLogin.listener.onCancel();
				}
			}
		});
		googleButton = (Button) view.findViewById(R.id.login_btn_google);
		googleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SocialLogin socialLogin = ((LoginPresenter) getPresenter()).signInHelper;
				// Without a Google API client the tap does nothing; otherwise sign-in starts with
				// request code 28, which onActivityResult matches.
				if (socialLogin.googleApiClient != null) {
					startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(socialLogin.googleApiClient), 28);
				}
			}
		});
		infoText = (TextView) view.findViewById(R.id.login_tv_info);
		registerButton = (Button) view.findViewById(R.id.login_btn_register);
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.openRegister();
			}
		});
		// tracker is the ToolbarHost given to newInstance or setTracker, and it is used here with
		// no null check.
		tracker.getToolbar();
		tracker.configureActionBar(b(R.string.title_login_and_register), false);
		return view;
	}

	@Override
	public final void setConnected(Context context, boolean connected) {
		super.setConnected(context, connected);
		// Offline replaces the info text with a notice; the terms return only on the false-to-true
		// change below.
		if (!connected) {
			infoText.setText(b(R.string.no_connection_login));
		}
		LoginPresenter presenter = (LoginPresenter) getPresenter();
		// show the terms again once the connection is back
		if (!presenter.connected && connected) {
			// When both cached texts exist they are rebuilt directly; otherwise loadTerms reads
			// the stored texts or fetches the config.
			if (presenter.legalText != null && presenter.termsText != null) {
				((LoginView) presenter.view).showTerms(presenter.buildTermsText(presenter.legalText, presenter.termsText));
			} else {
				presenter.loadTerms();
			}
		}
		// Updated only after the check, so the comparison above sees the previous state.
		presenter.connected = connected;
		googleButton.setEnabled(connected);
		facebookButton.setEnabled(connected);
		loginButton.setEnabled(connected);
		registerButton.setEnabled(connected);
	}

	@Override
	public final void onLoggedIn() {
		listener.openHome();
	}

	@Override
	public final void openInsertLocation(Shopper shopper) {
		listener.openInsertLocation(shopper);
	}

	@Override
	public final void openGroupDiscounts(Shopper shopper) {
		listener.openGroupDiscounts(shopper);
	}

	@Override
	public final void showTerms(String terms) {
		// The terms arrive as HTML, and LinkMovementMethod makes their links tappable.
		infoText.setText(Html.fromHtml(terms));
		infoText.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LoginPresenter presenter = (LoginPresenter) getPresenter();
		if (presenter.signInHelper != null) {
			SocialLogin socialLogin = presenter.signInHelper;
			// Code 28 is Google sign-in: on success its server auth code goes to the helper's
			// listener, and a failure is ignored. Other codes reach the Facebook CallbackManager
			// only once one has been created.
			if (requestCode == 28) {
				GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
				if (result.isSuccess()) {
					String serverAuthCode = result.getSignInAccount().getServerAuthCode();
					socialLogin.listener.onTokenChanged(serverAuthCode);
				}
			} else if (socialLogin.callbackManager != null) {
				socialLogin.callbackManager.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public final String getScreenName() {
		return "Login";
	}

	@Override
	public final void onError(FacebookException error) {
		showGlobalError(g(), error.getLocalizedMessage());
	}

	/**
	 * Facebook path: logs "register_fb" and registers the token under FACEBOOK.
	 */
	@Override public final void onTokenReceived(String token) {
		LoginPresenter presenter = (LoginPresenter) getPresenter();
		Analytics.logScreen(presenter.context, "register_fb");
		presenter.register(token, SocialLoginUsecase.SocialNetwork.FACEBOOK);
	}

	/**
	 * Google path: the token here is the server auth code, logged as "register_google" and
	 * registered under GOOGLE.
	 */
	@Override public final void onTokenChanged(String token) {
		LoginPresenter presenter = (LoginPresenter) getPresenter();
		Analytics.logScreen(presenter.context, "register_google");
		presenter.register(token, SocialLoginUsecase.SocialNetwork.GOOGLE);
	}

	@Override public final void onCancel() {
		hideLoading();
	}

	/**
	 * Navigation the host activity performs for this fragment; LoginActivity implements each
	 * method.
	 */
	public interface LoginListener {
		void openRegister();

		void openHome();

		void openEmailLogin();

		void openInsertLocation(Shopper shopper);

		void openGroupDiscounts(Shopper shopper);
	}
}
