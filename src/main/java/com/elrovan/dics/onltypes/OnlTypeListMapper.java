/*
 * Turns the account type dictionary response list into an OnlType.OnlTypeList, and OnlTypeLoader
 * passes its one shared instance into its request chain.
 */
package com.elrovan.dics.onltypes;

import com.elrovan.model.client.api.dics.responses.AccountTypeDicResponse;
import com.elrovan.model.entities.customers.onl.OnlType;

import f.c.e_2;

import java.util.List;

final class OnlTypeListMapper implements e_2 {

  private static final OnlTypeListMapper INSTANCE = new OnlTypeListMapper();

  private OnlTypeListMapper() {

  }

  public static e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object a(Object obj) {
    List<AccountTypeDicResponse> onlTypeDicResponses = (List<AccountTypeDicResponse>) obj;
    OnlType.OnlTypeList onlTypeList = new OnlType.OnlTypeList();
    for (AccountTypeDicResponse onlTypeDicResponse : onlTypeDicResponses) {
      onlTypeList.addItem(new OnlType(onlTypeDicResponse.getAccountTypeId(),
                                      onlTypeDicResponse.getAccountTypeName()));
    }
    return onlTypeList;
  }

}
