/*
 * On first creation it builds the list fragment and commits it into fragment_container under the
 * tag report_conflict_list. Picking a type in the list builds a form fragment for that type and
 * commits it into the same container under report_conflict_form. Both fragment references are
 * stored through d() in the saved Bundle under key_list and key_form, and are read back the same
 * way after recreation. Closing either screen finishes the activity.
 */
package com.elrovan.shopper.presentation.screens.help.conflict_report;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.help.conflict_report.form.ConflictFormFragment;

/**
 * Activity that hosts the conflict report list and form fragments and manages their navigation
 */
public class ConflictReportActivity extends BaseActivity
        implements ConflictFormFragment.Listener, ConflictListFragment.Listener {

	private ConflictFormFragment formFragment;
	private ConflictListFragment listFragment;


	@Override protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);

		// Only a fresh start creates the list fragment; on recreation the fields are refilled from
		// the saved keys, and a missing key leaves its field null.
		if (savedInstanceState == null) {
			listFragment = ConflictListFragment.newInstance(ToolbarHostFactory.createFromActivity(this));
			final FragmentTransaction ft = d().a();
			ft.b(R.id.fragment_container, listFragment, "report_conflict_list");
			ft.b();

		} else {
			if (savedInstanceState.containsKey("key_list")) {
				listFragment = (ConflictListFragment) d().a(savedInstanceState, "key_list");
			}

			if (savedInstanceState.containsKey("key_form")) {
				formFragment = (ConflictFormFragment) d().a(savedInstanceState, "key_form");
			}
		}
	}


	@Override protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);

		// The list reference is saved only when listFragment.k() is true, while the form reference
		// is saved whenever one exists.
		if (listFragment != null && listFragment.k()) {
			d().a(outState, "key_list", listFragment);
		}

		if (formFragment != null) {
			d().a(outState, "key_form", formFragment);
		}
	}


	@Override public final void onConflictTypeSelected(final ConflictType type) {
		// Each selection builds a fresh form fragment carrying the chosen type and overwrites any
		// earlier formFragment reference.
		formFragment = ConflictFormFragment.newInstance(ToolbarHostFactory.createFromActivity(this), type);

		final FragmentTransaction ft = d().a();
		ft.b(R.id.fragment_container, formFragment, "report_conflict_form");
		ft.b();
	}


	@Override public final void onClose() {
		finish();
	}


	@Override public final void onFormClosed() {
		finish();
	}

}
