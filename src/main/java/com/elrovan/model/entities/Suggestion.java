package com.elrovan.model.entities;

/**
 * Suggestion with a second line. Entity returns null for it, and Product returns its parent name.
 */
public interface Suggestion extends Suggestable {
	
	/**
	 * @return the subtitle shown with the suggestion text
	 */
	String getSuggestionSubtitle();
}
