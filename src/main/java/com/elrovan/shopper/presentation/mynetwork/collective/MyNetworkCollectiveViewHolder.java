/*
 * Fills one collective card in the my-network list. initView looks up the name, locality, logo and
 * activity views once, and bind writes a Collective's data into them each time the row is reused.
 * bind reads the fields that initView sets, so initView must run first. A tap on the row calls
 * onCollectiveClick on the inherited listener with the bound model.
 */
package com.elrovan.shopper.presentation.mynetwork.collective;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;

public final class MyNetworkCollectiveViewHolder
	extends CollectiveCardBase
{

	/**
	 * Number of children in the activity container, counted once in initView and passed to
	 * bindActivities.
	 */
	private int activityCount;
	private TextView nameView;
	private TextView localityView;
	private ImageView logoView;
	private TextView[] activityViews;
	private View itemView;

	public MyNetworkCollectiveViewHolder(View view, CollectiveItemContract listener) {
		super(view, listener);
	}

	@Override
	public final void bind(Context context, Collective model) {
		if (nameView == null) {
			StringBuilder msg = new StringBuilder("Error:");
			msg.append(getClass().getName());
			msg.append(" you must call findViews() first");
		}

		this.nameView.setText(model.getName());
		// Set again on every bind, so a reused row reports the model it now shows rather than an
		// earlier one.
		this.itemView.setOnClickListener(view -> listener.onCollectiveClick(model));

		String businessLocality = null;
		if (model.getLocation() != null) {
			businessLocality = model.getLocation().getLocationLevel5And3Names();
		}

		// GONE removes the locality line from the layout when there is no location or no level
		// names.
		if (businessLocality != null) {
			this.localityView.setVisibility(View.VISIBLE);
			this.localityView.setText(businessLocality);
		} else {
			this.localityView.setVisibility(View.GONE);
		}

		if (model.hasIcon()) {
			logoView.setVisibility(View.VISIBLE);
			String logoImageUrl = model.getUrlImageIcon();
			ImageLoadHelper.loadImageWithFade(context, logoView, logoImageUrl);

		} else {
			// INVISIBLE, unlike GONE, keeps the logo's space, so the rest of the row does not
			// shift.
			logoView.setVisibility(View.INVISIBLE);
		}

		bindActivities(activityViews, context, model, activityCount);
	}

	@Override
	public final void initView(View itemView) {
		this.itemView = itemView;
		ViewGroup containerActivity = (ViewGroup)itemView.findViewById(R.id.list_item_mynetwork_activity_container);
		this.activityCount = containerActivity.getChildCount();
		this.nameView = itemView.findViewById(R.id.list_item_mynetwork_tv_name);
		this.localityView = itemView.findViewById(R.id.list_item_mynetwork_tv_locality);
		this.logoView = itemView.findViewById(R.id.list_item_mynetwork_iv_logo);
		// Holds the two activity text views in layout order, and bindActivities receives them
		// together with activityCount.
		this.activityViews = new TextView[] {
			itemView.findViewById(R.id.list_item_mynetwork_activity_tv_1),
			itemView.findViewById(R.id.list_item_mynetwork_activity_tv_2)
		};
	}
}
