/*
 * Splash screen fragment that inflates the splash layout, creates its SplashPresenter and turns
 * the presenter's Destination codes into calls on the host's SplashNavigator. The navigator is
 * taken from the context when the fragment attaches, so navigation reaches the host only if the
 * host implements SplashNavigator, as SplashActivity does.
 */
package com.elrovan.shopper.presentation.screens.initial.splash;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class SplashFragment extends BaseFragment implements SplashContract {
	@Override
	public final String getScreenName() {
		return "Splash";
	}

	// REGION Navigator /////////////////////////////////////////////////////////////////////////
	public interface SplashNavigator {
		void navigateHome();

		void navigateOnBoard();

		void navigateLogin();
	}

	private SplashNavigator navigator;
	// ENDREGION Navigator /////////////////////////////////////////////////////////////////////////

	// REGION Constructor and View /////////////////////////////////////////////////////////////////////////
	public static SplashFragment newInstance() {
		return new SplashFragment();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The presenter is registered before super.onCreate, so it is already set when the base
		// fragment's own creation logic runs.
		initPresenter(new SplashPresenter(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_splash, container, false);
		return view;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Only a host implementing SplashNavigator is kept; any other host leaves navigator unset.
		if (context instanceof SplashNavigator) {
			navigator = (SplashNavigator) context;
		}
	}
	// ENDREGION Constructor and View /////////////////////////////////////////////////////////////////////////

	@Override
	public final void navigate(int destination) {
		// Any code other than HOME or ONBOARD falls through to the login screen; for example,
		// navigate(2) (LOGIN) calls navigateLogin, and so would navigate(7).
		if (destination == Destination.HOME) {
			navigator.navigateHome();
		} else if (destination == Destination.ONBOARD) {
			navigator.navigateOnBoard();
		} else {
			navigator.navigateLogin();
		}
	}
}
