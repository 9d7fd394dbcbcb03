/*
 * Tests the profile edit screen, opened from the profile's edit menu item over a home screen that
 * @Before prepares. Each test taps one row of the edit list, fills in the fields, and presses the
 * toolbar's OK. A refusal is read from the latest toast or dialog, and a save is shown by the list
 * coming back and by the backend's stored shopper. The photo tests go through the image-source
 * dialog, answer the camera or gallery request with a real JPEG file, then rotate and upload it. A
 * MediaStore provider is registered for the camera path, where the framework asks it to scan the
 * output file.
 */
package com.elrovan.shopper.presentation.screens.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditActivity;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * List positions used by the tests: 0 photo, 1 name, 2 gender, 3 phone, 4 DNI, 5 birthday, 6
 * locality, 7 password.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @Rule public TestBackend server = new TestBackend();
    /**
     * Set before every test and torn down after it. The edit screen is built from its menu item.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Null in any test that never opens the edit screen, which close allows for.
     */
    private ActivityController<ProfileEditActivity> controller;
    private ProfileEditActivity activity;

    @Before public void openProfile() {
        home = ProfileTest.openProfile();
    }

    @After public void close() {
        // The edit screen is destroyed before the home screen beneath it.
        if (controller != null) controller.pause().stop().destroy();
        if (home != null) home.pause().stop().destroy();
    }

    /** Opens the edit screen from the profile's edit item. */
    private void openEdit() {
        controller = Robolectric.buildActivity(ProfileEditActivity.class, ProfileTest.follow(home, R.id.menu_edit)).setup();
        activity = controller.get();
    }

    /** Opens the edit screen and taps one item of its list. */
    private void openItem(int position) {
        openEdit();
        ListView list = activity.findViewById(R.id.profile_edit_item_list);
        // The position is passed as the row id too.
        list.performItemClick(null, position, position);
        TestBackend.await(() -> activity.d().a("profile_edit_item_fragment") != null);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Confirms with the toolbar's OK and waits until the list shows again. */
    private void confirmSaved() {
        shadowOf(activity).clickMenuItem(R.id.menu_ok);
        // Waiting also for loading to finish means the save has completed before the backend is
        // read.
        TestBackend.await(() -> activity.findViewById(R.id.profile_edit_item_list) != null && !TestBackend.loading());
    }

    /**
     * Checks that OK is refused with a specific message toast, not a save.
     */
    private void confirmRefused(int message) {
        shadowOf(activity).clickMenuItem(R.id.menu_ok);
        TestBackend.await(() -> activity.getString(message).equals(ShadowToast.getTextOfLatestToast()));
        // Without the reset, a later check for the same message would match this stale toast
        // straight away.
        ShadowToast.reset();
    }

    private String backend(String key) {
        // Read with getAsString, so numeric fields compare as text, for example genderTypeId as
        // "1".
        return server.backend.shopper(TestBackend.EMAIL).get(key).getAsString();
    }

    @Test public void editName() {
        openItem(1);
        // A last name of only a space counts as empty and is refused.
        type(R.id.profile_edit_et_lastname, " ");
        confirmRefused(R.string.error_empty_fields);
        // The surrounding spaces are trimmed before saving, so the backend receives "Lucía".
        type(R.id.profile_edit_et_firstname, " Lucía ");
        type(R.id.profile_edit_et_lastname, "Pérez");
        confirmSaved();
        assertEquals("Lucía", backend("firstName"));
        assertEquals("Pérez", ShopperPreferences.getShopper(activity).getLastName());
    }

    @Test public void editGender() {
        openItem(2);
        // The stored shopper is female, so that button starts out selected.
        assertTrue(activity.findViewById(R.id.profile_edit_btn_female).isSelected());
        activity.findViewById(R.id.profile_edit_btn_male).performClick();
        confirmSaved();
        assertEquals("1", backend("genderTypeId"));
        assertEquals(Shopper.Gender.MALE, ShopperPreferences.getShopper(activity).getGender());
    }

    @Test public void editPhone() {
        openItem(3);
        // Whitespace alone counts as empty.
        type(R.id.profile_edit_et_telf, "  ");
        confirmRefused(R.string.error_empty_fields);
        type(R.id.profile_edit_et_telf, "699 123 456");
        confirmSaved();
        assertEquals("699 123 456", backend("mobilePhone"));
    }

    @Test public void editDni() {
        openItem(4);
        type(R.id.profile_edit_et_dni, "12345678A");
        // The value is refused as an incorrect DNI, an empty one as empty fields, and the accepted
        // value is saved trimmed of its spaces.
        confirmRefused(R.string.error_dni_incorrect);
        type(R.id.profile_edit_et_dni, "");
        confirmRefused(R.string.error_empty_fields);
        type(R.id.profile_edit_et_dni, " 00000000T ");
        confirmSaved();
        assertEquals("00000000T", backend("identificationNumber"));
    }

    @Test public void editBirthday() {
        openItem(5);
        // The field shows dates as day / month / year with spaced slashes.
        assertEquals("12 / 05 / 1990", ((EditText) activity.findViewById(R.id.profile_edit_et_birthdate)).getText().toString());
        activity.findViewById(R.id.profile_edit_et_birthdate).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 is January, shown as "07 / 01 / 1985" and sent
        // as "1985-01-07".
        picker.updateDate(1985, 0, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText field = activity.findViewById(R.id.profile_edit_et_birthdate);
        TestBackend.await(() -> field.getText().toString().equals("07 / 01 / 1985"));
        confirmSaved();
        assertEquals("1985-01-07", backend("birthday"));
    }

    @Test public void editLocality() {
        openItem(6);
        AutoCompleteView field = activity.findViewById(R.id.profile_edit_et_location);
        assertEquals("Madrid", field.getText().toString());
        field.setText("");
        // Empty locality has its own message, separate from the empty-fields one.
        confirmRefused(R.string.error_empty_location);
        field.setText("Ningunsitio");
        shadowOf(activity).clickMenuItem(R.id.menu_ok);
        // An unmatched place name is refused with a dialog instead of a toast, and the dialog has
        // to be dismissed before the next step.
        TestBackend.await(() -> TestBackend.dialogText().contains(activity.getString(R.string.error_not_valid_location)));
        ShadowDialog.getLatestDialog().dismiss();
        field.setText("Alca");
        // Appending the last letter, after setting the rest, fires the text change that starts the
        // suggestion lookup for "Alcal".
        field.append("l");
        TestBackend.await(() -> field.getAdapter().getCount() > 0);
        // Pressing Done with suggestions loaded saves the locality and returns to the list.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestBackend.await(() -> activity.findViewById(R.id.profile_edit_item_list) != null);
        assertEquals(28005, server.backend.shopper(TestBackend.EMAIL).getAsJsonObject("address").get("locationLevel5Id").getAsLong());
        assertEquals("Alcalá de Henares", ShopperPreferences.getShopper(activity).getResidence().getLocationLevel5Name());
    }

    /** Taps the photo item and picks camera (0) or gallery (1) in its dialog. */
    private void pickImageSource(int which) {
        openEdit();
        ((ListView) activity.findViewById(R.id.profile_edit_item_list)).performItemClick(null, 0, 0);
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The dialog's options live in a ListView somewhere in its window, and the first one found
        // is used.
        ListView items = find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        items.performItemClick(null, which, which);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) return (ListView) view;
        // The instanceof test sits in the loop condition, so a view that is not a group ends the
        // search and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static void writeJpeg(File file) throws Exception {
        // A plain 40 by 30 RGB image is enough for the screen to load, crop and upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    /** Crops, rotates and uploads the picked image; the list shows again once the backend stored it. */
    private void uploadShownImage() {
        TestBackend.await(() -> activity.findViewById(R.id.profile_edit_image) != null
                && ((ImageView) activity.findViewById(R.id.profile_edit_image)).getDrawable() != null);
        // Rotating before OK also exercises the rotation on the way to upload.
        activity.findViewById(R.id.profile_edit_image_btn_rotate).performClick();
        activity.findViewById(R.id.profile_edit_image_btn_ok).performClick();
        TestBackend.await(() -> activity.findViewById(R.id.profile_edit_item_list) != null);
        // Success shows as a profileImage entry on the backend's shopper.
        assertTrue(server.backend.shopper(TestBackend.EMAIL).has("profileImage"));
    }

    /** The system's media provider, which the framework asks to scan a file handed to the camera. */
    public static class MediaScanner extends ContentProvider {
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test public void changePhotoWithCamera() throws Exception {
        // Registering under MediaStore.AUTHORITY makes this provider answer the media scan for the
        // camera's output file.
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        pickImageSource(0);
        // Request code 3 is the camera permission request. A denial must only show the toast and
        // start no capture.
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.error_no_camera_permission), ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(3, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once permission is granted, the capture intent is started for a result.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A real JPEG must exist at the EXTRA_OUTPUT path, because the camera result carries no
        // data of its own.
        writeJpeg(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // A null data intent, as from the camera, makes the screen read the file at its own output
        // path.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        uploadShownImage();
    }

    @Test public void changePhotoFromGallery() throws Exception {
        pickImageSource(1);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = File.createTempFile("picked", ".jpg");
        writeJpeg(picked);
        // The gallery result carries the picked file's URI as its data.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        uploadShownImage();
    }

    @Test public void changePassword() {
        openItem(7);
        // With all three password fields empty, OK is refused.
        confirmRefused(R.string.error_empty_fields);
        type(R.id.profile_edit_et_old_password, "wrong");
        type(R.id.profile_edit_et_new_password, "Nueva1234");
        type(R.id.profile_edit_et_repeat_password, "Nueva12345");
        confirmRefused(R.string.error_passwords_are_not_equals);
        // "Corta1" is six characters and matching, so it gets past the equality check and is
        // refused only for its length.
        type(R.id.profile_edit_et_new_password, "Corta1");
        type(R.id.profile_edit_et_repeat_password, "Corta1");
        confirmRefused(R.string.error_passwords_min_chars);
        type(R.id.profile_edit_et_new_password, "Nueva1234");
        type(R.id.profile_edit_et_repeat_password, "Nueva1234");
        shadowOf(activity).clickMenuItem(R.id.menu_ok);
        // A wrong current password passes the local checks and is refused through a dialog,
        // leaving the stored password unchanged.
        TestBackend.await(() -> TestBackend.dialogText().contains(activity.getString(R.string.error_wrong_current_password)));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(TestBackend.PASSWORD, backend("pwd"));
        type(R.id.profile_edit_et_old_password, TestBackend.PASSWORD);
        confirmSaved();
        // Once the old password is correct, a confirmation dialog appears and the backend holds
        // the new password.
        assertTrue(TestBackend.dialogText().contains(activity.getString(R.string.profile_password_edit_done_msg)));
        assertEquals("Nueva1234", backend("pwd"));
    }
}
