/*
 * A WebView whose constructors each clear stored cookies on API 21 and above, then switch cookie
 * acceptance off for the shared CookieManager and stop the view's settings from saving form data
 * and passwords.
 */
package com.elrovan.shopper.presentation.shared.views.nocookieswebview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class NoCookiesWebView extends WebView {
	public NoCookiesWebView(Context context) {
		super(context);
		configureCookies();
	}

	public NoCookiesWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		configureCookies();
	}

	public NoCookiesWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		configureCookies();
	}

	private void configureCookies() {
		// The sync manager is created from the application context before CookieManager is used.
		CookieSyncManager.createInstance(getContext().getApplicationContext());
		CookieManager cm = CookieManager.getInstance();
		if(Build.VERSION.SDK_INT >= 21) {
			// A null callback means nothing is told when removal finishes.
			cm.removeAllCookies(null);
		}
		cm.setAcceptCookie(false);
		WebSettings ws = getSettings();
		ws.setSaveFormData(false);
		ws.setSavePassword(false);
	}

}
