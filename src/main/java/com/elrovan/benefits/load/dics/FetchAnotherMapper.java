/*
 * Shared mapper that turns the response list for ANOTHERS into Benefit.Data, tagging each Benefit
 * with that activity code. getInstance returns the one static instance to every caller.
 */
package com.elrovan.benefits.load.dics;

import com.elrovan.benefits.load.mapping.BenefitDataMapper;
import com.elrovan.model.client.api.dics.DicClient;

import java.util.List;

final class FetchAnotherMapper implements f.c.e_2 {

    private static final FetchAnotherMapper instance = new FetchAnotherMapper();

    private FetchAnotherMapper() {
    }

    public static f.c.e_2 getInstance() {
        return instance;
    }

    @Override
    public final Object a(final Object obj) {
        return BenefitDataMapper.toBenefitData((List)obj, DicClient.ActivityKind.ANOTHERS.code);
    }
}
