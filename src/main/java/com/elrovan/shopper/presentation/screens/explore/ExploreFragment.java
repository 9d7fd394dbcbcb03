/*
 * Shows a three-page tabbed pager fed by ExplorePagerAdapter, with a search floating button that
 * opens two more buttons. a(Bundle) installs ExploreScreenPresenter, a(Context) takes the
 * navigation listener from the host, and a(LayoutInflater, ...) inflates the layout and binds
 * every view and listener. The searchOpen flag is shared by the button handlers and
 * resetSearchBar, which the overlay touch, a second button press and n_ all use to close the
 * search bar. A start page passed through newInstanceAtPage is applied once and then cleared.
 * setConnected shows the search button only while connected.
 */
package com.elrovan.shopper.presentation.screens.explore;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.d.a.a.k;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.explore.retails.RecommendationsRetailsFragment;

public final class ExploreFragment extends BaseFragment implements ExploreView {

    public ViewPager pager;
    public ExplorePagerAdapter adapter;

    /**
     * Set only in a(Context), and only when the host context implements ExploreNavigationListener;
     * otherwise it stays null.
     */
    ExploreNavigationListener navListener;
    /**
     * True while the name and filter buttons and the touch overlay are showing.
     */
    boolean searchOpen = false;
    FloatingActionButton searchFab;
    Button searchNameButton;
    Button searchFilterButton;
    View touchView;

    /**
     * Holds the last visibility applied to the search button; starting at true means a first
     * setConnected(true) changes nothing.
     */
    private boolean fabVisible = true;

    @Override
    public String getScreenName() {
        return "Explore";
    }


    // FACTORY METHODS
    public static ExploreFragment newInstance() {
        return new ExploreFragment();
    }

    /**
     * The page is stored under "start_page" and read back when the view is created, where it is
     * then replaced by -1.
     */
    public static ExploreFragment newInstanceAtPage(int pageNumber) {
        Bundle args = new Bundle();
        args.putInt("start_page", pageNumber);
        ExploreFragment fragment = new ExploreFragment();
        fragment.e(args);
        return fragment;
    }
    // END FACTORY METHODS



    @Override
    public void a(Bundle savedInstanceState) {
        initPresenter(new ExploreScreenPresenter(this));
        super.a(savedInstanceState);
    }



