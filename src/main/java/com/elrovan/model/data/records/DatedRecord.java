/*
 * Plain record with public fields for an id, an address id, a description and a search date.
 */
package com.elrovan.model.data.records;

import java.util.Date;

public class DatedRecord {
    public Long recordId;
    public String addressId;
    public String description;
    public Date searchedAt;

    public DatedRecord() {}

    /**
     * The name argument is stored in addressId, and createdDate in searchedAt.
     */
    public DatedRecord(Long recordId, String name, String description, Date createdDate) {
        this.recordId = recordId;
        this.addressId = name;
        this.description = description;
        this.searchedAt = createdDate;
    }
}
