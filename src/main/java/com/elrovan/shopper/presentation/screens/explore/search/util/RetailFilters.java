/*
 * Enumerates the four retail search filter categories, each with a code and a label string
 * resource. The codes 0 to 3 follow declaration order, so each code equals the constant's
 * ordinal().
 */
package com.elrovan.shopper.presentation.screens.explore.search.util;

import com.elrovan.shopper.R;

public final class RetailFilters extends FilterBase {

    public enum RetailFilterType {
        PRODUCT_FAMILY(0, R.string.filter_retail_product_family),
        RETAIL_TYPE(1, R.string.filter_retail_type),
        BENEFITS(2, R.string.filter_retail_benefits),
        FIDELIZATION(3, R.string.filter_retail_another_benefits)
        ;

        public final int code;
        public final int labelResId;

        RetailFilterType(int code, int labelResId) {
            this.code = code;
            this.labelResId = labelResId;
        }
    }


}
