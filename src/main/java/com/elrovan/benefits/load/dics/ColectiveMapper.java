/*
 * Converts the response list from FetchColectiveBenefits into Benefit.Data through
 * BenefitDataMapper, tagging every Benefit with the COLECTIVE activity code as its line.
 */
package com.elrovan.benefits.load.dics;

import com.elrovan.benefits.load.mapping.BenefitDataMapper;
import com.elrovan.model.client.api.dics.DicClient;

import java.util.List;

final class ColectiveMapper implements f.c.e_2 {

    private final FetchColectiveBenefits owner;

    ColectiveMapper(FetchColectiveBenefits owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(final Object obj) {
        return BenefitDataMapper.toBenefitData((List)obj, DicClient.ActivityKind.COLECTIVE.code);
    }
}
