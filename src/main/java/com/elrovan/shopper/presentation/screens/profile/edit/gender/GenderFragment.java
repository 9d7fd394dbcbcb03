/*
 * Edits the shopper's gender with two image buttons. MaleClickListener and FemaleClickListener
 * keep one of them selected and store the choice on the shared presenter. Submitting calls the
 * presenter's save. The buttons are package-private so those listeners can toggle them, and
 * showError writes messages into the title view.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

public final class GenderFragment extends BaseProfileEditFragment implements GenderInputs {

  @Override public final String getScreenName() {
    return "Profile / Edit / Gender";
  }

  private TextView titleView;
  /**
   * Package-private so the male and female listeners can change their selected state.
   */
  ImageButton maleButton;
  ImageButton femaleButton;

  public GenderFragment() {}

  public static GenderFragment newInstance(int position, Shopper shopper) {
    GenderFragment genderFragment = new GenderFragment();
    genderFragment.setArguments(newArguments(shopper, position));
    return genderFragment;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_edit_gender, container, false);
    titleView = (TextView) view.findViewById(R.id.profile_edit_tv_title_gender);
    maleButton = (ImageButton) view.findViewById(R.id.profile_edit_btn_male);
    // Each listener receives the fragment so it can toggle both buttons, not just its own.
    maleButton.setOnClickListener(MaleClickListener.create(this));
    femaleButton = (ImageButton) view.findViewById(R.id.profile_edit_btn_female);
    femaleButton.setOnClickListener(FemaleClickListener.create(this));
    return view;
  }

  /**
   * Keyboard actions do nothing here, since the screen has no text field.
   */
  @Override public final void onFieldAction(View view) {}

  @Override
  public final void onViewClicked(View view) {
    boolean showError = false;

    // A true result from save is what shows the empty-fields toast. A false result shows nothing.
    if (((ProfileEditPresenter) getPresenter()).save()) {
      showError = true;
    }

    if (showError) {
      Toasts.showToast(getContext(), getString(R.string.error_empty_fields), Toast.LENGTH_LONG);
    }
  }

  @Override public final void onProfileSaved() {
    callbacks.onReset();
  }

  @Override public final void showError(String message) {
    titleView.setText(message);
  }

  @Override public final ImageButton[] getInputs() {
    return new ImageButton[] { maleButton, femaleButton };
  }
}
