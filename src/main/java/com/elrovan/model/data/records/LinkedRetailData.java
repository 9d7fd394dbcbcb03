package com.elrovan.model.data.records;

/**
 * Same shape as LinkedOnlData, two nullable ids that stay null with the no-arg constructor.
 */
public class LinkedRetailData {
    public Long firstId;
    public Long retailId;

    public LinkedRetailData(){}

    public LinkedRetailData(Long firstId, Long secondId) {
        this.firstId = firstId;
        this.retailId = secondId;
    }
}
