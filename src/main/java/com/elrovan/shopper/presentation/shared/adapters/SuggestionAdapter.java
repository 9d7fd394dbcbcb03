/*
 * Shows suggestions in a dropdown list, one HTML-formatted line per row, using a layout whose root
 * view is itself a TextView. The list given to the constructor is handed to ArrayAdapter and also
 * kept as suggestions, which getItem, getCount and getView read. Recycled rows keep their holder
 * in the view tag.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrovan.model.entities.Suggestable;

import java.util.List;

public class SuggestionAdapter extends ArrayAdapter {
    protected List<Suggestable> suggestions;
    protected int layoutRes;

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    public SuggestionAdapter(Context context, int layoutRes, List<Suggestable> products) {
        super(context, layoutRes, products);
        this.suggestions = products;
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder = null;
        if (convertView == null) {
            holder = new TextViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutRes, null);
            // The cast assumes the inflated layout's root is a TextView; any other root throws
            // ClassCastException here.
            holder.text = (TextView) convertView;
            convertView.setTag(holder);
        } else
            holder = (TextViewHolder) convertView.getTag();

        Suggestable suggestion = suggestions.get(position);

        // A null entry leaves the row showing whatever text a recycled view last held.
        if (suggestion != null)
            holder.text.setText(Html.fromHtml(suggestion.getSuggestionText(getContext())));

        return convertView;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    final class TextViewHolder {
        TextView text;
    }
}
