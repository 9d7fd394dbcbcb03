package com.elrovan.model.client.api;

/** ShopperApi under the name these callers use. */
public interface ShopperService extends ShopperApi {
}
