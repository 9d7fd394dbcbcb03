/*
 * Shopper profile helpers: loadAvatar sends the shopper's image URL through the u request chain
 * with the avatar drawable and a CircleTransformation. The other two helpers split on whether the
 * customer is a Retail. openProfileEdit starts the gender and birthdate editor for Retail and the
 * firstname, lastname and dni editor otherwise, and isProfileComplete checks the matching fields
 * using the same split.
 */
package com.elrovan.shopper.helpers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.a.f_2;
import android.widget.ImageView;

import com.e.loader.q;
import com.e.loader.r;
import com.e.loader.u;
import com.e.loader.y;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate.ProfileEditGenderAndBirthdateActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.name_dni.ProfileEditFirstnameLastnameAndDniActivity;
import com.elrovan.shopper.presentation.shared.images.transformations.CircleTransformation;

public final class ProfileUtils {
    public static void loadAvatar(Context context, ImageView imageView, Shopper shopper) {
        // Load image
        final String imageUrl = shopper.getImageUrl();
        // A null view or a null or empty URL skips the load entirely and leaves the ImageView as
        // it was; shopper itself must not be null.
        if (imageView != null && imageUrl != null && imageUrl.length() > 0) {

            y request = u.a(context).a(imageUrl);
            // Either check failing throws IllegalStateException before any field of request is
            // changed.
            if (!request.d) {
                throw new IllegalStateException("Already explicitly declared as no placeholder.");
            }
            if (request.h != null) {
                throw new IllegalStateException("Placeholder image already set.");
            }
            // f and g are OR-ed with the NO_CACHE bits, so bits already set on the request are
            // kept.
            request.e = R.drawable.avatar;
            q memoryPolicy = q.NO_CACHE;
            if (memoryPolicy == null) {
                throw new IllegalArgumentException("Memory policy cannot be null.");
            }
            request.f = memoryPolicy.c | request.f;
            r networkPolicy = r.NO_CACHE;
            if (networkPolicy == null) {
                throw new IllegalArgumentException("Network policy cannot be null.");
            }
            request.g = networkPolicy.d | request.g;
            request.a(new CircleTransformation()).a(imageView, null);
        }
    }

    public static void openProfileEdit(f_2 fragmentActivity, Shopper shopper,
                                       CustomerBase customerBase) {

        // Any non-Retail customer, null included, goes to the firstname, lastname and dni editor;
        // both screens get the customer under extra_customer and the shopper under shopper.
        if (customerBase instanceof Retail) {
            final Intent intent = new Intent(fragmentActivity, ProfileEditGenderAndBirthdateActivity.class);
            intent.putExtra("extra_customer", customerBase);
            intent.putExtra("shopper", shopper);
            fragmentActivity.startActivity(intent);
        } else {
            final Intent intent = new Intent(fragmentActivity, ProfileEditFirstnameLastnameAndDniActivity.class);
            intent.putExtra("extra_customer", customerBase);
            intent.putExtra("shopper", shopper);
            fragmentActivity.startActivity(intent);
        }
    }

    public static boolean isProfileComplete(Shopper cachedShopper, CustomerBase customerBase) {
        boolean result = false;
        if (customerBase instanceof Retail) {
            final String birthday = cachedShopper.getBirthday();
            // Retail is complete once gender is not UNESPECIFIED and birthday is non-empty; for
            // example, a set gender with birthday "" gives false.
            result = !(cachedShopper.getGender() == Shopper.Gender.UNESPECIFIED ||
                    birthday == null || birthday.length() <= 0);
        } else {
            final String firstName = cachedShopper.getFirstName();
            final String lastName = cachedShopper.getLastName();
            final String dni = cachedShopper.getDni();
            // Every other customer, or null, needs a non-empty first name, last name and dni, so
            // one empty field gives false; cachedShopper must not be null.
            result = !(firstName == null || firstName.length() <= 0 ||
                    lastName == null || lastName.length() <= 0 ||
                    dni == null || dni.length() <= 0);
        }
        return result;
    }
}
