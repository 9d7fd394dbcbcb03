/*
 * Casts the object it receives to WalletOverview and stores it in the secondary shared cache as
 * the final step of WalletOverviewTask.
 */
package com.elrovan.presenters.tasks.shoppers.wallet;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.wallet.WalletOverview;

import f.c.b_2;

final class WalletOverviewAction implements b_2 {
    private final WalletOverviewTask owner;

    WalletOverviewAction(WalletOverviewTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        WalletOverview dto = (WalletOverview) object;
        SharedCaches.getSecondaryCache().put(dto);
    }
}
