/*
 * Holds a page index and a page size, both public, set together by the single constructor.
 */
package com.elrovan.model.client.shared_entities;

public class Pagination {

    public int page = 0;
    public int size = 0;

    public Pagination(int page, int size) {
        this.page = page;
        this.size = size;
    }

}
