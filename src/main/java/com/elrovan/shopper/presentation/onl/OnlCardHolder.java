/*
 * Binds an Onl, or its SocialProject subtype, to a recommendation card. initView looks up the
 * card's child views once, including two separate arrays for activities and service areas. bind
 * picks a type icon and a social-project line based on the subtype and count, then sets the name
 * and optional logo, and fills service areas and activities up to the card_show_num_categories
 * limit. A click on the card calls onOnlClick, while bindSelected enables the link button and
 * sends its clicks to OnlLinkListener.onLinkClicked. Both bind methods use fields from initView,
 * so initView must run first.
 */
package com.elrovan.shopper.presentation.onl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.OnlCardViewHolder;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

public final class OnlCardHolder extends OnlCardViewHolder implements ViewProvider {

    private View itemView;
    private TextView[] activityViews;
    private TextView[] serviceAreaViews;
    private TextView nameView;
    private TextView socialProjectsView;
    private ImageView logoView;
    private ImageView linkIconView;
    private ImageView typeIconView;
    private Button linkButton;

    public OnlCardHolder(View itemView, OnlLinkListener listener) {
        super(itemView, listener);
    }

    @Override
    public final void initView(View itemView) {

        this.itemView = itemView;

        this.typeIconView = (ImageView) itemView.findViewById(R.id.list_item_onl_recommendation_iv_icon_type);
        this.logoView = (ImageView) itemView.findViewById(R.id.list_item_onl_recommendation_iv_logo);
        this.nameView = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_tv_name);
        this.socialProjectsView = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_tv_socialprojects);
        this.linkButton = (Button) itemView.findViewById(R.id.list_item_recommendation_btn_link);

        int maxCategories = itemView.getContext().getResources().getInteger(R.integer.card_show_num_categories);

        // Both arrays get card_show_num_categories plus one slots; the lines below fill slots 0 to
        // 2 of each from the layout.
        this.activityViews = new TextView[maxCategories + 1];
        this.serviceAreaViews = new TextView[maxCategories + 1];

        this.linkIconView = (ImageView) itemView.findViewById(R.id.list_item_recommendation_btn_link_icon);

        this.activityViews[0] = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_activity_tv_1);
        this.activityViews[1] = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_activity_tv_2);
        this.activityViews[2] = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_activity_tv_3);

        this.serviceAreaViews[0] = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_service_area_tv_1);
        this.serviceAreaViews[1] = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_service_area_tv_2);
        this.serviceAreaViews[2] = (TextView) itemView.findViewById(R.id.list_item_onl_recommendation_service_area_tv_3);
    }

    @Override
    public final View getView() {
        // Returns the link icon, not the card, as the view this holder supplies through
        // ViewProvider.
        return linkIconView;
    }

    @Override
    public final void bind(Context context, final Onl onl) {

        // A SocialProject shows the triangle_ps icon and the name of the Onl it belongs to; any
        // other Onl shows triangle_onl and a line based on its social project count. Every branch
        // sets both the icon and the line's visibility, so nothing from an earlier bind remains.
        if (onl instanceof SocialProject) {
            SocialProject sp = (SocialProject) onl;
            typeIconView.setImageResource(R.drawable.triangle_ps);
            socialProjectsView.setVisibility(View.VISIBLE);
            socialProjectsView.setText(context.getString(R.string.social_project_belongs_to, sp.getOnlName()));
        } else {
            typeIconView.setImageResource(R.drawable.triangle_onl);
            // The count picks the text: for example, 3 uses the plural string with the number
            // filled in, 1 uses the singular string with no number, and 0 or less hides the line.
            int socialProjectsNum = onl.getSocialProjectNum();
            if (socialProjectsNum > 1) {
                socialProjectsView.setVisibility(View.VISIBLE);
                socialProjectsView.setText(context.getString(R.string.social_projects_num, socialProjectsNum));
            } else if (socialProjectsNum == 1) {
                socialProjectsView.setVisibility(View.VISIBLE);
                socialProjectsView.setText(context.getString(R.string.social_projects_1num));
            } else {
                // INVISIBLE rather than GONE, so the line keeps its space in the layout even when
                // it has no text.
                socialProjectsView.setVisibility(View.INVISIBLE);
            }
        }

        if (nameView == null) {
            // El mensaje de error se construye pero no se usa.
            StringBuilder sb = new StringBuilder();
            sb.append("Error:").append(this.getClass().getName());
            sb.append(" you must call findViews() first");
        }

        // Uses getListener() and captures the onl of this bind; each bind replaces the handler
        // with one for the new entity.
        itemView.setOnClickListener(view -> getListener().onOnlClick(onl));

        nameView.setText(onl.getName());

        // The logo is loaded with a fade only when the Onl has an icon; otherwise it is hidden so
        // an earlier image does not remain.
        if (onl.hasIcon()) {
            logoView.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadImageWithFade(context, logoView, onl.getUrlImageIcon());
        } else {
            logoView.setVisibility(View.GONE);
        }

        // Read once here and used as the limit for both lists, the same value that sized both
        // arrays in initView.
        int maxCategories = context.getResources().getInteger(R.integer.card_show_num_categories);

        bindServiceArea(serviceAreaViews, context, onl, maxCategories);

        bindActivities(activityViews, context, onl, maxCategories);
    }

    /**
     * Habilita o deshabilita el botón de link y le asigna su correspondiente listener.
     *
     * @param entity {@link Onl}
     */
    @Override
    public final void bindSelected(final Onl entity, boolean availableToLinkContext) {

        // The flag only toggles whether the button is enabled; the click handler is attached
        // either way, and a disabled button does not deliver clicks.
        linkButton.setEnabled(availableToLinkContext);
        // The cast depends on the listener from getListener() being the OnlLinkListener passed to
        // the constructor.
        linkButton.setOnClickListener(view -> ((OnlLinkListener) getListener()).onLinkClicked(entity));
    }

}
