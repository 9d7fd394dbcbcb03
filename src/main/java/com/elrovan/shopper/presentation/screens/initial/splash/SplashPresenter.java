/*
 * Decides where the app goes after the splash. On attach it starts a minimum-duration countdown
 * and, at the same time, loads the stored shopper; each completion sets its own flag and calls
 * tryNavigate. That method acts only once both flags are set, so whichever finishes last triggers
 * navigation. The target depends on two boolean resources and on whether the loaded shopper has a
 * valid residence.
 */
package com.elrovan.shopper.presentation.screens.initial.splash;

import android.content.Context;
import android.os.CountDownTimer;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.initial.splash.SplashContract.Destination;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class SplashPresenter extends BasePresenter {

	/**
	 * Set once the countdown finishes; together with dataLoaded it gates navigation.
	 */
	boolean splashTimerDone = false;

	private boolean dataLoaded = false;
	private Shopper shopper = null;
	private CountDownTimer timer;

	public SplashPresenter(BaseView view) {
		super(view);
	}

	@Override
	public final void attach(Context context) {
		super.attach(context);

		// Start loading data and waiting for a minimum timeout
		timer = new CountDownTimer(this.context.getResources().getInteger(R.integer.splash_ms), 1000) {
			@Override
			public final void onTick(long millisUntilFinished) {
			}

			@Override
			public final void onFinish() {
				splashTimerDone = true;
				tryNavigate();
			}
		};
		timer.start();

		// Now simultaneously loading stuff
		f.c_2.b(ShopperPreferences.getShopper(this.context))
				.a(AndroidSchedulers.mainThread())
				.b(Schedulers.b())
				.a(new SplashShopperCallback(this))
				.b((Action1<Shopper>) this::onShopperLoaded)
				.e();
	}

	@Override
	public final void onDestroy() {
		// A screen destroyed during the splash, e.g. on rotation, leaves the navigation to the
		// restored one.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Also reached with null from SplashShopperCallback, so a null shopper still marks loading as
	 * done and lets navigation proceed.
	 */
	final void onShopperLoaded(final Shopper shopper) {
		dataLoaded = true;
		this.shopper = shopper;
		tryNavigate();
	}

	private boolean hasValidResidence() {
		// A null shopper counts as having no valid residence; when a shopper is present,
		// getResidence() must not return null.
		return shopper != null && shopper.getResidence().isValid();
	}

	final void tryNavigate() {
		// Both flags must be true: if the data arrives first, the timer's onFinish navigates, and
		// if the timer ends first, onShopperLoaded does.
		if (splashTimerDone && dataLoaded) {
			// With onboard_normal_behaviour true, the choice is HOME for a valid residence and
			// ONBOARD otherwise; LOGIN is never chosen on this branch.
			if (context.getResources().getBoolean(R.bool.onboard_normal_behaviour)) {
				if (hasValidResidence()) {
					((SplashContract) view).navigate(Destination.HOME);
				} else {
					((SplashContract) view).navigate(Destination.ONBOARD);
				}
			} else {
				// Otherwise show_onboard_always forces ONBOARD; failing that, a valid residence
				// gives HOME, and anything else, including a null shopper, gives LOGIN.
				if (context.getResources().getBoolean(R.bool.show_onboard_always)) {
					((SplashContract) view).navigate(Destination.ONBOARD);
				} else if (hasValidResidence()) {
					((SplashContract) view).navigate(Destination.HOME);
				} else {
					((SplashContract) view).navigate(Destination.LOGIN);
				}
			}
		}
	}
}
