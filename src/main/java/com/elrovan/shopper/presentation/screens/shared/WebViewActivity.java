/*
 * Shows one web page in a WebView under a toolbar, taking its title, address and push flag from
 * the launching intent or, after recreation, from the saved state. The push flag decides how the
 * screen closes. When it is set, both the back key and the toolbar's navigation button (through
 * BackClickListener) call finishToHome, which starts HomeActivity with the clear-top flag before
 * finishing. Otherwise back keeps its default handling and the navigation button simply finishes.
 */
package com.elrovan.shopper.presentation.screens.shared;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;

/**
 * Generic class for the WebViews
 */

public class WebViewActivity extends BaseActivity {
    private String title;
    private String url;
    private boolean fromPush = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The address comes in under this key in the intent but is saved and restored under "url",
        // so the two paths read different keys for the same value.
        final String key = "extra_data";

        setContentView(R.layout.activity_webview);

        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            url = savedInstanceState.getString("url");
            fromPush = savedInstanceState.getBoolean("fromPush");
        } else if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle b = getIntent().getExtras();
            title = b.getString("title");
            url = b.getString(key);
            fromPush = b.getBoolean("fromPush");
            // The screen is logged only on a fresh launch from an intent, not when the activity is
            // rebuilt from saved state.
            Analytics.logScreen(this, title);
        }

        // With no address, because there were no extras and no saved state, the WebView stays
        // empty but the toolbar is still set up.
        if (url != null) {
            WebView webView = (WebView) findViewById(R.id.webview);
            if (webView != null) {
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to another app.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(url);
            }
        }

        final ToolbarHost toolbarHost = ToolbarHostFactory.createFromActivity(this);
        final Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(this.title, true);
        toolbarHost.setNavigationClickListener(toolbar, BackClickListener.create(this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("url", url);
        outState.putBoolean("fromPush", fromPush);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is only consumed when the screen was opened from a push. Returning true
        // skips the default back handling, since finishToHome already finishes.
        if (fromPush && keyCode == KeyEvent.KEYCODE_BACK) {
            finishToHome();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /** Ensure that the intent will open the home screen when navigating from a push notification */
    final void finishToHome() {
        if (fromPush) {
            // Clean up all the previous activities to show the Home when navigating
            Intent i = new Intent(this, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }

        finish();
    }
}
