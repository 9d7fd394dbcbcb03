/*
 * Empty common supertype of RetailFilters, OnlFilters and CollectiveFilters; declares no members.
 */
package com.elrovan.shopper.presentation.screens.explore.search.util;

public abstract class FilterBase {
}
