/*
 * Lets the shopper crop a new profile image. The image URI arrives in the arguments, is handed to
 * the shared presenter and is loaded into a fixed-aspect crop view. The rotate button rotates the
 * crop view through the presenter. The ok button asks for the cropped image asynchronously, with
 * the presenter registered to receive it.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class ImageFragment extends BaseProfileEditFragment implements ImageEditable {

  @Override public final String getScreenName() {
    return "Profile / Edit / Image";
  }

  private ImageView previewView;
  CropImageView cropView;
  private Button rotateButton;
  private Button okButton;

  public ImageFragment() {}

  /**
   * The intent's data URI takes priority over an "image_uri" extra. When neither is present, the
   * arguments carry no URI and the presenter's stored one is used later.
   */
  public static ImageFragment newInstance(int position, Intent data) {
    ImageFragment imageFragment = new ImageFragment();
    // No shopper is passed, only the position.
    Bundle bundle = newArguments(null, position);
    if (data.getData() != null) {
      bundle.putString("image_uri", data.getData().toString());
    } else if (data.getExtras() != null){
      Bundle bundleData = data.getExtras();
      if (bundleData.getString("image_uri") != null) { bundle.putString("image_uri", bundleData.getString("image_uri")); }
    }
    imageFragment.setArguments(bundle);
    return imageFragment;
  }

  @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Marks this screen as the image profile item each time the view is created.
    item = ProfileItems.ProfileItem.IMAGE;
    View view = inflater.inflate(R.layout.fragment_profile_edit_image, container, false);
    previewView = (ImageView) view.findViewById(R.id.profile_edit_image_test_showing);

    cropView = (CropImageView) view.findViewById(R.id.profile_edit_image);
    cropView.setFixedAspectRatio(true);
    cropView.a();
    cropView.setCropShape(CropImageView.CropShape.a);
    ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();
    // A URI from the arguments replaces the presenter's one and puts the presenter in the
    // uploading state. Without one, a URI the presenter already holds is reused, so a recreated
    // view reloads the same image.
    if (getArguments().getString("image_uri") != null) {
      String imageUri = getArguments().getString("image_uri");
      presenter.state = ProfileEditPresenter.EditState.UPLOADING_IMAGE;
      presenter.imageUri = imageUri;
    }
    if (presenter.imageUri != null) {
      cropView.setImageUriAsync(Uri.parse(presenter.imageUri));
    }

    rotateButton = (Button) view.findViewById(R.id.profile_edit_image_btn_rotate);
    rotateButton.setOnClickListener(RotateClickListener.create(this, presenter));
    okButton = (Button) view.findViewById(R.id.profile_edit_image_btn_ok);
    okButton.setOnClickListener(OkClickListener.create(this));

    return view;
  }

  @Override public final void onFieldAction(View view) {}

  @Override
  public final void onViewClicked(View view) {
    previewView.setVisibility(View.VISIBLE);
    ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();
    // The presenter must be registered before the crop is requested so that it receives the async
    // result.
    cropView.setOnGetCroppedImageCompleteListener(presenter);
    cropView.getCroppedImageAsync();
  }

  @Override public final void onProfileSaved() {
    callbacks.onReset();
  }

  @Override public final void showError(String message) {}
}
