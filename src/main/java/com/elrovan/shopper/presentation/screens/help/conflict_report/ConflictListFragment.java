/*
 * Shows four buttons, one for each conflict kind, and passes the user's choice to a host that
 * implements Listener. newInstance passes a ToolbarHost to setHelper. The view-building a(...)
 * later reads this.tracker to set the toolbar title and to route the toolbar's navigation click to
 * Listener.onClose. Each button click logs its own analytics label and then calls
 * onConflictTypeSelected with RETAIL, COLLECTIVE, ONL or APP. listener is assigned only in
 * a(Context), and only when the context implements Listener, so the host has to implement it
 * before any button or toolbar click happens.
 */
package com.elrovan.shopper.presentation.screens.help.conflict_report;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class ConflictListFragment extends BaseFragment {

	private Button appButton, collectiveButton, onlButton, retailButton;

	/**
	 * Package-private and assigned only in a(Context) when the host context implements Listener;
	 * it stays null otherwise.
	 */
	Listener listener;


	@Override public final String getScreenName() {
		return "Help / Conflict Report";
	}


	/**
	 * The fragment is created without an arguments Bundle; the toolbar host reaches it only
	 * through setHelper.
	 */
	public static ConflictListFragment newInstance(final ToolbarHost toolbarHost) {
		final ConflictListFragment fragment = new ConflictListFragment();
		fragment.setHelper(toolbarHost);
		return fragment;
	}


	@Override public final void a(final Bundle savedInstanceState) {
		super.a(savedInstanceState);
	}


	@Override public final View a(
			final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_help_conflict_report_list, container, false);

		retailButton = (Button) view.findViewById(R.id.help_report_conflict_btn_retail);
		retailButton.setOnClickListener(v -> {
			// Each handler logs its label first and then hands the matching ConflictType to the
			// host; INVALID is never sent from this screen.
			Analytics.logScreen(g(), "conflict_report_retail");
			listener.onConflictTypeSelected(ConflictType.RETAIL);
		});

		collectiveButton = (Button) view.findViewById(R.id.help_report_conflict_btn_collective);
		collectiveButton.setOnClickListener(v -> {
			Analytics.logScreen(g(), "conflict_report_collective");
			listener.onConflictTypeSelected(ConflictType.COLLECTIVE);
		});

		onlButton = (Button) view.findViewById(R.id.help_report_conflict_btn_onl);
		onlButton.setOnClickListener(v -> {
			Analytics.logScreen(g(), "conflict_report_onl");
			listener.onConflictTypeSelected(ConflictType.ONL);
		});

		appButton = (Button) view.findViewById(R.id.help_report_conflict_btn_app);
		appButton.setOnClickListener(v -> {
			Analytics.logScreen(g(), "conflict_report_app");
			listener.onConflictTypeSelected(ConflictType.APP);
		});

		final ToolbarHost toolbarHost = this.tracker;
		final Toolbar toolbar = toolbarHost.getToolbar();
		toolbarHost.configureActionBar(b(R.string.report_conflict_title), true);
		// Toolbar back navigation leaves the whole flow through onClose, which the activity
		// answers with finish.
		toolbarHost.setNavigationClickListener(toolbar, v -> listener.onClose());

		return view;
	}


	@Override public final void a(final Context context) {
		super.a(context);
		if (context instanceof Listener) {
			listener = (Listener) context;
		}
	}


	public interface Listener {
		void onConflictTypeSelected(ConflictType type);

		void onClose();
	}
}
