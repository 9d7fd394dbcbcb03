/*
 * Contract between the social projects presenter and its fragment, through which the fragment
 * receives the total page count.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.socialprojects;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface SocialProjectsView extends BaseView {
    void setMaxPages(int maxPages);
}
