/*
 * Marker interface that adds nothing to UseCase; OnlSearchClient implements it.
 */
package com.elrovan.search.onl;

import com.elrovan.presenters.UseCase;

public interface OnlSearchContract extends UseCase {
}
