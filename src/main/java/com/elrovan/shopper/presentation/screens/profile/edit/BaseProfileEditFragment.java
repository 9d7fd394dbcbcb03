/*
 * Base for fragments that edit one profile field. The host builds the bundle with newArguments.
 * a(Bundle) reads the shopper and field position from the bundle returned by f() and creates a
 * ProfileEditPresenter for that position, and n_() then hands the shopper to that presenter for
 * binding. The position also goes through saved state so c(Bundle) can title the toolbar from the
 * matching ProfileItem, or from a generic profile string when there is none. Toolbar home and OK
 * taps go to the host's ToolbarCallbacks, and the keyboard Done action goes to the view's
 * onFieldAction.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems;

import java.util.Arrays;

public abstract class BaseProfileEditFragment extends BaseFragment
                                             implements TextView.OnEditorActionListener {
    /**
     * Index into ProfileItems.ProfileItem.values(). The same number is passed to
     * ProfileEditPresenter, so both sides resolve the same item.
     */
    protected int itemPosition;

    /**
     * Set only when the attaching Context implements ToolbarCallbacks, and a(MenuItem) calls it
     * without a null check, so the host has to implement the interface.
     */
    public ToolbarCallbacks callbacks;
    public Shopper shopper;
    public ProfileItems.ProfileItem item;

    /**
     * These keys are the ones loadArguments and c(Bundle) look for. A position of -1 is treated as
     * absent, so a real index is needed, for example 0 for the first ProfileItem.
     */
    public static Bundle newArguments(Shopper profile, int position) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("profile_data", profile);
        arguments.putInt("profile_data_item_pos", position);
        return arguments;
    }

    @Override public void a(Bundle savedInstanceState) {
        // Arguments are loaded and the presenter is created before delegating to the superclass,
        // so a presenter is already set when super.a runs.
        loadArguments();
        super.a(savedInstanceState);
        a_(true);
    }

    public void loadArguments() {
        // A missing bundle or a position of -1 skips loading: shopper and item stay null and
        // itemPosition stays 0, yet the presenter below is still created with that 0.
        if (f() != null && f().getInt("profile_data_item_pos", -1) != -1) {
            shopper = f().getParcelable("profile_data");
            itemPosition = f().getInt("profile_data_item_pos");
            // values() order defines the mapping, so position 2 picks the third ProfileItem. An
            // index outside the enum throws IndexOutOfBoundsException.
            item = Arrays.asList(ProfileItems.ProfileItem.values()).get(itemPosition);
        }
        initPresenter(new ProfileEditPresenter(this, itemPosition));
    }

    /**
     * Binding runs after the superclass step and casts getPresenter() to ProfileEditPresenter, the
     * type created in loadArguments.
     */
    @Override public void n_() {
        super.n_();
        ((ProfileEditPresenter) getPresenter()).bindShopper(shopper);
    }

    @Override public final void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // A valid position in saved state, written by d(Bundle), overrides the one loaded from
        // arguments.
        if (savedInstanceState != null
                && savedInstanceState.getInt("profile_data_item_pos", -1) != -1) {
            itemPosition = savedInstanceState.getInt("profile_data_item_pos");
            item = Arrays.asList(ProfileItems.ProfileItem.values()).get(itemPosition);
        }
        // A view with id toolbar must be found through h(), or the setTitle calls fail.
        Toolbar toolbar = (Toolbar) h().findViewById(R.id.toolbar);
        if (item != null) {
            toolbar.setTitle(item.getTitle(g()));
        } else {
            toolbar.setTitle(b(R.string.profile_data));
        }
    }

    /**
     * Only the position is persisted here, under the same key that c(Bundle) reads back.
     */
    @Override public void d(Bundle outState) {
        outState.putInt("profile_data_item_pos", itemPosition);
        super.d(outState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ToolbarCallbacks) {
            callbacks = (ToolbarCallbacks) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Returns true for home and OK and false for any other id, so the item can be handled
     * elsewhere. Home hides the keyboard before calling onNavigateUp.
     */
    @Override public boolean a(MenuItem item) {
        boolean handled = true;
        if (item.getItemId() == android.R.id.home) {
            Validators.hideKeyboard(h(), q());
            callbacks.onNavigateUp();
        } else if (item.getItemId() == R.id.menu_ok) {
            callbacks.onConfirm();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Implemented by the host Context. This class calls onNavigateUp and onConfirm but not
     * onReset.
     */
    public interface ToolbarCallbacks {
        boolean onNavigateUp();
        void onConfirm();
        void onReset();
    }

    /**
     * Only IME_ACTION_DONE is consumed. getBaseView() must be a ProfileEditView, or the cast
     * throws ClassCastException.
     */
    @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ((ProfileEditView) getBaseView()).onFieldAction(v);
            handled = true;
        }
        return handled;
    }
}
