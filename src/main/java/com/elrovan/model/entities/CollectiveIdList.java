/*
 * Collects Suggestable items in one list that starts empty; every add method appends to it in call
 * order, and both getters return that same live list rather than a copy.
 */
package com.elrovan.model.entities;

import java.util.ArrayList;
import java.util.List;

public final class CollectiveIdList {
	protected List<Suggestable> items;

	public CollectiveIdList() {
		this.items = new ArrayList<>();
	}

	public List<Suggestable> getItems() {
		return this.items;
	}

	public void addItem(Suggestable item) {
		this.items.add(item);
	}

	/** The names some callers use for addItem and getItems. */
	public void add(Suggestable item) {
		addItem(item);
	}

	public void addLocation(Suggestable item) {
		addItem(item);
	}

	public List<Suggestable> getSuggestions() {
		return this.items;
	}
}
