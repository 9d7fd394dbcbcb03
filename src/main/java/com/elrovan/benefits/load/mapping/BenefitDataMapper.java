/*
 * Turns dictionary responses into Benefit.Data, iterating the list in order and adding one Benefit
 * per response, each tagged with the caller's line code. A missing age becomes 0, so an initial
 * age of 18 with no final age gives ages 18 and 0. An empty list yields an empty Data.
 */
package com.elrovan.benefits.load.mapping;

import com.elrovan.model.client.api.dics.responses.RetailBenefitDicResponse;
import com.elrovan.model.entities.Benefit;

import java.util.List;

public final class BenefitDataMapper {

    public static Benefit.Data toBenefitData(List<RetailBenefitDicResponse> responses, int line) {
        Benefit.Data data = new Benefit.Data();
        for (RetailBenefitDicResponse r : responses)
            data.addItem(new Benefit(r.getRetailBenefitId().intValue(), r.getRetailBenefitName(), r.getDescription(),
                    r.getInitialAge() != null ? r.getInitialAge().intValue() : 0,
                    r.getFinalAge() != null ? r.getFinalAge().intValue() : 0,
                    line
            ));

        return data;
    }
}
