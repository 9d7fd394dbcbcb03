/*
 * Click handler for one preference row: it computes the opposite of the item's current selection,
 * reports that to the adapter's listener, then stores it on the item.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences;

import android.view.View;

import com.elrovan.model.entities.CustomerActivityPreference;

final class PreferenceClickListener implements View.OnClickListener {

    private final PreferenceAdapter adapter;
    private final CustomerActivityPreference preference;

    /*
     * PRIVATE
     */

    private PreferenceClickListener(final PreferenceAdapter adapter, final CustomerActivityPreference preference) {
        this.adapter = adapter;
        this.preference = preference;
    }

    /*
     * FACTORY
     */

    public static View.OnClickListener create(final PreferenceAdapter adapter, final CustomerActivityPreference preference) {
        return new PreferenceClickListener(adapter, preference);
    }

    /*
     * INTERFACE
     */

    @Override
    public final void onClick(final View view) {
        // The item is flipped only after the listener is told, so the listener still sees the old
        // isSelected value; for example a selected row yields isChecked false and the presenter
        // runs its deselect command.
        if (adapter.listener != null) {
            final boolean isChecked = !preference.isSelected();
            adapter.listener.onPreferenceSelected(preference, isChecked);
            // update the model
            preference.setSelected(isChecked);
        }
        // update the view
        adapter.d();
    }
}
