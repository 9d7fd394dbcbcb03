/*
 * Marker interface that adds nothing to UseCase; LocalOnlSearchClient implements it.
 */
package com.elrovan.search.onl;

import com.elrovan.presenters.UseCase;

public interface LocalOnlSearchContract extends UseCase {
}
