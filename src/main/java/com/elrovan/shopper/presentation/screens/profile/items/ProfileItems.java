/*
 * Defines the editable profile entries, each with a numeric index and with title and subtitle
 * string resources resolved through a Context.
 */
package com.elrovan.shopper.presentation.screens.profile.items;

import android.content.Context;

import com.elrovan.shopper.R;

public final class ProfileItems {

    /**
     * The index values equal the declaration order, 0 to 7. ProfileEditActivity.onItemEdit and
     * ProfileEditAdapter compare against index, so changing a value changes which fragment opens
     * or which row is filtered out.
     */
    public enum ProfileItem {
        IMAGE(0, R.string.profile_data_image, R.string.profile_data_image_sub),
        FIRSTNAME_AND_LASTNAME(1, R.string.profile_data_firstname_lastname,
                R.string.profile_data_firstname_lastname_sub),
        GENDER(2, R.string.gender, R.string.profile_data_gender_sub),
        TELF(3, R.string.telf, R.string.profile_data_telf_sub),
        DNI(4, R.string.dni, R.string.profile_data_dni_sub),
        BIRTHDAY(5, R.string.birthdate, R.string.profile_data_birthdate_sub),
        ADDRESS(6, R.string.locality, R.string.profile_data_address_sub),
        PASSWORD(7, R.string.password, R.string.profile_data_password_sub);

        private final int titleRes;
        private final int subtitleRes;
        public final int index;

        ProfileItem(int _index, int title, int subtitle) {
            index = _index;
            titleRes = title;
            subtitleRes = subtitle;
        }

        /**
         * Both getters resolve the resource when called, using the Context passed in.
         */
        public String getTitle(Context context) {
            return context.getString(titleRes);
        }

        public String getSubtitle(Context context) {
            return context.getString(subtitleRes);
        }
    }
}
