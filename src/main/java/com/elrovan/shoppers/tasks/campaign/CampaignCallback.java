/*
 * Posts each SolidaryWeekResponse it receives, null included, to the secondary SharedCaches cache
 * without changing it.
 */
package com.elrovan.shoppers.tasks.campaign;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api.responses.shopper.SolidaryWeekResponse;

import f.c.b_2;

final class CampaignCallback implements b_2<SolidaryWeekResponse>{

    private final CampaignTask task;

    CampaignCallback(CampaignTask task) {
        this.task = task;
    }

    @Override
    public final void call(SolidaryWeekResponse response){
        SharedCaches.getSecondaryCache().post(response);
    }
}
