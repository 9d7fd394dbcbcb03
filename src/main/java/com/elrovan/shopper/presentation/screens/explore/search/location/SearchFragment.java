/*
 * Base fragment for a search form that searches either by filters or by name within a location.
 * The search type comes from the "searchtype" argument written by createArguments, with BY_FILTERS
 * as the default, and is passed to the subclass's createPresenter. Navigation goes through the
 * host activity as a SearchRouter: showing results, opening the location picker and closing.
 * Location and query state live in the SearchPresenter; this fragment updates them before calling
 * submit, and the presenter answers with showResult, which forwards the result to the router.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

public abstract class SearchFragment extends BaseFragment implements SearchView {

    private SearchRouter router;

    @Override
    public final void a(Bundle savedInstanceState) {
        // Missing arguments or a missing key leave the form in filter mode.
        SearchType searchType = SearchType.BY_FILTERS;
        if ( f() != null && f().containsKey("searchtype") ) {
            searchType = (SearchType) f().getSerializable("searchtype");
        }

        // The presenter is created and handed to initPresenter before the base method runs, so it
        // already exists during that call.
        initPresenter( createPresenter(searchType) );
        super.a(savedInstanceState);
    }

    protected abstract SearchPresenter createPresenter(SearchType type);

    @Override
    public void a( Context context ) {
        super.a(context);
        // router is set only when the context implements SearchRouter; otherwise it stays null.
        if ( context instanceof SearchRouter ) {
            router = (SearchRouter) context;
        } else {
            new StringBuilder("Error: ")
                    .append(getClass().getName())
                    .append(" - Activity not implements SearchCustomerBaseFragmentListener");
        }
    }

    protected abstract int getTitleResId();

    @Override
    public final void n_() {
        super.n_();

        android.support.v7.a.a_2 actionBar = ((android.support.v7.a.f_2)h()).e();
        // The title is applied only when the lookup returns a non-null bar.
        if (actionBar != null) actionBar.a(getTitleResId());
    }

    /**
     * Uses the same "searchtype" key that a(Bundle) reads back.
     */
    public static Bundle createArguments(SearchType searchType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchtype", searchType);
        return bundle;
    }

    @Override
    public final void showResult(Parcelable searchResult) {
        router.showFragment(searchResult);
    }

    public final void openLocationPicker() {
        router.openLocationPicker();
    }

    public final void closeScreen() {
        router.closeScreen();
    }

    public final void submitSearch() {
        ((SearchPresenter) getPresenter()).submit();
    }

    public void setupToolbar() {
        Toolbar toolbar = tracker.getToolbar();
        tracker.configureActionBar(b(getTitleResId()), true);
        tracker.setNavigationClickListener(toolbar, v -> closeScreen());
    }

    /**
     * Returns null without a location. Otherwise it prefers a non-empty level-5 name; for example,
     * an empty level-5 name falls back to the suggestion text.
     */
    public final String getLocationLabel() {
        Location location = ((SearchPresenter) getPresenter()).location;

        String locationLabel = null;
        if ( location != null )  {

            if ( location.getLocationLevel5Name() != null
                    && location.getLocationLevel5Name().length() > 0) {
                locationLabel = location.getLocationLevel5Name();
            } else {
                locationLabel = location.getSuggestionTextWithoutFormat();
            }
        }
        return locationLabel;
    }

    /**
     * The presenter's setLocation also calls showLocation on the view; the optional widget
     * subtitle is updated here from the new label.
     */
    public final void setLocation(Location location, TwoLinesButtonView widget) {
        ((SearchPresenter) getPresenter()).setLocation(location);
        if ( widget != null ) {
            widget.setSubtitle( getLocationLabel() );
        }
    }

    /**
     * The keyboard and drop-down are closed before the search so they do not cover the result. The
     * query is written to the presenter's field, which submit then logs for name searches.
     */
    public final void searchByName( String text ) {
        AutoCompleteView widget = getAutoCompleteView();

        Validators.hideKeyboard(this.g(), widget);
        widget.dismissDropDown();

        ((SearchPresenter) getPresenter()).query = text;

        submitSearch();
    }

    protected abstract AutoCompleteView getAutoCompleteView();
}
