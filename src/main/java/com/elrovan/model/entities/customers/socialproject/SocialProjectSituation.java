/*
 * Holds a social project situation's Long id and name, either of which may be null.
 * SocialProjectSituationList appends instances in insertion order and returns its live list, not a
 * copy.
 */
package com.elrovan.model.entities.customers.socialproject;

import java.util.ArrayList;
import java.util.List;

/**
 * A situation (state) a social project can be in.
 */
public class SocialProjectSituation {
    private Long id;
    private String name;

    public SocialProjectSituation(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static class SocialProjectSituationList {
        protected List<SocialProjectSituation> items = new ArrayList<>();

        public void addItem(SocialProjectSituation item) {
            items.add(item);
        }

        public List<SocialProjectSituation> getItems() {
            return items;
        }
    }
}
