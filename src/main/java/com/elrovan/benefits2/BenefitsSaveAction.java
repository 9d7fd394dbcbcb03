/*
 * Stores the benefit list from SegmentMapper in SharedCaches, wrapped in a Benefit.Data, as the
 * last stage BenefitsLoader passes to its chain.
 */
package com.elrovan.benefits2;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Benefit;

import f.c.b_2;

import java.util.List;

final class BenefitsSaveAction implements b_2 {
  private final BenefitsLoader loader;

  @Override public final void call(final Object benefits) {
    final Benefit.Data data = new Benefit.Data((List) benefits);
    SharedCaches.getInstance().put(data);
  }

  BenefitsSaveAction(BenefitsLoader loader) {
    this.loader = loader;
  }
}