    @Override
    public void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);
        // Acts only on a change: going from connected to disconnected sets fabVisible to false and
        // makes the button INVISIBLE, which keeps its layout space, while repeated calls with the
        // same value do nothing.
        if (fabVisible != connected) {
            fabVisible = connected;
            if (fabVisible) {
                searchFab.setVisibility(View.VISIBLE);
            } else {
                searchFab.setVisibility(View.INVISIBLE);
            }
        }
    }



    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_explore, container, false);

        adapter = new ExplorePagerAdapter(j(), h());
        pager = (ViewPager) rootView.findViewById(R.id.explore_viewpager);
        // With three pages, a limit of 2 keeps both other pages within reach of any current page,
        // so all three stay alive while swiping.
        pager.setOffscreenPageLimit(2);

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.explore_tablayout);

        searchFab = (FloatingActionButton) rootView.findViewById(R.id.explore_fbtn_search);
        searchNameButton = (Button) rootView.findViewById(R.id.explore_fbtn_search_name);
        searchFilterButton = (Button) rootView.findViewById(R.id.explore_fbtn_search_filter);

        // selecting the collectives tab hides the retails tab's showcase
        pager.a(new ViewPager.f_2() {


            @Override
            public void a(int i, float v) {

            }

            @Override
            public void b(int position) {
                // The retails page's showcase is dismissed only when page 1 is selected.
                if (position == 1) {
                    // The cast holds because the adapter's page 0 is always a
                    // RecommendationsRetailsFragment, found under the tag the adapter gave it.
                    RecommendationsRetailsFragment fragment = (RecommendationsRetailsFragment) j().a("android:switcher:" + pager.getId() + ":0");
                    // The fragment can be missing before the pager has created it, and its
                    // showcase can be null, so both are checked before a() is called.
                    k showcase = fragment == null ? null : fragment.showcaseView;
                    if (showcase != null)
                        showcase.a();
                }
            }

            @Override
            public void a(int position) {

            }
        });



        pager.setAdapter(adapter);

        tabLayout.setupWithViewPager(pager);

        Bundle args = f();
        if (args != null && args.containsKey("start_page")) { // open at the requested start page once
            int page = args.getInt("start_page");
            // The page >= 0 check makes the -1 written below a marker of use, so a later view
            // creation does not jump back to the start page.
            if (page >= 0) {
                pager.a(page, false);
                f().putInt("start_page", -1);
            }
        }


        // bind the touch overlay and the search floating action buttons
        touchView = rootView.findViewById(R.id.explore_detect_touch_view);
        // Returning true consumes the touch, so taps on the overlay close the search bar and do
        // not reach the pager below it.
        touchView.setOnTouchListener((view, motionEvent) -> {
            resetSearchBar();
            return true;
        });

        searchFab.setOnClickListener(view -> {

            if (!searchOpen) {
                searchOpen = true;

                searchNameButton.setVisibility(View.VISIBLE);
                searchFilterButton.setVisibility(View.VISIBLE);

                touchView.setVisibility(View.VISIBLE);

                // API 21 and later take the theme-aware getDrawable overload; older versions use
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= 21) {
                    searchFab.setImageDrawable(i().getDrawable(R.drawable.cancel_floating_button, g().getTheme()));
                } else {
                    searchFab.setImageDrawable(i().getDrawable(R.drawable.cancel_floating_button));
                }

            } else {
                resetSearchBar();
            }
        });

        searchNameButton.setOnClickListener(view -> {
            // The same button calls a different listener method on each page: page 0 maps to
            // onFirstTabScroll, page 1 to onSecondTabAction, and any other page to
            // onFirstTabAction.
            int position = pager.getCurrentItem();
            if (position == 0)
                navListener.onFirstTabScroll();
            else if (position == 1)
                navListener.onSecondTabAction();
            else
                navListener.onFirstTabAction();
        });

        searchFilterButton.setOnClickListener(view -> {
            // Same page-based routing for the filter button: page 0 maps to onSecondTabScroll,
            // page 1 to onThirdTabAction, and others to onThirdTabScroll.
            int position = pager.getCurrentItem();
            if (position == 0)
                navListener.onSecondTabScroll();
            else if (position == 1)
                navListener.onThirdTabAction();
            else
                navListener.onThirdTabScroll();
        });




        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if (context instanceof ExploreNavigationListener)
            navListener = (ExploreNavigationListener) context;
    }

    @Override
    public void n_() {
        super.n_();
        // Closes the search bar every time n_ runs, so it never stays open across that step.
        resetSearchBar();
    }

    @Override
    public void o_() {
        super.o_();
    }


    /**
     * Puts the search UI back in its closed state by hiding the overlay and both buttons and
     * restoring the search icon. It needs the views bound by a(LayoutInflater, ...) to have run
     * first.
     */
    final void resetSearchBar() {
        searchOpen = false;

        touchView.setVisibility(View.INVISIBLE);

        searchFilterButton.setVisibility(View.INVISIBLE);
        searchNameButton.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= 21) {
            searchFab.setImageDrawable(i().getDrawable(R.drawable.search_white, g().getTheme()));
        } else {
            searchFab.setImageDrawable(i().getDrawable(R.drawable.search_white));
        }
    }


    /**
     * Callbacks the host implements to react to the search buttons, chosen by the current page.
     */
    public interface ExploreNavigationListener {
        void onFirstTabAction();

        void onSecondTabAction();

        void onThirdTabAction();

        void onFirstTabScroll();

        void onSecondTabScroll();

        void onThirdTabScroll();
    }
}
