/*
 * Converts a WalletResponse into a WalletOverview carrying the task's date, and turns each
 * category entry into a WalletCategory with its ProductFamily. Each missing numeric total becomes
 * 0.0F, a null category list becomes an empty list, and a null response gives an overview built
 * from the date alone.
 */
package com.elrovan.presenters.tasks.shoppers.wallet;

import com.elrovan.model.client.api.wallet.responses.CategoryList;
import com.elrovan.model.client.api.wallet.responses.WalletResponse;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.wallet.WalletCategory;
import com.elrovan.model.entities.wallet.WalletOverview;

import f.c.e_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class WalletOverviewMapper implements e_2 {
    private final WalletOverviewTask owner;

    WalletOverviewMapper(WalletOverviewTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object object) {
        WalletOverviewTask task = owner;
        WalletResponse response = (WalletResponse) object;
        Date date = task.date;

        WalletOverview overview;

        // A null response still yields an overview, built from the date alone.
        if (response == null) {
            overview = new WalletOverview(date);
        } else {
            // Get categories and add them to a list
            List<CategoryList> rawCategories = response.getCategoryList();
            // The list is created even when the raw list is null, so a non-null response always
            // gives the overview a non-null category list.
            List<WalletCategory> categories = new ArrayList<>();

            if (rawCategories != null) {
                for (CategoryList raw : rawCategories) {
                    // Only the totals are null-checked, so a null main category product id throws
                    // NullPointerException at intValue.
                    ProductFamily family =
                            new ProductFamily(
                                    raw.getMainCategoryProductId().intValue(),
                                    raw.getProductTypeName());

                    // Each total becomes a float, with 0.0F standing in for null. For example,
                    // purchases of 12.5 with no discount give 12.5F and 0.0F.
                    categories.add(
                            new WalletCategory(
                                    family,
                                    raw.getTotalPurchases() != null ? raw.getTotalPurchases().floatValue() : 0.0F,
                                    raw.getTotalDiscount() != null ? raw.getTotalDiscount().floatValue() : 0.0F,
                                    raw.getTotalDonations() != null ? raw.getTotalDonations().floatValue() : 0.0F,
                                    raw.getPercentDonationsToOnl() != null ? raw.getPercentDonationsToOnl().floatValue() : 0.0F
                            ));
                }
            }

            // The overall totals follow the same null-to-zero rule, and the categories keep the
            // order of the raw list.
            overview =
                    new WalletOverview(
                            date,
                            response.getTotalPurchases() != null ? response.getTotalPurchases().floatValue() : 0.0F,
                            response.getTotalDiscount() != null ? response.getTotalDiscount().floatValue() : 0.0F,
                            response.getTotalDonations() != null ? response.getTotalDonations().floatValue() : 0.0F,
                            response.getPercentDonationsToOnl() != null ? response.getPercentDonationsToOnl().floatValue() : 0.0F,
                            categories);
        }

        return overview;
    }
}
