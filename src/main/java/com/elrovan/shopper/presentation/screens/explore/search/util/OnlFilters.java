/*
 * Enumerates the three Onl search filter categories, pairing each code, 0 to 2 in declaration
 * order, with the string resource for its label.
 */
package com.elrovan.shopper.presentation.screens.explore.search.util;

import com.elrovan.shopper.R;

public final class OnlFilters extends FilterBase {

    public enum OnlFilterType {
        ACTIVITY(0, R.string.filter_onl_activities),
        TYPE(1, R.string.filter_onl_types),
        PS_STATE(2, R.string.filter_onl_ps_states),
        ;

        public final int code;
        public final int labelResId;

        OnlFilterType(int code, int labelResId) {
            this.code = code;
            this.labelResId = labelResId;
        }
    }

}
