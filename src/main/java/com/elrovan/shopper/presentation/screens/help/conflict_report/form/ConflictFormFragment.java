/*
 * Builds the report form, shows only the customer picker that fits the conflict type, and sends
 * the complaint when the send button is pressed. a(Bundle) reads the type from the arguments and
 * creates a ConflictFormPresenter, which calls back through ConflictFormView to set visibility,
 * hints and location filters. Picker selections write the chosen customer id straight into the
 * presenter's package-private fields, and for a social project also its id and name. The send
 * handler checks those fields and the description, then starts SendComplaintTask. The presenter's
 * sendComplaintResponse shows the outcome and can end the flow through closeForm and the host
 * Listener.
 */
package com.elrovan.shopper.presentation.screens.help.conflict_report.form;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.presenters.tasks.shoppers.complaint.SendComplaintTask;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.help.conflict_report.ConflictType;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.collectives.CollectiveAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.locations.LocationAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.onls.OnlAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.retails.RetailAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.servicearea.ServiceAreaAutocompleteView;

public final class ConflictFormFragment extends BaseFragment implements ConflictFormView {

	private CollectiveAutocompleteView collectiveView;
	private EditText descriptionEdit;
	private LocationAutocompleteView locationView;
	private OnlAutocompleteView onlView;
	private Listener listener;
	private ViewGroup locationContainer;
	private Button sendButton;
	private ServiceAreaAutocompleteView serviceAreaView;
	private TextView subtitleView;
	private RetailAutocompleteView retailView;


	@Override public final String getScreenName() {
		return "Help / Conflict Report";
	}


	@SuppressWarnings("ConstantConditions")
	public static ConflictFormFragment newInstance(final ToolbarHost toolbarHost, final ConflictType conflictType) {
		final Bundle args = new Bundle();
		// The type travels as a Serializable argument, which a(Bundle) reads back when it builds
		// the presenter.
		args.putSerializable("conflict_type", conflictType);

		final ConflictFormFragment fragment = new ConflictFormFragment();
		fragment.e(args);
		fragment.setHelper(toolbarHost);
		return fragment;
	}


	@Override @SuppressWarnings("ConstantConditions")
	public final void a(final Bundle savedInstanceState) {
		// A missing Bundle or key gives INVALID. showConflictType then sets only the default hint
		// and leaves every picker as the layout defines it, and the send check needs only a
		// description.
		final Bundle args = f();
		final ConflictType conflictType =
				(args != null && args.containsKey("conflict_type"))
						? (ConflictType) args.getSerializable("conflict_type")
						: ConflictType.INVALID;
		initPresenter(new ConflictFormPresenter(this, conflictType));
		super.a(savedInstanceState);
	}


	@Override public final View a(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View parent = inflater.inflate(R.layout.fragment_help_conflict_report_form, container, false);

		locationContainer = (ViewGroup) parent.findViewById(R.id.v_select_location);
		locationView = (LocationAutocompleteView) parent.findViewById(R.id.select_location_et);
		// A picked location goes to the presenter, which forwards it to the retail, collective or
		// ONL picker depending on the type.
		locationView.setOnItemSelectedListener(item -> {
			final Location location = (Location) item;
			((ConflictFormPresenter) getPresenter()).onLocationSelected(location);
		});

		serviceAreaView = (ServiceAreaAutocompleteView) parent.findViewById(R.id.report_conflict_et_service_area);
		// A chosen service area shows the ONL picker and limits it to that area directly,
		// bypassing the presenter, so the presenter's location field is not updated.
		serviceAreaView.setOnItemSelectedListener(item -> {
			onlView.setVisibility(View.VISIBLE);
			showOnlServiceArea((Location) item);
		});

		retailView = (RetailAutocompleteView) parent.findViewById(R.id.report_conflict_et_retail);
		retailView.setOnItemSelectedListener(item -> {
			((ConflictFormPresenter) getPresenter()).setSelectedId(((Retail) item).getId());
		});

		onlView = (OnlAutocompleteView) parent.findViewById(R.id.report_conflict_et_onl);
		// A social project keeps its own id and name for the message prefix and uses its ONL id as
		// the customer id. A plain Onl sets the customer id and clears any chosen project.
		onlView.setOnItemSelectedListener(item -> {
			if (item instanceof SocialProject) {
				final SocialProject project = (SocialProject) item;
				final ConflictFormPresenter presenter = (ConflictFormPresenter) getPresenter();
				presenter.socialProjectId = project.getId();
				presenter.socialProjectName = project.getName();
				presenter.selectedId = project.getOnlId();
			} else {
				final ConflictFormPresenter presenter = (ConflictFormPresenter) getPresenter();
				presenter.socialProjectId = null;
				presenter.socialProjectName = null;
				presenter.setSelectedId(((Onl) item).getId());
			}
		});

		collectiveView = (CollectiveAutocompleteView) parent.findViewById(R.id.report_conflict_et_collective);
		collectiveView.setOnItemSelectedListener(item -> {
			((ConflictFormPresenter) getPresenter()).setSelectedId(((Collective) item).getId());
		});

		subtitleView = (TextView) parent.findViewById(R.id.report_conflict_tv_subtitle);

		descriptionEdit = (EditText) parent.findViewById(R.id.report_conflict_et_conflict);

		sendButton = (Button) parent.findViewById(R.id.report_conflict_btn_send);
		// Rebuilt on every click, so it checks whatever the presenter holds at that moment.
		sendButton.setOnClickListener(v -> {
			final ConflictFormPresenter presenter = (ConflictFormPresenter) getPresenter();
			// Reads the text through the view the presenter was built with, which is this
			// fragment; getDescription gives null for empty text.
			final String description = ((ConflictFormView) presenter.view).getDescription();

			// A customer must be selected unless the report is about the app itself
			final boolean hasCustomer;
			switch (presenter.conflictType) {
				case RETAIL:
				case ONL:
				case COLLECTIVE:
					// A null id means nothing was picked; ids of 0 or below also fail, so
					// selectedId 0 is rejected while 15 passes.
					hasCustomer = presenter.selectedId != null && presenter.selectedId.longValue() > 0L;
					break;
				default:
					hasCustomer = true;
					break;
			}

			// For APP and INVALID only a non-empty description is needed.
			if (hasCustomer && description != null && description.length() > 0) {
				presenter.showLoading();
				// With a social project chosen, the message gets a prefix: project 12 named Park
				// with the text Broken is sent as "[12 - Park] Broken".
				final String message = presenter.socialProjectId != null
						? "[" + presenter.socialProjectId + " - " + presenter.socialProjectName + "] " + description
						: description;
				// selectedId is passed as it is, so an APP report sends null unless an id was
				// picked or restored earlier.
				new SendComplaintTask(presenter.context, presenter.selectedId, message).execute();
			} else {
				// One toast covers both a missing customer and a missing description.
				Toast.makeText(presenter.context, R.string.error_empty_fields, Toast.LENGTH_SHORT).show();
			}
		});

		final View v = parent.findViewById(R.id.select_location_btn);
		// The location picker's own button is hidden on this screen for every type.
		v.setVisibility(View.GONE);

		final ToolbarHost toolbarHost = this.tracker;
		final Toolbar toolbar = toolbarHost.getToolbar();
		toolbarHost.configureActionBar(b(R.string.report_conflict_title), true);
		// Back navigation goes through closeForm to the host's onFormClosed, which finishes the
		// activity.
		toolbarHost.setNavigationClickListener(toolbar, v2 -> closeForm());

		return parent;
	}


