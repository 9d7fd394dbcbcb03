/*
 * Activity that edits a Shopper's profile. It first shows ProfileEditFragment with the list of
 * items, and onItemEdit replaces it with the fragment for one ProfileItem. The image item is
 * handled through gallery or camera intents, and their results create an ImageFragment.
 * currentFragment tracks the fragment in front, shopper holds the profile from the "shopper"
 * extra, and imageUri holds the camera output file; all three are written to saved state and
 * restored in onCreate. Request codes 1 for the camera, 2 for the gallery and 3 for the camera
 * permission tie each launch to its callback.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.r;
import android.support.v4.app.w;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.elrovan.common.utils.ImageCodec;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.birthday.BirthdayFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.dni.DniFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.gender.GenderFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.image.ImageFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.e.LocationFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.f.NameFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.g.PasswordFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.telf.TelfEditFragment;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems.ProfileItem;

import java.io.IOException;

public class ProfileEditActivity extends BaseActivity implements
        ProfileEditFragment.ProfileEditListener, BaseProfileEditFragment.ToolbarCallbacks {

    /**
     * The fragment in front; onConfirm casts it to ProfileEditView, so whatever is in front when
     * confirm is pressed has to implement that interface.
     */
    private BaseFragment currentFragment;
    private Shopper shopper;
    /**
     * File URI that launchCamera gives the camera as EXTRA_OUTPUT; it is kept so onActivityResult
     * can pass it on when the result carries no data URI.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState != null) {
            currentFragment = (BaseFragment) d().a(
                    savedInstanceState, "key_current_fragment");
            shopper = savedInstanceState.getParcelable("key_profile");
            if (savedInstanceState.containsKey("key_image_uri"))
                imageUri = Uri.parse(savedInstanceState.getString("key_image_uri"));
        } else {
            Intent intent = getIntent();
            // When the extras are absent or lack "shopper", an empty Shopper is used so the screen
            // still opens.
            if (intent == null || intent.getExtras() == null
                    || !intent.getExtras().containsKey("shopper")) {
                new StringBuilder("Error ")
                        .append(getClass().getName())
                        .append(": not complete profile in extras!");
                shopper = new Shopper();
            } else shopper = intent.getExtras().getParcelable("shopper");

            showProfileFragment(shopper);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_profile_edit));
        a(toolbar);

        android.support.v7.a.a_2 actionBar = e();
        actionBar.c(true);
        actionBar.a(true);
        actionBar.b(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("key_profile", shopper);
        // imageUri is saved as a string because the activity can be recreated while the camera app
        // runs, and onActivityResult needs the URI afterwards.
        if (imageUri != null) {
            outState.putString("key_image_uri", imageUri.toString());
        }
        // onCreate reads "key_current_fragment" back, but it is written only when currentFragment
        // is non-null and its k() check passes.
        if (currentFragment != null && currentFragment.k()) {
            d().a(outState, "key_current_fragment", currentFragment);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The home button finishes the activity only when manager.d() returns 0; otherwise false
        // is returned and the event is left to other handling.
        if (item.getItemId() == android.R.id.home) {
            r manager = d();
            if (manager.d() == 0) {
                finish();
                handled = true;
            }
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the camera (1) or the gallery (2) are handled. A gallery
        // pick carries its URI in data. A camera capture written to EXTRA_OUTPUT may return null
        // data, or data without a URI, and then imageUri is attached as the "image_uri" extra.
        // Example: the camera returns null data while imageUri is set, so a new Intent holding
        // "image_uri" goes to ImageFragment; if imageUri is also null, nothing happens.
        if (resultCode == RESULT_OK &&
                (requestCode == 1 || requestCode == 2)) {
            if (data == null) {
                if (imageUri == null) return;
                data = new Intent();
                data.putExtra("image_uri", imageUri.toString());
            } else if (data.getData() == null && imageUri != null) {
                data.putExtra("image_uri", imageUri.toString());
            }
            currentFragment = ImageFragment.newInstance(ProfileItem.IMAGE.index, data);
            showItemFragment();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 3 comes from openCamera; a granted permission launches the camera, and any
        // other outcome shows a toast.
        if (requestCode == 3) {
            // the results are empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                Toast.makeText(this, R.string.error_no_camera_permission, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final boolean onNavigateUp() {
        e().a(getString(R.string.title_profile_edit));
        d().b();
        return true;
    }

    @Override
    public final void onConfirm() {
        ((ProfileEditView) currentFragment).onViewClicked((View) null);
    }

    @Override
    public final void onReset() {
        // The null shopper only matters when a new ProfileEditFragment is created; otherwise
        // showProfileFragment calls manager.b() or does nothing.
        showProfileFragment(null);
    }

    @Override
    public final void onItemEdit(int itemIndex, Shopper shopper) {
        // Indexes are compared with ProfileItem.index values, and any index not listed falls back
        // to NameFragment. PASSWORD is the only item fragment built without the shopper. For
        // IMAGE, currentFragment keeps its previous value before showItemFragment runs.
        final int IMAGE = ProfileItem.IMAGE.index, NAME = ProfileItem.FIRSTNAME_AND_LASTNAME.index,
                GENDER = ProfileItem.GENDER.index, TELF = ProfileItem.TELF.index,
                ADDRESS = ProfileItem.ADDRESS.index, DNI = ProfileItem.DNI.index,
                PASSWORD = ProfileItem.PASSWORD.index, BIRTH = ProfileItem.BIRTHDAY.index;

        if (itemIndex == IMAGE) {
            // no fragment is created for the image item
        } else if (itemIndex == NAME) {
            currentFragment = NameFragment.newInstance(itemIndex, shopper);
        } else if (itemIndex == GENDER) {
            currentFragment = GenderFragment.newInstance(itemIndex, shopper);
        } else if (itemIndex == TELF) {
            currentFragment = TelfEditFragment.newInstance(itemIndex, shopper);
        } else if (itemIndex == ADDRESS) {
            currentFragment = LocationFragment.newInstance(itemIndex, shopper);
        } else if (itemIndex == DNI) {
            currentFragment = DniFragment.newInstance(itemIndex, shopper);
        } else if (itemIndex == PASSWORD) {
            currentFragment = PasswordFragment.newInstance(itemIndex);
        } else if (itemIndex == BIRTH) {
            currentFragment = BirthdayFragment.newInstance(itemIndex, shopper);
        } else {
            currentFragment = NameFragment.newInstance(itemIndex, shopper);
        }
        showItemFragment();
    }

    @Override
    public final void openGallery() {
        // The chooser result arrives in onActivityResult with request code 2.
        Intent pickImage = new Intent();
        pickImage.setType("image/*");
        pickImage.setAction(Intent.ACTION_GET_CONTENT);
        pickImage = Intent.createChooser(pickImage, getResources()
                .getString(R.string.pick_image_from_gallery));
        startActivityForResult(pickImage, 2);
    }

    @Override
    public final void openCamera() {
        // From Android M on, the camera permission is requested at runtime with code 3, and the
        // camera starts from onRequestPermissionsResult; on older versions it starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.CAMERA},
                    3);
        } else {
            launchCamera();
        }
    }

    /* Auxiliar methods */

    private void showProfileFragment(Shopper shopper) {
        r manager = d();
        // When manager.d() is above 0, manager.b() is called. Otherwise a new ProfileEditFragment
        // is added only if currentFragment is null, so a call with a fragment already set and a
        // count of 0 does nothing.
        if (manager.d() > 0) manager.b();
        else if (currentFragment == null) {
            currentFragment = ProfileEditFragment.newInstance(shopper);
            w transaction = manager.a();
            transaction.b(R.id.fragment_container, currentFragment, "profile_edit_fragment");
            transaction.b();
        }
    }

    private void showItemFragment() {
        // Passes currentFragment to the transaction with the tag "profile_edit_item_fragment";
        // callers set currentFragment first, as onItemEdit and onActivityResult do.
        w transaction = d().a();
        transaction.b(R.id.fragment_container, currentFragment, "profile_edit_item_fragment");
        transaction.a();
        transaction.b();
    }

    private void launchCamera() {
        // imageUri is assigned before the capture starts, so onActivityResult and
        // onSaveInstanceState can use it while the camera app runs.
        Intent captureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // On IOException the capture is not started.
            imageUri = Uri.fromFile(ImageCodec.createImageFile(this));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        captureImage.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(captureImage, 1);
    }
}
