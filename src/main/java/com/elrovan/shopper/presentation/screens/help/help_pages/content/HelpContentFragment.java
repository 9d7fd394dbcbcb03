/*
 * Shows one help page in a WebView. newInstance puts the HelpItem in a Bundle under "item", and
 * a(Bundle) reads that key from getArguments() and hands the item to a HelpContentPresenter. The
 * presenter then calls loadUrl here from onResume. onCreateView takes the toolbar title from the
 * presenter's item and sends the navigation click to the host's close.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.content;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class HelpContentFragment extends BaseFragment implements HelpContentView {

    @Override
    public  String getScreenName() {
        return "Help / Help List / Help Content";
    }
    // public methods
    public static HelpContentFragment newInstance(ToolbarHost handler, HelpItem item) {
        HelpContentFragment contentFragment = new HelpContentFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);

        // initialize the handler
        contentFragment.setHelper(handler);

        contentFragment.e(bundle);
        return contentFragment;
    }

    // listener
    HelpContentListener listener;

    // views
    private WebView webView;

    @Override
    public final void a(Bundle bundle) {
        HelpItem item = null;
        Bundle args = getArguments();
        if (args != null && args.containsKey("item")) {
            item = args.getParcelable("item");
        }
        // From here on the presenter holds the item, and onCreateView reads the title from it
        // rather than from the arguments; a missing "item" argument leaves the presenter with a
        // null item.
        initPresenter(new HelpContentPresenter(this, item));
        super.a(bundle);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_help_page_content, container, false);

        webView = (WebView) view.findViewById(R.id.help_wv_content);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient(){
            // Returning false lets this WebView load any link the user taps, so following a link
            // stays on this page view and no other app is launched.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                return false;
            }
        });

        // configure toolbar
        final HelpItem item = ((HelpContentPresenter) getPresenter()).item;
        final ToolbarHost toolbar = tracker;
        final Toolbar toolbarView = toolbar.getToolbar();

        toolbar.configureActionBar(item.getTitle(), true);
        toolbar.setNavigationClickListener(toolbarView, new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                // The back arrow goes to the host's close, which in HelpContentActivity finishes
                // the activity.
                listener.close();
            }
        });

        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host is kept as the listener only if it implements HelpContentListener; otherwise
        // listener stays null.
        if (context instanceof HelpContentListener) {
            listener = (HelpContentListener) context;
        }
    }

    // HelpContentView interface implementation
    @Override
    public final void loadUrl(String url) {
        // The presenter calls this from onResume, so the page loads again each time the fragment
        // resumes.
        webView.loadUrl(url);
    }

    // interaction with hosts
    public interface HelpContentListener {
        void close();
    }
}
