package com.elrovan.model.client.network;

import com.elrovan.model.client.factory.ApiFactory;

/** ApiFactory under the name these callers use (create, createCached). */
public final class ServiceFactory extends ApiFactory {
}
