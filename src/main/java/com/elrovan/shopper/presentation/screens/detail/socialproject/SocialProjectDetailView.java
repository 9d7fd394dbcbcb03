/*
 * Marker view contract for the social project detail screen, declaring nothing beyond DetailView.
 */
package com.elrovan.shopper.presentation.screens.detail.socialproject;

import com.elrovan.shopper.presentation.screens.detail.common.DetailView;

public interface SocialProjectDetailView extends DetailView {
}
