package com.elrovan.model.data.records;

/**
 * Holder of two nullable ids. The no-arg constructor leaves both null.
 */
public class IdPairRecord {
    public Long firstId;
    public Long secondId;

    public IdPairRecord(){}

    public IdPairRecord(Long firstId, Long secondId) {
        this.firstId = firstId;
        this.secondId = secondId;
    }
}
