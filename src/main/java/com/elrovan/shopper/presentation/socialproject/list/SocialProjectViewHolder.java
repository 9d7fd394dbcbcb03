package com.elrovan.shopper.presentation.socialproject.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.SocialProjectCardViewHolder;

/**
 * Holds the views needed to show a Social Project item, providing
 * methods to find the views as well as the logic needed to associate them with
 * corresponding information from a given item.
 */
public final class SocialProjectViewHolder extends SocialProjectCardViewHolder {
    private View itemView;
    private TextView nameView;
    private ImageView logoView;

    public SocialProjectViewHolder(View view, SocialProjectItemContract listener) {
        super(view, listener);
    }

    @Override
    public void initView(View rootView) {
        // The root is kept so bind can put the click listener on the whole row rather than on one
        // child view.
        itemView = rootView;
        logoView = (ImageView) rootView.findViewById(R.id.list_item_ps_detail_onl_iv_logo);
        nameView = (TextView) rootView.findViewById(R.id.list_item_ps_detail_onl_tv_name);
    }

    @Override
    public void bind(Context context, Onl item) {
        // The cast assumes every item bound to this holder is a SocialProject; any other Onl
        // subtype throws ClassCastException here.
        SocialProject socialProject = (SocialProject) item;

        if (nameView == null) {
            new StringBuilder("Error:").append(getClass().getName()).append(" you must call findViews() first");
        }
        nameView.setText(socialProject.getName());
        ImageLoadHelper.loadImageWithFade(context, logoView, socialProject.getUrlImageIcon());
        // A new listener is set on every bind, so a recycled row reports the project it now shows.
        itemView.setOnClickListener(SocialProjectClickListener.create(this, socialProject));
    }
}
