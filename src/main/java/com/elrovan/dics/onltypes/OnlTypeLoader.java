/*
 * Builds the request for account types through DicClient.loadAccountTypes, maps the reply with
 * OnlTypeListMapper, and ends with an OnlTypeListSubscriber that caches the OnlTypeList.
 */
package com.elrovan.dics.onltypes;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class OnlTypeLoader extends BaseUseCase {

  public OnlTypeLoader(Context context) {
    super(context);
  }

  @Override
  protected final ApiClient createModel() {
    return new DicClient(context);
  }

  @Override
  public final c_2 buildObservable() {
    // The cast relies on model holding the DicClient that createModel returns.
    return ((DicClient) model).loadAccountTypes(2)
        .c(OnlTypeListMapper.getInstance())
        .a(f.a.b.a_2.a())
        .b(f.g.a_2.b())
        .b(new OnlTypeListSubscriber(this));
  }

}
