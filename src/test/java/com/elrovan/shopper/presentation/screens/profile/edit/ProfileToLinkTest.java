/*
 * Checks the two profile forms that collect the data a link needs: the name-and-DNI form and the
 * gender-and-birthdate form, each opened with the customer to link to. A valid confirm saves the
 * field on the server and locally, sends the link request, shows a toast and finishes the screen.
 * An empty or rejected field shows an error toast and leaves the server record, the links and the
 * screen as they were. DetailTestBase supplies the sign-in, the generic open, me() for the
 * server's shopper record and the link check.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.detail.DetailTestBase;
import com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate.ProfileEditGenderAndBirthdateActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.name_dni.ProfileEditFirstnameLastnameAndDniActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 35 and 36: the profile data a link needs, then the link request. */
public class ProfileToLinkTest extends DetailTestBase {

    /** Starts the form as ProfileUtils.openProfileEdit does after a sign-in (no DNI, gender or birthdate stored). */
    <A extends Activity> A open(Class<A> type, CustomerBase customer) {
        // Signing in first lets getShopper read the signed-in shopper that the form receives.
        signIn();
        // Extras go in as name-value pairs: the customer under extra_customer and the stored
        // shopper under shopper.
        return open(type, null, "extra_customer", customer, "shopper", ShopperPreferences.getShopper(context()));
    }

    boolean linked(long id) {
        return linked("links", id);
    }

    void confirm(Activity activity) {
        // menu_ok is the form's confirm action in the toolbar menu.
        shadowOf(activity).clickMenuItem(R.id.menu_ok);
    }

    @Test
    public void nameAndDniThenLinkToCollective() {
        ProfileEditFirstnameLastnameAndDniActivity activity = open(ProfileEditFirstnameLastnameAndDniActivity.class, new Collective(301, "Club Deportivo Retiro"));
        EditText dni = activity.findViewById(R.id.profile_edit_et_dni);
        // Empty because no DNI is stored for the signed-in shopper.
        assertEquals("", dni.getText().toString());
        dni.setText("00000000T");
        confirm(activity);
        TestBackend.await(activity::isFinishing);
        // The server record, the link and the local shopper are all checked, since confirm updates
        // each.
        assertEquals("00000000T", me().get("identificationNumber").getAsString());
        assertTrue(linked(301));
        assertEquals("00000000T", ShopperPreferences.getShopper(activity).getDni());
        assertEquals(activity.getString(R.string.link_request_sended_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongOrMissingNameAndDniSendNothing() {
        ProfileEditFirstnameLastnameAndDniActivity activity = open(ProfileEditFirstnameLastnameAndDniActivity.class, new Collective(301, "Club Deportivo Retiro"));
        // Confirming with the field empty shows the empty-field error first; a filled but rejected
        // value then shows the DNI error.
        confirm(activity);
        assertEquals(activity.getString(R.string.error_empty_fields), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.profile_edit_et_dni)).setText("12345678A");
        confirm(activity);
        assertEquals(activity.getString(R.string.error_dni_incorrect), ShadowToast.getTextOfLatestToast());
        // An already-true condition gives pending work one pass through await, so a request sent
        // despite the errors would show in the checks below.
        TestBackend.await(() -> true);
        // The server still holds the DNI it had before the form opened.
        assertEquals("12345678Z", me().get("identificationNumber").getAsString());
        assertFalse(linked(301));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void genderAndBirthdateThenLinkToRetail() {
        ProfileEditGenderAndBirthdateActivity activity = open(ProfileEditGenderAndBirthdateActivity.class, new Retail(101, "Panadería La Espiga"));
        activity.findViewById(R.id.profile_edit_btn_male).performClick();
        activity.findViewById(R.id.profile_edit_et_birthdate).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is stored as the third month, which is why
        // the server value below reads 03.
        picker.updateDate(1991, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText birthdate = activity.findViewById(R.id.profile_edit_et_birthdate);
        // The field is filled after the dialog closes; waiting for the year avoids confirming too
        // early.
        TestBackend.await(() -> birthdate.getText().toString().contains("1991"));
        confirm(activity);
        TestBackend.await(activity::isFinishing);
        assertEquals("1991-03-07", me().get("birthday").getAsString());
        // The gender is sent as the enum's numeric value under genderTypeId.
        assertEquals(Shopper.Gender.MALE.value, me().get("genderTypeId").getAsInt());
        assertTrue(linked(101));
    }

    @Test
    public void missingBirthdateSendsNothing() {
        ProfileEditGenderAndBirthdateActivity activity = open(ProfileEditGenderAndBirthdateActivity.class, new Retail(101, "Panadería La Espiga"));
        activity.findViewById(R.id.profile_edit_btn_female).performClick();
        confirm(activity);
        assertEquals(activity.getString(R.string.error_empty_fields), ShadowToast.getTextOfLatestToast());
        // Gives pending work one pass, so a request sent in error would show in the checks.
        TestBackend.await(() -> true);
        assertFalse(linked(101));
        // The server keeps the birthdate it already had.
        assertEquals("1990-05-12", me().get("birthday").getAsString());
    }
}
