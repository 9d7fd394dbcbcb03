package com.elrovan.shopper.presentation.shared.imaging.transformations;

/**
 * The same transformation under the package name the notification service uses.
 */
public class CircleTransformation extends com.elrovan.shopper.presentation.shared.images.transformations.CircleTransformation {
}
