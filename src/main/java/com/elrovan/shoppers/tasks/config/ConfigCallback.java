/*
 * Posts each ConfigResponse it receives, null included, to the secondary SharedCaches cache
 * without changing it.
 */
package com.elrovan.shoppers.tasks.config;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api.responses.shopper.config.ConfigResponse;

import f.c.b_2;

final class ConfigCallback implements b_2 <ConfigResponse>{

    private final ConfigTask task;

    ConfigCallback(ConfigTask task) {
        this.task = task;
    }

    @Override
    public final void call(ConfigResponse response) {
        SharedCaches.getSecondaryCache().post(response);
    }
}
