package com.elrovan.model.data.records;

import java.util.Date;

/**
 * A product searched for: its id, the text shown for it and when it was searched.
 */
public class ProductRecentSearchData {
    public Long id;
    public Long productId;
    public String searchText;
    public Date searchedAt;

    public ProductRecentSearchData() {}

    public ProductRecentSearchData(Long id, Long productId, String searchText, Date searchedAt) {
        this.id = id;
        this.productId = productId;
        this.searchText = searchText;
        this.searchedAt = searchedAt;
    }
}
