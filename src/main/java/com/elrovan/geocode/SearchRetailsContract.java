/*
 * Memberless UseCase subtype implemented by SearchRetailsPresenter and so inherited by its
 * subclass.
 */
package com.elrovan.geocode;

import com.elrovan.presenters.UseCase;

public interface SearchRetailsContract extends UseCase {}
