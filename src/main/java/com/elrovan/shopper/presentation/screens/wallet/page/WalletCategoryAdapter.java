/*
 * Shows a header row followed by one row per wallet category, with its product family name, amount
 * spent and donations. The list is held by reference, so its owner can change it and call
 * notifyDataSetChanged to refresh the rows. Position 0 is always the header, and each other
 * position is shifted back by one to index the list.
 */
package com.elrovan.shopper.presentation.screens.wallet.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.model.entities.wallet.WalletCategory;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.shared.views.header.HeaderViewHolder;

import java.util.List;

public final class WalletCategoryAdapter 
 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
  private List<WalletCategory> categories;

  public WalletCategoryAdapter(List<WalletCategory> objects) {
    this.categories = objects;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // View type 0 comes from getItemViewType, and only for position 0.
    RecyclerView.ViewHolder holder = null;
    Context context = parent.getContext();
    if(viewType == 0) {
      View rootView = LayoutInflater.from(context).inflate(R.layout.list_item_header_simple, parent, false);
      holder = new HeaderViewHolder(rootView);
    } else {
      View rootView = LayoutInflater.from(context).inflate(R.layout.list_item_wallet_category, parent, false);
      holder = new CategoryViewHolder(rootView);
    }
    return holder;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Branches on position rather than on view type; both follow the same position == 0 rule, so
    // the holder cast matches.
    if(position == 0) {
      HeaderViewHolder vh = (HeaderViewHolder)holder;
      vh.label.setText(R.string.wallet_category_title);
    } else {
      CategoryViewHolder vh = (CategoryViewHolder)holder;
      // Position 3 reads categories.get(2), the third category.
      WalletCategory cat = categories.get(position-1);
      Context context = vh.itemView.getContext();
      vh.nameText.setText(cat.getProductFamily().getName());
      vh.spentText.setText(context.getString(R.string.price_text, AppUtils.formatDecimal(cat.getTotalSpent())));
      vh.donationsText.setText(context.getString(R.string.price_text, AppUtils.formatDecimal(cat.getTotalDonations())));
    }
  }

  @Override public int getItemCount() {
    // An empty list still gives one item, so the header always shows.
    return categories.size() + 1; //Adds a header
  }

  @Override public int getItemViewType(int position) {
    return position == 0?0:1;
  }

  /**
   * Keeps the three text views of a category row so binding does not search the layout again.
   */
  private final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView spentText;
    public TextView donationsText;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      nameText = (TextView)itemView.findViewById(R.id.wallet_category_tv_name);
      spentText = (TextView)itemView.findViewById(R.id.wallet_category_tv_spent);
      donationsText = (TextView)itemView.findViewById(R.id.wallet_category_tv_donations);
    }
  }
}
