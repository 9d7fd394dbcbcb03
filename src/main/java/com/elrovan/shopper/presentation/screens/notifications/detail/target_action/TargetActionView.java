/*
 * Methods the presenter calls to fill the screen and wire its button, plus the shared exit used on
 * back and toolbar navigation.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.target_action;

import android.view.View;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface TargetActionView extends BaseView {
    void setContent(String urlImage, String title, String description);

    void setButton(String text, View.OnClickListener action);

    void onButtonClick();
}
