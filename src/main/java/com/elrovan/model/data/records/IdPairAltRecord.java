package com.elrovan.model.data.records;

/**
 * Same shape as IdPairRecord, two nullable ids that stay null with the no-arg constructor.
 */
public class IdPairAltRecord {
    public Long firstId;
    public Long secondId;

    public IdPairAltRecord(){}

    public IdPairAltRecord(Long firstId, Long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }
}
