/*
 * Contract for the location edit screen, exposing its autocomplete fields on top of the shared
 * profile edit view.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.e;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;

public interface LocationView extends ProfileEditView {
    AutoCompleteView[] getAutoCompleteViews();
}
