/*
 * Shared combiner that builds a new Benefit.Data from both inputs. It adds obj2's items before
 * obj's, so with obj holding [x] and obj2 holding [y, z], y and z are added first and x last.
 */
package com.elrovan.benefits.load.dics;

import com.elrovan.model.entities.Benefit;

final class MergeBenefitData implements f.c.f_2 {

    private static final MergeBenefitData instance = new MergeBenefitData();

    private MergeBenefitData() {
    }

    @Override
    public final Object a(final Object obj, final Object obj2) {
        // The second source's items come first.
        Benefit.Data result = new Benefit.Data();
        result.addAll(((Benefit.Data)obj2).getItems());
        result.addAll(((Benefit.Data)obj).getItems());
        return result;
    }

    public static f.c.f_2 getInstance() {
        return instance;
    }
}