	@Override public final void a(final Context context) {
		super.a(context);
		// listener stays null unless the host context implements Listener.
		if (context instanceof Listener) {
			listener = (Listener) context;
		}
	}


	@Override public final void n_() {
		super.n_();
	}


	@Override public final void showConflictType(final ConflictType type) {
		// The default hint is set first, so only the APP case needs to override it.
		descriptionEdit.setHint(i().getString(R.string.report_conflict_hint));

		// Each case sets all five pickers explicitly, so the result does not depend on earlier
		// calls; INVALID matches no case and changes no visibility.
		switch (type) {
			case RETAIL:
				locationContainer.setVisibility(View.VISIBLE);
				serviceAreaView.setVisibility(View.GONE);
				retailView.setVisibility(View.VISIBLE);
				onlView.setVisibility(View.GONE);
				collectiveView.setVisibility(View.GONE);
				subtitleView.setText(R.string.report_conflict_subtitle_retail);
				break;
			case ONL:
				locationContainer.setVisibility(View.GONE);
				serviceAreaView.setVisibility(View.VISIBLE);
				retailView.setVisibility(View.GONE);
				onlView.setVisibility(View.VISIBLE);
				collectiveView.setVisibility(View.GONE);
				subtitleView.setText(R.string.report_conflict_subtitle_onl);
				break;
			case COLLECTIVE:
				locationContainer.setVisibility(View.VISIBLE);
				serviceAreaView.setVisibility(View.GONE);
				retailView.setVisibility(View.GONE);
				onlView.setVisibility(View.GONE);
				collectiveView.setVisibility(View.VISIBLE);
				subtitleView.setText(R.string.report_conflict_subtitle_collective);
				break;
			case APP:
				locationContainer.setVisibility(View.GONE);
				serviceAreaView.setVisibility(View.GONE);
				retailView.setVisibility(View.GONE);
				onlView.setVisibility(View.GONE);
				collectiveView.setVisibility(View.GONE);
				subtitleView.setText(R.string.report_conflict_subtitle_app);
				descriptionEdit.setHint(i().getString(R.string.report_conflict_hint_app));
				break;
		}
	}


	@Override public final void closeForm() {
		listener.onFormClosed();
	}


	@Override public final void showRetailLocation(final Location location) {
		retailView.setSearchByCity(location);
	}


	@Override public final void showCollectiveLocation(final Location location) {
		collectiveView.setSearchByCity(location);
	}


	@Override public final void showOnlServiceArea(final Location serviceArea) {
		onlView.setServiceArea(serviceArea);
	}


	@Override public final String getDescription() {
		// Empty text is returned as null, so the send handler treats null and empty text the same
		// way.
		if (descriptionEdit.getText() != null && descriptionEdit.getText().toString().length() > 0) {
			return descriptionEdit.getText().toString();
		}

		return null;
	}


	public interface Listener {
		void onFormClosed();
	}
}
