/*
 * Renders product suggestions in an autocomplete dropdown, each row showing HTML-formatted
 * suggestion text and an optional category line. The ArrayAdapter is built without items, so
 * getItem, getCount and getView all read the products list directly. Row views are recycled, with
 * a tag holding their two text views.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrovan.model.entities.Entity;
import com.elrovan.model.entities.Suggestion;
import com.elrovan.shopper.R;

import java.util.List;

public final class ProductAutocompleteAdapter extends ArrayAdapter {
    protected List<Entity> products;
    private int layoutRes;

    @Override
    public final Object getItem(int position) {
        return products.get(position);
    }

    public ProductAutocompleteAdapter(Context context, List<Entity> products) {
        // No list reaches the superclass, so ArrayAdapter's own storage stays empty and the
        // overrides in this class are the only path to the data.
        super(context, R.layout.list_item_autocomplete_product);
        this.products = products;
        this.layoutRes = R.layout.list_item_autocomplete_product;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ProductViewHolder holder = null;
        // A fresh row is inflated and its text views are looked up once; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            holder = new ProductViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutRes, null);
            holder.productText = (TextView) convertView.findViewById(R.id.autocomplete_tv_product);
            holder.categoryText = (TextView) convertView.findViewById(R.id.autocomplete_tv_category);
            convertView.setTag(holder);
        } else
            holder = (ProductViewHolder) convertView.getTag();

        Suggestion product = products.get(position);

        if (product != null) {
            holder.productText.setText(Html.fromHtml(product.getSuggestionText(getContext())));
            String category = product.getSuggestionSubtitle();
            // A null subtitle hides the category line. Visibility is set in both branches because
            // a recycled row may still be hidden from an earlier item.
            if (category == null)
                holder.categoryText.setVisibility(View.GONE);
            else {
                holder.categoryText.setVisibility(View.VISIBLE);
                holder.categoryText.setText(category);
            }
        }

        return convertView;
    }

    @Override
    public final int getCount() {
        return products.size();
    }

    final class ProductViewHolder {
        TextView productText;
        TextView categoryText;
    }
}
