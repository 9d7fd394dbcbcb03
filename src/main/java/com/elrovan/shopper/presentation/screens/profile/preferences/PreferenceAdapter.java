/*
 * RecyclerView adapter that shows each preference as a row with its name and an icon whose
 * selected state follows the item's isSelected flag. It keeps the list reference it is given, so
 * the owner can grow that list and have the new items shown. Each bind attaches a fresh
 * PreferenceClickListener for the bound item, which flips the flag and reports the new state to
 * the listener field.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.shopper.R;

import java.util.List;

public final class PreferenceAdapter extends RecyclerView.Adapter<PreferenceAdapter.PreferenceViewHolder> {

    private final List<CustomerActivityPreference> items;

    /**
     * Package-visible so PreferenceClickListener can reach it; when null, a click neither reports
     * a change nor flips the item.
     */
    OnPreferenceSelectedListener listener;

    @Override
    public final PreferenceViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.list_item_multiselect, parent, false);
        return new PreferenceViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(final PreferenceViewHolder holder, final int position) {

        final CustomerActivityPreference item = items.get(position);

        // Both branches set the same name text; only the icon's selected state depends on the
        // item.
        if (item.isSelected()) {
            holder.iconView.setSelected(true);
            holder.nameText.setText(item.getName());
        } else {
            holder.iconView.setSelected(false);
            holder.nameText.setText(item.getName());
        }

        // A new listener per bind ties the click to the item now at this position, since view
        // holders are reused for other items as the list scrolls.
        holder.a.setOnClickListener(PreferenceClickListener.create(this, item));
    }

    public PreferenceAdapter(final List<CustomerActivityPreference> items, OnPreferenceSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Holds the name and icon views looked up once from the list_item_multiselect layout.
     */
    public static final class PreferenceViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameText;
        public final ImageView iconView;

        public PreferenceViewHolder(final View v) {
            super(v);
            nameText = (TextView) v.findViewById(R.id.list_item_multiselect_tv);
            iconView = (ImageView) v.findViewById(R.id.list_item_multiselect_iv);
        }
    }

    /**
     * isChecked carries the state the user is switching to, not the state before the click.
     */
    public interface OnPreferenceSelectedListener {
        void onPreferenceSelected(CustomerActivityPreference preference, boolean isChecked);
    }
}
