/*
 * List adapter over the ProfileItem values, optionally without PASSWORD, that fills each row's
 * title and subtitle from the item's string resources. getCount and getItem read the filtered
 * items list, not the ArrayAdapter's own storage, so list positions match that list.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.profile.items.ProfileItems.ProfileItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProfileEditAdapter extends ArrayAdapter<ProfileItem> {

    private int layoutRes;
    private List<ProfileItem> items;

    /**
     * With showPassword false, PASSWORD is dropped by comparing index. For example, the eight
     * values with indexes 0 to 7 become seven rows, IMAGE through ADDRESS.
     */
    public ProfileEditAdapter(Context context, boolean showPassword) {
        super(context, R.layout.list_item_profile_edit);
        List<ProfileItem> defaultItems = Arrays.asList(ProfileItem.values());

        if (showPassword) items = defaultItems;
        else {
            items = new ArrayList<>();
            for (ProfileItem item : defaultItems) {
                if (item.index != ProfileItem.PASSWORD.index)
                    items.add(item);
            }
        }
        layoutRes = R.layout.list_item_profile_edit;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are reused. A row is inflated and its two TextViews cached in a ViewHolder tag only
        // when convertView is null; recycled rows read the holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(layoutRes, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.item_profile_edit_title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.item_profile_edit_subtitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ProfileItem item = items.get(position);
        if (item != null) {
            holder.titleView.setText(item.getTitle(getContext()));
            holder.subtitleView.setText(item.getSubtitle(getContext()));
        }
        return convertView;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final ProfileItem getItem(int position) {
        return items.get(position);
    }

    /**
     * Caches a row's title and subtitle TextViews so findViewById runs once per inflated row.
     */
    final class ViewHolder {
        TextView titleView;
        TextView subtitleView;
    }
}
