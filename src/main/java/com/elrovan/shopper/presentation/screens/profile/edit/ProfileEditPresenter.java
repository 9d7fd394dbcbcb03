/*
 * Presenter behind each single-field edit screen. bindShopper checks which input view it is
 * attached to (name, gender, DNI, phone, birthday or location), fills its fields from the Shopper,
 * and uses itemPosition to pick the ProfileItem subtitle. Gender and birthdate have helper
 * binders, and the date picker writes its result back into the birthday input. save() pushes a
 * chosen gender through ProfileUpdateRequest, and a(Bitmap) starts a ProfileImageUploader. The
 * state field records the running operation: onError and onProfileChangesDone read it to choose
 * messages, and onProfileChangesDone returns it to IDLE.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.r;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shoppers.tasks.ShopperFilter;
import com.elrovan.shoppers.tasks.password.PasswordTask;
import com.elrovan.shopper.image.ProfileImageUploader;
import com.elrovan.profile.update.ProfileUpdateRequest;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.dialogs.DatePickerFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.birthday.BirthdayInputs;
import com.elrovan.shopper.presentation.screens.profile.edit.dni.DniInputs;
import com.elrovan.shopper.presentation.screens.profile.edit.gender.GenderInputs;
import com.elrovan.shopper.presentation.screens.profile.edit.e.LocationView;
import com.elrovan.shopper.presentation.screens.profile.edit.f.NameView;
import com.elrovan.shopper.presentation.screens.profile.edit.telf.TelfEditView;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class ProfileEditPresenter extends BasePresenter implements
                                                        DatePickerDialog.OnDateSetListener,
                                                        ShopperFilter,
                                                        CropImageView.b_2 {

    /**
     * Replaced by bindShopper, bindGender, bindBirthdate and state restore. showDatePicker and
     * save() dereference it, so a shopper must be bound first.
     */
    public Shopper shopper;
    public String imageUri;
    /**
     * Starts unspecified, and bindGender is the only method in this class that updates it. save()
     * sends nothing while it stays unspecified.
     */
    public Shopper.Gender gender = Shopper.Gender.UNESPECIFIED;
    /**
     * Holds one of the EditState constants.
     */
    public int state = EditState.IDLE;
    /**
     * Index into ProfileItems.ProfileItem.values(), supplied by the fragment and restored from
     * item_pos.
     */
    private int itemPosition;

    public ProfileEditPresenter(BaseView view, int itemPosition) {
        super(view);
        this.itemPosition = itemPosition;
    }

    /**
     * Hides the loading indicator and pauses the cached password, profile-update and image-upload
     * use cases, which are keyed by class.
     */
    @Override public final void onPause() {
        super.onPause();
        hideLoading();
        UseCaseCache.pauseUseCase(PasswordTask.class);
        UseCaseCache.pauseUseCase(ProfileUpdateRequest.class);
        UseCaseCache.pauseUseCase(ProfileImageUploader.class);
    }

    /**
     * Returns true when there is nothing to send, so the caller can close at once. Otherwise it
     * returns false and the result arrives later in onProfileChangesDone. state is set to SAVING
     * in both branches.
     */
    public final boolean save() {
        boolean finish = false;
        state = EditState.SAVING;
        if (gender != Shopper.Gender.UNESPECIFIED) {
            showLoading();
            // The enum's value field is what gets stored on the Shopper.
            shopper.setGender(gender.value);
            uploadProfile(shopper);
        } else {
            finish = true;
        }
        return finish;
    }

    /**
     * TextUtils.isEmpty treats null and length 0 alike, so a missing field counts as empty.
     */
    public static boolean isAnyEmpty(Editable pass,
                                     Editable newPass,
                                     Editable replyPass) {
        return TextUtils.isEmpty(pass) || TextUtils.isEmpty(newPass) || TextUtils
                .isEmpty(replyPass);
    }

    /**
     * Both arguments must be non-null, since toString is called on each. The comparison is by text
     * content.
     */
    public static boolean matches(Editable pass, Editable replyPass) {
        return pass.toString().equals(replyPass.toString());
    }

    /**
     * Null returns false. Otherwise the length must reach the password_min_chars resource: with a
     * minimum of 6, 'abc123' passes and 'abc12' fails.
     */
    public static boolean isPasswordLongEnough(Context context,
                                               Editable newPass) {
        return newPass != null
                && newPass.toString().length() >= context
                .getResources()
                .getInteger(R.integer.password_min_chars);
    }

    /**
     * Starts from the shopper's stored birthdate, then lets a non-empty date string override it. A
     * parse failure keeps the earlier value, which may be null.
     */
    public final void showDatePicker(r fm, String date) {
        Date parsedDate = null;
        try {
            parsedDate = shopper.getBirthdate();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (date != null && date.length() > 0) {
            // Uses the same 'dd / MM / yyyy' pattern that bindBirthdate writes, so text such as
            // '05 / 03 / 1990' parses back.
            SimpleDateFormat formatter =
                    new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault());

            try {
                parsedDate = formatter.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The picker reports the chosen date to onDateSet on this presenter.
        DatePickerFragment picker = new DatePickerFragment();
        picker.context = this.context;
        picker.dateSetListener = this;
        picker.date = parsedDate;
        picker.a(fm, "date_picker_tag");
    }

    public void bindShopper(Shopper shopper) {
        this.shopper = shopper;
        // Resolved before the type checks, so itemPosition must be a valid index even for the name
        // view, which does not use it.
        ProfileItems.ProfileItem item =
                Arrays.asList(ProfileItems.ProfileItem.values()).get(itemPosition);
        // Only the first matching view type is bound. A view matching none leaves every field
        // untouched but still stores the shopper.
        if (view instanceof NameView) {
            NameView nameView = (NameView) this.view;
            EditText[] editTexts = nameView.getEditTexts();
            // Name views need at least two inputs: first name in slot 0 and last name in slot 1.
            if (shopper != null) {
                this.shopper = shopper;
                editTexts[0].setText(this.shopper.getFirstName());
                editTexts[1].setText(this.shopper.getLastName());
            }
        } else if (view instanceof GenderInputs) {
            GenderInputs inputs = (GenderInputs) this.view;
            inputs.setSubtitle(item.getSubtitle(this.context));
            bindGender(inputs.getInputs(), shopper);
        } else if (view instanceof DniInputs) {
            DniInputs dniInputs = (DniInputs) this.view;
            dniInputs.setSubtitle(item.getSubtitle(this.context));
            EditText[] editTexts = dniInputs.getInputs();
            if (shopper != null) {
                this.shopper = shopper;
                editTexts[0].setText(this.shopper.getDni());
            }
        } else if (view instanceof TelfEditView) {
            TelfEditView telfEditView = (TelfEditView) this.view;
            telfEditView.setSubtitle(item.getSubtitle(this.context));
            EditText[] editTexts = telfEditView.getEditTexts();
            if (shopper != null) {
                this.shopper = shopper;
                editTexts[0].setText(this.shopper.getMobilePhone());
            }
        } else if (view instanceof BirthdayInputs) {
            BirthdayInputs inputs = (BirthdayInputs) this.view;
            inputs.setSubtitle(item.getSubtitle(this.context));
            bindBirthdate(inputs.getInputs(), shopper);
        } else if (view instanceof LocationView) {
            LocationView locationView = (LocationView) this.view;
            locationView.setSubtitle(item.getSubtitle(this.context));
            AutoCompleteView[] autoCompletes = locationView.getAutoCompleteViews();
            if (shopper != null) {
                this.shopper = shopper;
                // Only the level-5 name is shown, and only when a residence exists.
                Location location = this.shopper.getResidence();
                if (location != null) {
                    autoCompletes[0].setText(location.getLocationLevel5Name());
                }
            }
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so the increment turns March (2) into 3 before
        // formatting.
        monthOfYear++;
        // The result goes into BirthdayInputs slot 0, so this presenter must be bound to a
        // BirthdayInputs view when a date is set.
        String date = context.getString(R.string.birthdate_formatted, dayOfMonth,
                                        monthOfYear, year);
        ((BirthdayInputs) this.view).getInputs()[0].setText(date);
    }

    /**
     * Each key is optional and an absent key keeps the current value. The keys match those written
     * by onSaveState.
     */
    @Override public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("image_uri")) {
                this.imageUri = savedInstanceState.getString("image_uri");
            }
            if (savedInstanceState.containsKey("profile_data")) {
                this.shopper = savedInstanceState.getParcelable("profile_data");
            }
            if (savedInstanceState.containsKey("item_pos")) {
                this.itemPosition = savedInstanceState.getInt("item_pos");
            }
        }
    }

    @Override public void onSaveState(Bundle outState) {
        // imageUri may be null. putString stores the null, and onViewStateRestored reads it back
        // as null.
        outState.putString("image_uri", this.imageUri);
        outState.putInt("item_pos", this.itemPosition);
        // A null shopper is not written, so a later restore leaves the current shopper unchanged.
        if (this.shopper != null) {
            outState.putParcelable("profile_data", this.shopper);
        }
        super.onSaveState(outState);
    }

    /**
     * Accepts a shopper only when ShopperPreferences.saveShopper reports success, which also
     * stores it.
     */
    @Override public final boolean accepts(Shopper shopper) {
        return ShopperPreferences.saveShopper(this.context, shopper);
    }

    public static void rotateImage(CropImageView cropImage) {
        cropImage.a(90);
    }

    /**
     * During a password change, any error is shown as a wrong-current-password warning, and other
     * states defer to BasePresenter. state is left unchanged here.
     */
    @h @Override public void onError(AppError error) {
        hideLoading();
        if (state == EditState.CHANGING_PASSWORD) {
            showError(
                    context.getString(R.string.warning),
                    context.getString(R.string.error_wrong_current_password));
        } else {
            super.onError(error);
        }
    }

    /**
     * changed is unboxed, so it must not be null, and the view must be a ProfileEditView. A
     * successful password change shows a confirmation and then onProfileSaved. A failed image
     * upload shows a global error. Other states notify only on success.
     */
    @h public void onProfileChangesDone(Boolean changed) {
        hideLoading();
        switch (state) {
            case EditState.CHANGING_PASSWORD:
                if (changed) {
                    showError(
                            context.getString(R.string.profile_password_edit_done_title),
                            context.getString(R.string.profile_password_edit_done_msg));
                    ((ProfileEditView)view).onProfileSaved();
                }
                break;
            case EditState.UPLOADING_IMAGE:
                if (changed) {
                    ((ProfileEditView)view).onProfileSaved();
                    break;
                } else {
                    view.showGlobalError(context, context.getString(R.string.error_uploading_image));
                }
                break;
            default:
                if (changed) {
                    ((ProfileEditView)view).onProfileSaved();
                }
                break;
        }
        // The reset runs after every outcome, so the next operation starts from IDLE.
        state = EditState.IDLE;
    }

    /**
     * Implements the CropImageView.b_2 callback: it shows loading and starts a
     * ProfileImageUploader with the bitmap, without changing state.
     */
    @Override public final void a(Bitmap bitmap) {
        showLoading();
        new ProfileImageUploader(context, bitmap).execute();
    }

    public final void uploadProfile(Shopper shopper) {
        // Passes this presenter along with the shopper, and starts the request immediately.
        new ProfileUpdateRequest(context, shopper, this).execute();
    }

    /**
     * gender is read from the shopper before the input check, so save() sees the current gender
     * even without buttons. Exactly two buttons are expected, 0 for male and 1 for female, and any
     * other gender clears both.
     */
    public final void bindGender(ImageButton[] inputs, Shopper shopper) {
        if (shopper != null) {
            this.shopper = shopper;
            gender = this.shopper.getGender();
            if (inputs == null || inputs.length != 2) return;

            if (shopper.getGender() == Shopper.Gender.MALE) {
                inputs[0].setSelected(true);
                inputs[1].setSelected(false);
            } else if (shopper.getGender() == Shopper.Gender.FEMALE) {
                inputs[0].setSelected(false);
                inputs[1].setSelected(true);
            } else {
                inputs[0].setSelected(false);
                inputs[1].setSelected(false);
            }
        }
    }

    /**
     * Needs exactly one input. A missing or unparseable birthdate leaves the field's text as it
     * was.
     */
    public final void bindBirthdate(EditText[] inputs, Shopper shopper) {
        if (shopper != null) {
            this.shopper = shopper;
            if (inputs == null || inputs.length != 1) return;

            Date birthdate = null;
            try {
                birthdate = shopper.getBirthdate();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (birthdate != null) {
                SimpleDateFormat formatter =
                        new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault());
                String date = formatter.format(birthdate);
                inputs[0].setText(date);
            }
        }
    }

    /**
     * Values 1 to 9 are listed in VALUES. copyValues returns a clone, so callers cannot change the
     * private array.
     */
    public static final class EditState {
        public static final int IDLE = 1;
        public static final int SAVING = 2;
        public static final int CHANGING_GENDER = 3;
        public static final int CHANGING_BIRTHDATE = 4;
        public static final int CHANGING_DNI = 5;
        public static final int CHANGING_PHONE = 6;
        public static final int UPLOADING_IMAGE = 7;
        public static final int CHANGING_PASSWORD = 8;
        public static final int CHANGING_LOCATION = 9;
        private static final int[] VALUES = { IDLE, SAVING, CHANGING_GENDER, CHANGING_BIRTHDATE,
                CHANGING_DNI, CHANGING_PHONE, UPLOADING_IMAGE, CHANGING_PASSWORD,
                CHANGING_LOCATION };

        public static int[] copyValues() {
            return VALUES.clone();
        }

        protected EditState() {
        }
    }
}
