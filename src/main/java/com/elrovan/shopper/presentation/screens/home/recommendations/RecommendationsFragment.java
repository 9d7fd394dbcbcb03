/*
 * Shows the home recommendations list, with the view built here and the list data, loading flag
 * and adapter kept in the RecommendationsPresenter created in onCreate. The adapter is built once
 * over the presenter's list and reattached to every new view, so a recreated view shows the same
 * items without a reload. A campaign change starts a new request that carries the shopper's
 * residence. isHomeShown lets the presenter ignore callbacks while another fragment fills the home
 * container.
 */
package com.elrovan.shopper.presentation.screens.home.recommendations;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.recommendations.home.RecommendationsRequest;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.CampaignManager;
import com.elrovan.shopper.presentation.screens.explore.recommendations.PaddedListBase;
import com.elrovan.shopper.presentation.screens.home.HomeView;
import com.elrovan.shopper.presentation.shared.adapters.CustomerListAdapter;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.listeners.ScrollFadeListener;

public final class RecommendationsFragment extends PaddedListBase implements RecommendationsView {

	private RecyclerView recyclerView;
	private View header;

	public static RecommendationsFragment newInstance() {
		return new RecommendationsFragment();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Installed before the base onCreate runs, so the presenter is already in place during it.
		initPresenter(new RecommendationsPresenter(this));
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onResume() {
		super.onResume();
		HomeView homeView = (HomeView) h();
		homeView.showProgress();
		homeView.hideProgress();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
								   Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.home_recommendations_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(g()));
		header = view.findViewById(R.id.home_recommendations_header);
		applyTopPadding(header, recyclerView);
		return view;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecommendationsPresenter presenter = (RecommendationsPresenter) getPresenter();
		AppCompatActivity activity = (AppCompatActivity) h();
		// Only the first view builds the adapter; a later view reuses the presenter's adapter, and
		// with it the list that is already loaded.
		if (presenter.adapter == null) {
			presenter.adapter = new CustomerListAdapter(presenter.recommendations, (android.support.v7.a.f_2) activity);
		}
		recyclerView.setAdapter(presenter.adapter);
		recyclerView.a(new ScrollFadeListener(header));
		// Below API 23 the progress is hidden once more through a Runnable posted to the view,
		// which runs after the messages already queued.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			view.post(new Runnable() {
				@Override
				public void run() {
					((HomeView) h()).hideProgress();
				}
			});
		}
	}

	@Override
	public final void saveState(Bundle outState) {
		super.saveState(outState);
	}

	@Override
	public final void setConnected(Context context, boolean connected) {
		super.setConnected(context, connected);
	}

	@Override
	public final String getScreenName() {
		return "Home Recommendations";
	}

	@Override
	public final boolean isHomeShown() {
		// Answers whether a RecommendationsFragment occupies the home container; the presenter
		// checks this before acting on errors and link-request results.
		return h().d()
				.a(R.id.home_fragment_container) instanceof
						RecommendationsFragment;
	}

	@Override
	public final void onCampaignChanged(CampaignManager campaignManager) {
		RecommendationsPresenter presenter = (RecommendationsPresenter) getPresenter();
		// A null manager changes nothing. Otherwise loading is flagged so that
		// onConnectivityChanged won't start a second request, and the request uses the stored
		// shopper's residence.
		if (campaignManager != null) {
			presenter.loading = true;
			new RecommendationsRequest(presenter.context,
					ShopperPreferences.getShopper(presenter.context).getResidence()).execute();
		}
	}
}
