/*
 * Database record form of a ProductFamily, holding its id and name.
 */
package com.elrovan.model.data.records;

import com.elrovan.model.entities.ProductFamily;

public class FamilyData {
    public Long id;
    public String name;

    public FamilyData() {}

    public FamilyData(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public static FamilyData fromFamily(ProductFamily family) {

        // The family id is cast to long and boxed into the Long id field.
        FamilyData familyData = new FamilyData((long) family.getId(), family.getName());
        return familyData;
    }
}
