/*
 * Pairs two nullable Long ids, firstId and onlId; the constructor's secondId becomes onlId.
 */
package com.elrovan.model.data.records;

public class LinkedOnlData {
    public Long firstId;
    public Long onlId;

    public LinkedOnlData(){}

    public LinkedOnlData(Long firstId, Long secondId) {
        this.firstId = firstId;
        this.onlId = secondId;
    }
}
