/*
 * The contract the content presenter casts its view to, so it can push the page URL to the
 * fragment.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.content;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface HelpContentView extends BaseView {
    void loadUrl(String urlToLoad);
}
