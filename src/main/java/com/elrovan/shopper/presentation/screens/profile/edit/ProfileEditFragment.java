/*
 * Shows the list of editable profile entries for one shopper and routes taps on them. a(Bundle)
 * takes the shopper from saved state, then from the bundle returned by f(), and otherwise uses a
 * blank Shopper, wrapping it in a ProfileEditHolder. onCreateView fills the list from an adapter
 * cached on that holder. A tap on the image row opens a camera-or-gallery chooser whose answer
 * comes back through pickFromCamera or pickFromGallery. Any other row goes to the host's
 * ProfileEditListener together with the holder's shopper.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems;

public final class ProfileEditFragment extends BaseFragment implements ProfileEditActions {

    /**
     * Assigned only if the Context passed to onAttach implements ProfileEditListener. The pick and
     * item handlers below use it without null checks.
     */
    ProfileEditListener listener;

    @Override public String getScreenName() {
        return "Profile / Edit";
    }

    /**
     * The Parcelable is stored under the same profile_data key that a(Bundle) reads.
     */
    public static ProfileEditFragment newInstance(Shopper profile) {
        ProfileEditFragment result = new ProfileEditFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("profile_data", profile);
        result.e(arguments);
        return result;
    }

    @Override public void a(Bundle savedInstanceState) {
        Shopper profile;
        // Saved state is checked before the bundle from f(), so a profile_data entry there takes
        // precedence.
        if (savedInstanceState != null && savedInstanceState.containsKey("profile_data")) {
            profile = savedInstanceState.getParcelable("profile_data");
        } else if (f() != null && f().containsKey("profile_data")) {
            profile = f().getParcelable("profile_data");
        } else {
            // the error message is built but never logged
            Class<?> cls = getClass();
            new StringBuilder("Error: ").append(cls.getName()).append(": invalid profile!");
            // The fallback is an empty Shopper, so the holder never receives null.
            profile = new Shopper();
        }

        initPresenter(new ProfileEditHolder(this, profile));
        super.a(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_profile_edit, container, false);
        ListView listItems = (ListView) result.findViewById(R.id.profile_edit_item_list);

        ProfileEditHolder presenter = (ProfileEditHolder) getPresenter();
        //noinspection ConstantConditions
        int socialProvider = ShopperPreferences.getShopper(presenter.context).getSocialProvider();
        // A social provider of 0 is the only case that shows the upload item.
        boolean showUploadItem = socialProvider == 0;
        // The adapter is kept on the holder and built once, so a rebuilt view reuses it, along
        // with the upload flag chosen the first time.
        if (presenter.listener == null) {
            presenter.listener = new ProfileEditAdapter(presenter.context, showUploadItem);
        }
        listItems.setAdapter(presenter.listener);
        listItems.setOnItemClickListener(ItemClickListener.create(this));
        return result;
    }

    @Override public void n_() {
        super.n_();
        ((android.support.v7.a.f_2) h()).e().a(b(R.string.title_profile_edit));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ProfileEditListener) {
            listener = (ProfileEditListener) context;
        }
    }

    @Override public void pickFromGallery() {
        listener.openGallery();
    }

    @Override public void pickFromCamera() {
        listener.openCamera();
    }

    /**
     * The image row is detected by comparing the position with the enum's index field, so the
     * adapter's row order has to line up with ProfileItem.index values.
     */
    void onProfileItemClick(int position) {
        if (position == ProfileItems.ProfileItem.IMAGE.index) {
            ProfileEditHolder presenter = (ProfileEditHolder) getPresenter();
            Context context = presenter.context;
            android.support.v7.a.e_2.a_2 builder = new android.support.v7.a.e_2.a_2(context);

            builder.a(context.getResources().getString(R.string.pick_image_title));
            // Option order matches DialogClickListener: entry 0 is camera and entry 1 is gallery.
            builder.a(new CharSequence[] {
                            context.getResources().getString(R.string.pick_image_from_camera),
                            context.getResources().getString(R.string.pick_image_from_gallery) },
                    DialogClickListener.create(presenter));
            builder.b();
            // The image row stops here and never reaches onItemEdit.
            return;
        }
        // Passes the holder's shopper, which onActivityCreated may have replaced from saved state.
        listener.onItemEdit(position, ((ProfileEditHolder) getPresenter()).shopper);
    }

    /**
     * Contract the host Context implements to receive row edits and image-source requests.
     */
    public interface ProfileEditListener {
        void onItemEdit(int position, Shopper profile);
        void openCamera();
        void openGallery();
    }
}
