/*
 * Marker view type for the preference screens; it adds nothing to BaseView.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface PreferencesView extends BaseView {
}
