/*
 * Defines the splash screen's view side: a single navigate call that takes one of the Destination
 * integer codes.
 */
package com.elrovan.shopper.presentation.screens.initial.splash;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface SplashContract extends BaseView {

	/**
	 * Holds the codes as plain int constants; the final class and protected constructor keep it as
	 * a constants holder only.
	 */
	final class Destination {

		public static final int ONBOARD = 1;
		public static final int LOGIN = 2;
		public static final int HOME = 3;

		protected Destination() {
		}

		@SuppressWarnings("unused")
		private static final int[] destinations = {
				ONBOARD,
				LOGIN,
				HOME
		};

	}

	void navigate(int destination);
}
