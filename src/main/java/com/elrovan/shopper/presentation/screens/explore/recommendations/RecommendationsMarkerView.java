/*
 * Extends RecommendationsView without declaring any members of its own.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations;

public interface RecommendationsMarkerView extends RecommendationsView {}
