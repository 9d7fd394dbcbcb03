/*
 * Converts ListSegment items into Benefit entities, one per segment and in input order, for
 * BenefitsLoader's chain.
 */
package com.elrovan.benefits2;

import com.elrovan.model.client.api.profile.responses.getprofile.ListSegment;
import com.elrovan.model.entities.Benefit;

import f.c.e_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SegmentMapper implements e_2 {
  private final BenefitsLoader loader;

  @Override public final Object a(final Object segments) {
    final List benefits = new ArrayList();
    final Iterator iterator = ((List) segments).iterator();
    while (iterator.hasNext()) {
      final ListSegment segment = (ListSegment) iterator.next();

      // The three zero arguments are fixed; selected is true only when getSelected is exactly 1 (1
      // gives true, 0 or 2 give false), and a null id or selected value throws
      // NullPointerException on unboxing.
      benefits.add(new Benefit(segment.getRetailBenefitId().intValue(), segment.getRetailBenefitName(), segment.getDescription(), 0, 0, 0, segment.getSelected().longValue() == 1L));
    }
    return benefits;
  }

  SegmentMapper(BenefitsLoader loader) {
    this.loader = loader;
  }
}
