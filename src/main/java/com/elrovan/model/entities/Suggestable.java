/*
 * Declares a suggestion's display text, built with a Context, and its unformatted text.
 */
package com.elrovan.model.entities;

import android.content.Context;

public interface Suggestable {
	String getSuggestionText(Context context);
	String getSuggestionTextWithoutFormat();

}
