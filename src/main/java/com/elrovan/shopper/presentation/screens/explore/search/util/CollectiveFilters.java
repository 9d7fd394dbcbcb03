/*
 * Lists the collective search filter categories; each constant pairs a numeric code, 0 or 1, with
 * the string resource used as its label.
 */
package com.elrovan.shopper.presentation.screens.explore.search.util;

import com.elrovan.shopper.R;

public final class CollectiveFilters extends FilterBase {

    public enum CollectiveFilterType {
        ACTIVITY(0, R.string.filter_collective_activities),
        TYPE(1, R.string.filter_collective_type)
        ;

        public final int code;
        public final int labelResId;

        CollectiveFilterType(int code, int labelResId) {
            this.code = code;
            this.labelResId = labelResId;
        }
    }
}
