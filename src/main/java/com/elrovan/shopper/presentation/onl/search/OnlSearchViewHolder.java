/*
 * Binds one Onl to a search-result card, handling a SocialProject as a special Onl that names its
 * parent ONL. initView captures the child views. bind sets the type icon, social-project line,
 * name, logo, main-activity line and service-area slots, and bindSelected chooses between a linked
 * badge and a link button. A card tap calls onOnlClick on the listener, and a link-button tap
 * calls requestLink. Both bind methods use fields assigned only in initView, so initView must run
 * first.
 */
package com.elrovan.shopper.presentation.onl.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.Activity;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.OnlCardViewHolder;

import java.util.List;

public final class OnlSearchViewHolder extends OnlCardViewHolder {

    /** Views **/
    private TextView nameView;
    private TextView activityView;
    /**
     * Service-area slots: indexes below the configured count take area names, and the last index
     * takes the "+N" overflow text.
     */
    private TextView[] serviceAreaViews;
    private ImageView typeIconView;
    private ImageView logoView;
    private ImageView linkedView;
    private ImageButton linkButton;
    private TextView socialProjectsView;
    private View rootView;

    public OnlSearchViewHolder(View itemView, OnlSearchCallback listener) {
        super(itemView, listener);
    }

    @Override
    public final void bind(final Context context, Onl onl) {
        // We check first if it is an onl or social project
        if (onl instanceof SocialProject) {
            // A SocialProject gets the social-project triangle and a line naming the ONL it
            // belongs to, instead of a project count.
            SocialProject socialProject = (SocialProject) onl;
            typeIconView.setImageResource(R.drawable.triangle_ps);

            socialProjectsView.setVisibility(View.VISIBLE);
            socialProjectsView.setText(context.getString(R.string.social_project_belongs_to, socialProject.getOnlName()));

        } else {
            typeIconView.setImageResource(R.drawable.triangle_onl);

            // A plain ONL shows its project count. Above 1 uses the numbered string (for 3,
            // social_projects_num with 3), exactly 1 uses a fixed singular string, and 0 or less
            // hides the line.
            int numSocialProjects = onl.getSocialProjectNum();

            if (numSocialProjects > 1) {
                socialProjectsView.setVisibility(View.VISIBLE);
                socialProjectsView.setText(context.getString(R.string.social_projects_num, numSocialProjects));
            } else if (numSocialProjects == 1) {
                socialProjectsView.setVisibility(View.VISIBLE);
                socialProjectsView.setText(context.getString(R.string.social_projects_1num));
            } else
                socialProjectsView.setVisibility(View.INVISIBLE);

        }
        if (nameView == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("Error:");
            builder.append(getClass().getName());
            builder.append(" you must call findViews() first");
        }

        final Onl finalOnl = onl;
        // Replaced on each bind so taps report the onl bound now; finalOnl is the final reference
        // the anonymous class captures.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getListener().onOnlClick(finalOnl);
            }
        });
        nameView.setText(onl.getName());

        // INVISIBLE rather than GONE keeps the logo's space, so the layout stays the same without
        // an icon.
        if (onl.hasIcon()) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, onl.getUrlImageIcon());
        } else
            logoView.setVisibility(View.INVISIBLE);

        String activityText = "";

        //Show the main activity
        List<Activity> activities = onl.getActivities();
        if (activities != null && activities.size() != 0) {
            //Show the main activity
            int numCategories = activities.size();

            Activity activity = activities.get(0);
            // Only the first activity is named; the rest are counted. Four activities give
            // moreActivities 3 and a plural string built from the first name and 3, while a single
            // activity shows just its name.
            int moreActivities = numCategories - 1; //All but first

            if (moreActivities == 0)
                activityText = activity.getName();
            else {
                activityText = context.getResources().
                        getQuantityString(R.plurals.search_more_activities, moreActivities, activity.getName(), moreActivities);
            }
        }

        // With no activities, activityText stays empty and the line is hidden.
        if (activityText.length() > 0) {
            activityView.setText(activityText);
            activityView.setVisibility(View.VISIBLE);
        } else
            activityView.setVisibility(View.INVISIBLE);

        // bindServiceAreas fills the slots; bindServiceArea then receives the same slot array and
        // the configured count.
        bindServiceAreas(context, onl);
        bindServiceArea(serviceAreaViews, context, onl, context.getResources().getInteger(R.integer.card_show_num_categories));
    }

    @Override
    public final void initView(View view) {
        rootView = view;
        typeIconView = (ImageView) view.findViewById(R.id.list_item_onl_search_iv_icon_type);
        logoView = (ImageView) view.findViewById(R.id.list_item_onl_search_iv_logo);
        linkedView = (ImageView) view.findViewById(R.id.list_item_onl_search_iv_linked);
        nameView = (TextView) view.findViewById(R.id.list_item_onl_search_tv_name);
        linkButton = (ImageButton) view.findViewById(R.id.list_item_onl_search_btn_link);
        activityView = (TextView) view.findViewById(R.id.list_item_onl_search_tv_activity);
        socialProjectsView = (TextView) view.findViewById(R.id.list_item_onl_tv_socialprojects);

        int numCategorias = view.getContext().getResources().getInteger(R.integer.card_show_num_categories);

        // Sized to the configured count plus one, so the last index is free for the overflow text.
        serviceAreaViews = new TextView[numCategorias + 1];
        serviceAreaViews[0] = (TextView) view.findViewById(R.id.list_item_onl_service_area_tv_1);
        serviceAreaViews[1] = (TextView) view.findViewById(R.id.list_item_onl_service_area_tv_2);
        serviceAreaViews[2] = (TextView) view.findViewById(R.id.list_item_onl_service_area_tv_3);
    }

    @Override
    public final void bindSelected(final Onl onl, boolean needsLinkRequest) {

        //If the onl is already linked
        if (onl.isImLinked()) {
            // Already linked: the badge shows, and the button is hidden but keeps its space.
            linkedView.setVisibility(View.VISIBLE);
            linkButton.setVisibility(View.INVISIBLE);
        } else {
            // Not linked: the button shows only when a link request is needed; otherwise it is
            // removed from layout.
            linkButton.setVisibility(needsLinkRequest ? View.VISIBLE : View.GONE);

            //Sets on click to make an ONL link request
            linkButton.setOnClickListener(new View.OnClickListener() {
                // The constructor takes an OnlSearchCallback, which is what this cast expects; the
                // click requests a link for the onl bound now.
                @Override
                public void onClick(View v) {
                    ((OnlSearchCallback) getListener()).requestLink(onl);
                }
            });
            linkedView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Bind the service areas of an ONL
     */
    private void bindServiceAreas(Context context, Onl onl) {

        List<Location> serviceAreas = onl.getServiceArea();
        // Missing or empty areas return at once without touching any slot, so the slots keep
        // whatever visibility and text they already had.
        if (serviceAreas == null || serviceAreas.size() == 0)
            return;

        int numAreas = serviceAreas.size();
        int numCategoriasMostradas = context.getResources().getInteger(R.integer.card_show_num_categories);
        int j = 0;
        // Each slot takes the Location's getLocationLevelsString; j counts the filled slots.
        for (int i = 0; i < numAreas && i < numCategoriasMostradas; i++) {
            Location categoria = serviceAreas.get(i);
            TextView serviceAreaTextView = serviceAreaViews[i];
            serviceAreaTextView.setVisibility(View.VISIBLE);
            serviceAreaTextView.setText(categoria.getLocationLevelsString());
            j++;
        }
        // With count 2 and four areas, slots 0 and 1 get names, mas is 2, and the last slot shows
        // the plus_num text for 2. With one area, j is 1 and slots 1 onward are hidden.
        int mas = numAreas - numCategoriasMostradas;
        //We add the remaining areas as number
        int lastTvIndex = serviceAreaViews.length;
        if (mas > 0) {
            TextView categoriaTextView = serviceAreaViews[lastTvIndex - 1];
            categoriaTextView.setText(context.getString(R.string.plus_num, mas));
            categoriaTextView.setVisibility(View.VISIBLE);
        } else {
            // Everything fit (mas 0 or less), so unused slots from j on are hidden, the overflow
            // slot included.
            for (int i = j; i < lastTvIndex; i++)
                serviceAreaViews[i].setVisibility(View.INVISIBLE);
        }

    }

}
