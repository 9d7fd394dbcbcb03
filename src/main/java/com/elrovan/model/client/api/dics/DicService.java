package com.elrovan.model.client.api.dics;

/** DicApi under the name these callers use. */
public interface DicService extends DicApi {
}
