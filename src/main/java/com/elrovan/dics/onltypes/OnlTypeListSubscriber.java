/*
 * Takes the OnlType.OnlTypeList produced for OnlTypeLoader's chain and puts it into the secondary
 * SharedCaches cache.
 */
package com.elrovan.dics.onltypes;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.onl.OnlType;

import f.c.b_2;

final class OnlTypeListSubscriber implements b_2 {

  private final OnlTypeLoader onlTypeLoader;

  OnlTypeListSubscriber(OnlTypeLoader onlTypeLoader) {
    this.onlTypeLoader = onlTypeLoader;
  }

  @Override
  public final void call(Object obj) {
    OnlType.OnlTypeList onlTypeList = (OnlType.OnlTypeList) obj;
    SharedCaches.getSecondaryCache().put(onlTypeList);
  }

}
