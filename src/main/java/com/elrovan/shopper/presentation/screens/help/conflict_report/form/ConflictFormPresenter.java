/*
 * Holds the form's state (conflict type, chosen location, selected customer id and optional social
 * project) and drives the view through ConflictFormView. onStart shows the type and, while no
 * location has been picked, seeds the pickers with the stored shopper's residence through
 * onLocationSelected. The type and the customer id go into saved state under conflict_type and
 * customer_id and come back in onActivityCreated; the location and social project fields are not
 * saved. sendComplaintResponse hides the loading state and then shows either a thank-you dialog
 * whose callback closes the form or a server error.
 */
package com.elrovan.shopper.presentation.screens.help.conflict_report.form;

import android.os.Bundle;

import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.help.conflict_report.ConflictType;

public final class ConflictFormPresenter extends BasePresenter {

	/**
	 * Read directly by the fragment's send handler, and it can be replaced from saved state in
	 * onActivityCreated.
	 */
	ConflictType conflictType;
	private Location location;

	/**
	 * Null until a customer is picked or restored; the send check also treats 0 or below as unset.
	 */
	Long selectedId;
	Long socialProjectId;
	String socialProjectName;


	public ConflictFormPresenter(final BaseView view, final ConflictType conflictType) {
		super(view);
		this.conflictType = conflictType;
	}


	@Override public final void onStart() {
		super.onStart();

		((ConflictFormView) view).showConflictType(conflictType);

		// location is set only in onLocationSelected, so the residence is seeded on the first
		// onStart and a later pick is kept. Because location is not saved, a recreated presenter
		// seeds the residence again.
		if (location == null) {
			onLocationSelected(ShopperPreferences.getShopper(context).getResidence());
		}
	}


	@Override public final void onSaveState(final Bundle output) {
		super.onSaveState(output);

		output.putSerializable("conflict_type", conflictType);

		if (selectedId != null) {
			output.putLong("customer_id", selectedId);
		}
	}


	@Override public final void onActivityCreated(final Bundle savedState) {
		super.onActivityCreated(savedState);

		if (savedState != null) {
			if (savedState.containsKey("conflict_type")) {
				conflictType = (ConflictType) savedState.getSerializable("conflict_type");
			}

			if (savedState.containsKey("customer_id")) {
				selectedId = savedState.getLong("customer_id");
			}
		}
	}


	public final void onLocationSelected(final Location location) {
		final ConflictFormView formView = (ConflictFormView) view;
		this.location = location;

		// APP and INVALID have no picker filtered by location, so for them only the field is
		// recorded.
		switch (conflictType) {
			case RETAIL:
				formView.showRetailLocation(location);
				break;
			case ONL:
				formView.showOnlServiceArea(location);
				break;
			case COLLECTIVE:
				formView.showCollectiveLocation(location);
				break;
		}
	}


	/**
	 * Takes a primitive long, so this path never stores null; the social project fields are left
	 * as they are.
	 */
	public final void setSelectedId(final long id) {
		this.selectedId = id;
	}


	@com.e.a.h public final void sendComplaintResponse(final Boolean success) {
		hideLoading();

		if (success) {
			showErrorDialog(context.getString(R.string.thanks), context.getString(R.string.complaint_sent),
			                d -> ((ConflictFormView) view).closeForm());
		} else {
			showError(context.getString(R.string.sorry), context.getString(R.string.error_server));
		}
	}

}
