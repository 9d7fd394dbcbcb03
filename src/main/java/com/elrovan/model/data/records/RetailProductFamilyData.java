package com.elrovan.model.data.records;

/**
 * Same role as ProductFamilyByRetailData: a retail id and a product family id under their own id.
 */
public class RetailProductFamilyData {
    public Long id;
    public Long retail_id;
    public Long product_family_id;

    public RetailProductFamilyData() {}

    public RetailProductFamilyData(Long id, Long retail_id, Long product_family_id) {
        this.id = id;
        this.retail_id = retail_id;
        this.product_family_id = product_family_id;
    }
}
