package com.elrovan.model.data.records;

/**
 * Pairs a retail id with one of its product family ids, under its own id.
 */
public class ProductFamilyByRetailData {
    public Long id;
    public Long retailId;
    public Long productFamilyId;

    public ProductFamilyByRetailData() {}

    public ProductFamilyByRetailData(Long id, Long retailId, Long productFamilyId) {
        this.id = id;
        this.retailId = retailId;
        this.productFamilyId = productFamilyId;
    }

    /** A new pair; its id is set when it is stored. */
    public ProductFamilyByRetailData(long retailId, long productFamilyId) {
        this(null, retailId, productFamilyId);
    }
}
