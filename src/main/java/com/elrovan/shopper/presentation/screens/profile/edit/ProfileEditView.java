/*
 * View contract for single-field edit screens. The presenter reports saves through onProfileSaved,
 * the fragment forwards keyboard Done through onFieldAction, and setSubtitle by default passes its
 * text to showError.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.view.View;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface ProfileEditView extends BaseView {
    void onProfileSaved();
    void onFieldAction(View view);
    void showError(String errorMsg);
    default void setSubtitle(String subtitle) { showError(subtitle); }
    void onViewClicked(View view);
}
