/*
 * Memberless UseCase subtype that SimpleSearchRetailsPresenter implements alongside the inherited
 * SearchRetailsContract.
 */
package com.elrovan.geocode;

import com.elrovan.presenters.UseCase;

public interface SearchRetailsAltContract extends UseCase {}
