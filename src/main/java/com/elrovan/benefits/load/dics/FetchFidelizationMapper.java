/*
 * Shared mapper that turns the response list for FIDELIZATION into Benefit.Data, tagging each
 * Benefit with that activity code. It has the same shape as FetchAnotherMapper, and getInstance
 * returns its single static instance.
 */
package com.elrovan.benefits.load.dics;

import com.elrovan.benefits.load.mapping.BenefitDataMapper;
import com.elrovan.model.client.api.dics.DicClient;

import java.util.List;

final class FetchFidelizationMapper implements f.c.e_2 {

    private static final FetchFidelizationMapper instance = new FetchFidelizationMapper();

    private FetchFidelizationMapper() {
    }

    public static f.c.e_2 getInstance() {
        return instance;
    }

    @Override
    public final Object a(final Object obj) {
        return BenefitDataMapper.toBenefitData((List)obj, DicClient.ActivityKind.FIDELIZATION.code);
    }
}
