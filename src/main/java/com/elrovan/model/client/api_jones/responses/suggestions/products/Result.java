/*
 * Holds one entry of the products suggestion results: two Long ids, item name and type, a
 * highlight string, the parent name and a level. All fields are boxed or String, so any key the
 * JSON lacks stays null.
 */
package com.elrovan.model.client.api_jones.responses.suggestions.products;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private Long idx;
    private String itemName;
    private String itemType;
    private String highlight;
    private String parentName;
    private Integer level;

    public Long getId() {
        return id;
    }

    public Long getIdx() {
        return idx;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getHighlight() {
        return highlight;
    }

    public String getParentName() {
        return parentName;
    }

    public Integer getLevel() {
        return level;
    }
}
