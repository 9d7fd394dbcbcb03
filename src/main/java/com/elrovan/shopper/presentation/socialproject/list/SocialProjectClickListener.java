/*
 * Sends a click on a social project card to the listener the holder returns, passing the social
 * project captured by create. The private constructor leaves create as the only way to build one.
 */
package com.elrovan.shopper.presentation.socialproject.list;

import android.view.View;

import com.elrovan.model.entities.customers.socialproject.SocialProject;

final class SocialProjectClickListener implements View.OnClickListener {
    private final SocialProjectViewHolder holder;
    private final SocialProject socialProject;

    private SocialProjectClickListener(SocialProjectViewHolder holder, SocialProject socialProject) {
        this.holder = holder;
        this.socialProject = socialProject;
    }

    public static View.OnClickListener create(SocialProjectViewHolder holder,
                                              SocialProject socialProject) {
        return new SocialProjectClickListener(holder, socialProject);
    }

    @Override
    public void onClick(View v) {
        // getSocialProjectListener is called on every click, so the listener the holder returns at
        // that moment gets the event.
        holder.getSocialProjectListener().onSocialProjectClick(socialProject);
    }
}
