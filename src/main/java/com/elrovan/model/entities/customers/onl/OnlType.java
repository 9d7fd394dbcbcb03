/*
 * Holds an onl type's Long id and name, either of which may be null, with no parcel support.
 * OnlTypeList collects instances in insertion order and returns its live list.
 */
package com.elrovan.model.entities.customers.onl;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of an onl (an account type of the onl customer kind).
 */
public class OnlType {
    private Long id;
    private String name;

    public OnlType(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class OnlTypeList {
        protected List<OnlType> items = new ArrayList<>();

        public void addItem(OnlType item) {
            items.add(item);
        }

        public List<OnlType> getItems() {
            return items;
        }
    }
}
