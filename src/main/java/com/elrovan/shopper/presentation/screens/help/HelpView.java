/*
 * Marker contract for the help screen, adding nothing to BaseView.
 */
package com.elrovan.shopper.presentation.screens.help;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface HelpView extends BaseView {
}
