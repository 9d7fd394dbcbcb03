/*
 * Tests the retail detail screen: its products, discounts and loyalty sub-screens, the map opened
 * from the address, linking and unlinking, the profile form shown when the profile lacks a
 * birthdate, and the error for an unknown retail. openRetail signs in and starts the screen with a
 * Retail parcel. Only the parcel's id drives what loads: 101 exists in the backend data and 999
 * does not.
 */
package com.elrovan.shopper.presentation.screens.detail;

import android.content.Intent;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate.ProfileEditGenderAndBirthdateActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 27, 28, 29, 33, 34: a retail's detail, its sub-screens and its link buttons. */
public class RetailDetailTest extends DetailTestBase {

    /** As RetailNavigator.openRetailDetail starts it from a card. */
    private RetailDetailActivity openRetail(long id, String loaded) {
        // Every test goes through here, so each starts signed in.
        signIn();
        // When loaded is null, open returns without waiting for any text.
        return open(RetailDetailActivity.class, loaded, "retail", new Retail(id, "Panadería La Espiga"));
    }

    @Test
    public void showsDetailProductFamiliesAndMap() {
        RetailDetailActivity activity = openRetail(101, "Pan de masa madre");
        // The discount label is already on the main detail, with no tap needed.
        assertTrue(shown(activity).contains("5% Estudiantes"));
        click(activity, R.id.retail_detail_btn_products);
        waitFor(activity, "Bollería");
        up(activity);
        // Waits for the main detail again after up, so the address button belongs to the screen
        // shown.
        waitFor(activity, "Pan de masa madre");
        click(activity, R.id.retail_detail_btn_address);
        // Robolectric records the started map intent instead of launching it.
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Latitude and longitude appear with six decimals; the query after "q=" is not checked,
        // and the actual URI is the failure message.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:40.415500,-3.707400?q="));
    }

    @Test
    public void showsWhoGetsDiscounts() {
        RetailDetailActivity activity = openRetail(101, "Pan de masa madre");
        click(activity, R.id.retail_detail_btn_discounts);
        waitFor(activity, "Mayores de 65");
        // A sub-screen of the discounts screen; up below returns to discounts, not to the main
        // detail.
        click(activity, R.id.retail_detail_discounts_btn_collectives);
        waitFor(activity, "Club Deportivo Retiro");
        up(activity);
        click(activity, R.id.retail_detail_discounts_btn_another_retails);
        waitFor(activity, "Deportes Olimpo");
        assertTrue(shown(activity).contains("Librería Cervantes"));
    }

    @Test
    public void showsLoyaltyProgramAndParticipatingRetails() {
        RetailDetailActivity activity = openRetail(101, "Pan de masa madre");
        click(activity, R.id.retail_detail_btn_loyalty);
        waitFor(activity, "Envío a domicilio");
        assertTrue(shown(activity).contains("Cliente preferente"));
        click(activity, R.id.retail_detail_loyalty_btn_discounts);
        waitFor(activity, "Librería Cervantes");
        // The loyalty discounts list one retail but not another, so it is not the general list.
        assertFalse(shown(activity).contains("Deportes Olimpo"));
    }

    @Test
    public void linksAndRemovesTheLink() {
        RetailDetailActivity activity = openRetail(101, "Pan de masa madre");
        // Called after the screen is open, but before the link tap, which reads the stored
        // profile.
        loadProfile();
        click(activity, R.id.retail_detail_btn_link);
        TestBackend.await(() -> activity.findViewById(R.id.retail_detail_btn_remove_link).isShown());
        assertTrue(linked("links", 101));
        // Checked after the button switched, to show that nothing is left loading once linking
        // ends.
        assertFalse(TestBackend.loading());
        click(activity, R.id.retail_detail_btn_remove_link);
        TestBackend.await(() -> activity.findViewById(R.id.retail_detail_btn_link).isShown());
        assertFalse(linked("links", 101));
        assertFalse(TestBackend.loading());
        // Back from the main detail finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Without gender and birthdate the link button opens the profile form instead of linking. */
    @Test
    public void incompleteProfileAsksForGenderAndBirthdate() {
        RetailDetailActivity activity = openRetail(101, "Pan de masa madre");
        loadProfile();
        Shopper shopper = ShopperPreferences.getShopper(activity);
        // Clearing only the birthdate, then saving it back, makes the stored profile incomplete.
        shopper.setBirthday(null);
        ShopperPreferences.saveShopper(activity, shopper);
        click(activity, R.id.retail_detail_btn_link);
        // peek leaves the intent in place for the getNextStartedActivity call that follows.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileEditGenderAndBirthdateActivity.class.getName(), form.getComponent().getClassName());
        // The form is handed the same retail under "extra_customer".
        assertEquals(101, ((Retail) form.getParcelableExtra("extra_customer")).getId());
        // The tap opened the form only; nothing was linked on the backend.
        assertFalse(linked("links", 101));
    }

    @Test
    public void unknownRetailShowsTheServerError() {
        // No text is awaited, since an unknown id loads no content.
        RetailDetailActivity activity = openRetail(999, null);
        // The server's error reaches the user as a dialog, whose text is polled until it is not
        // empty.
        TestBackend.await(() -> !TestBackend.dialogText().isEmpty());
        // The error opens no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
