/*
 * Base record of a nullable Long id and a name whose suggestion methods all return null, so
 * subclasses such as Product supply the real text; the nested SuggestionResponse carries a list of
 * entities, which is empty when built without arguments and is otherwise the caller's list as
 * given.
 */
package com.elrovan.model.entities;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Entity implements Suggestion {
    public Long id;
    public String name;

    public Entity(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getSuggestionText(Context context) {
        return null;
    }

    @Override
    public String getSuggestionTextWithoutFormat() {
        return null;
    }

    @Override
    public String getSuggestionSubtitle() {
        return null;
    }

    /**
     * Unboxes id, so a null id throws NullPointerException here.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final class SuggestionResponse {
        public List<Entity> results;

        public SuggestionResponse() {
            this.results = new ArrayList<>();
        }

        public SuggestionResponse(List<Entity> items) {
            this.results = items;
        }
    }
}
