/*
 * Record form of an Onl, with id, name, type id, type name and short description.
 */
package com.elrovan.model.data.records;

import com.elrovan.model.entities.customers.onl.Onl;

public class OnlData {
   public Long id;
   public String name;
   public Long typeId;
   public String typeName;
   public String shortDescription;

   public OnlData() {}

   public OnlData(Long id, String name, Long typeId, String typeName, String shortDescription) {
      this.id = id;
      this.name = name;
      this.typeId = typeId;
      this.typeName = typeName;
      this.shortDescription = shortDescription;
   }

   public static OnlData fromOnl(Onl onl) {
      // Copies the five values straight from the Onl getters, with no defaults for missing values.
      OnlData onlData = new OnlData(
            onl.getId(), onl.getName(), onl.getTypeId(),
            onl.getTypeName(), onl.getShortDescription()
      );

      return onlData;
   }
}
