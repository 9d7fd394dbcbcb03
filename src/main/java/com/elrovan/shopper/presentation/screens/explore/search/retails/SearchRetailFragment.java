/*
 * Screen where the shopper picks a search area and either types a retail name or chooses category,
 * discount type and other-benefit filters. The search type given to newInstance decides which set
 * is visible, through showSearchByName and showFilterSearch. Button taps go to small listener
 * classes that call back into this fragment or into filterListener. The selected filters live in
 * SearchRetailPresenter, and refreshView turns them into button subtitles. Location changes reach
 * the name autocomplete, which narrows suggestions either by city or by coordinates and a radius.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchFragment;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.CoordinateRadiusQuery;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.retails.RetailAutocompleteController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.retails.RetailAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.List;

public final class SearchRetailFragment extends SearchFragment implements SearchRetailContract {

    @Override
    public final String getScreenName() {
        return "Explore / Search Retails";
    }

    /**
     * The search type travels in the arguments and so survives recreation. The toolbar host is set
     * directly, which is why SearchRetailActivity sets it again after a restore.
     */
    public static SearchRetailFragment newInstance(ToolbarHost toolbarHost, SearchView.SearchType searchType) {
        SearchRetailFragment fragment = new SearchRetailFragment();
        fragment.setArguments(SearchFragment.createArguments(searchType));
        fragment.setHelper(toolbarHost);
        return fragment;
    }

    /**
     * Package-private so SearchRetailActivity can reset its subtitle when location is unavailable.
     */
    TwoLinesButtonView serviceAreaButton;
    private TwoLinesButtonView categoriesButton;
    private TwoLinesButtonView discountTypeButton;
    private TwoLinesButtonView anotherBenefitsButton;
    /**
     * Package-private so EditorActionListener can read the typed text.
     */
    RetailAutocompleteView nameAutocompleteView;

    /**
     * Set only when the attaching context implements FilterSelectionListener. The category,
     * discount and other-benefit listeners call it directly.
     */
    FilterSelectionListener filterListener;

    /**
     * Each callback hands the current selections of one filter to whatever opens that filter's
     * picker.
     */
    public interface FilterSelectionListener {
        void onProductFamilySelected(List<SearchFilterItem> productFamilySelections);

        void onBenefitsSelected(List<SearchFilterItem> benefitsSelections);

        void onFidelizationSelected(List<SearchFilterItem> fidelizationSelection);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_retails, container, false);

        serviceAreaButton = (TwoLinesButtonView) v.findViewById(R.id.search_retail_btn_select_location);

        categoriesButton = (TwoLinesButtonView) v.findViewById(R.id.search_retail_btn_categories);
        discountTypeButton = (TwoLinesButtonView) v.findViewById(R.id.search_retail_btn_discount_type);
        anotherBenefitsButton = (TwoLinesButtonView) v.findViewById(R.id.search_retail_btn_discount_another_benefits);

        nameAutocompleteView = (RetailAutocompleteView) v.findViewById(R.id.search_retail_et_name);
        // Both the keyboard's Done action and a chosen suggestion search by name; a suggestion
        // uses its text without formatting.
        nameAutocompleteView.setOnEditorActionListener(EditorActionListener.create(this));
        nameAutocompleteView.setOnItemSelectedListener(suggestion -> searchByName(suggestion.getSuggestionTextWithoutFormat()));

        Button btnSearch = (Button) v.findViewById(R.id.search_retail_btn_search);

        serviceAreaButton.setOnClickListener(SelectLocationClickListener.create(this));
        categoriesButton.setOnClickListener(CategoriesClickListener.create(this));
        discountTypeButton.setOnClickListener(DiscountTypeClickListener.create(this));
        anotherBenefitsButton.setOnClickListener(AnotherBenefitsClickListener.create(this));
        btnSearch.setOnClickListener(SearchClickListener.create(this));

        // Set here because refreshView fills only the three filter subtitles.
        serviceAreaButton.setSubtitle(getLocationLabel());

        // Shows the presenter's current selections at once, including any restored ones.
        refreshView();

        setupToolbar();

        return v;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Other hosts leave filterListener null.
        if (context instanceof FilterSelectionListener) {
            filterListener = (FilterSelectionListener) context;
        }
    }

    @Override
    public final void showLocation(Location location) {
        // Limits name suggestions to the given location's city.
        nameAutocompleteView.setSearchByCity(location);
    }

    @Override
    public final void showSearchByName() {
        // Only the filter buttons and the name field toggle; the service area button stays visible
        // in both modes.
        discountTypeButton.setVisibility(View.GONE);
        categoriesButton.setVisibility(View.GONE);
        anotherBenefitsButton.setVisibility(View.GONE);

        nameAutocompleteView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showFilterSearch() {
        nameAutocompleteView.setVisibility(View.GONE);

        discountTypeButton.setVisibility(View.VISIBLE);
        categoriesButton.setVisibility(View.VISIBLE);
        anotherBenefitsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showGeolocation(android.location.Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The radius comes from an integer resource named in kilometres, and the coordinates come
        // from the device fix.
        int radius = getActivity().getResources().getInteger(R.integer.search_retails_radius_location_in_km);

        // Search around the coordinates instead of a city
        CoordinateRadiusQuery query = ((RetailAutocompleteController) nameAutocompleteView.getController()).query;
        query.latitude = latitude;
        query.longitude = longitude;
        query.radius = radius;
        // Clearing location leaves only the coordinates and radius to define the suggestion query.
        query.location = null;
    }

    @Override
    public final void refreshView() {
        // Each subtitle comes from joinFilterNames with a selection list and a default string.
        // Both benefit buttons use the same benefits string.
        SearchRetailPresenter presenter = (SearchRetailPresenter) getPresenter();

        categoriesButton.setSubtitle(
                SearchRetailPresenter.joinFilterNames(
                        presenter.categoryItems,
                        presenter.context.getString(R.string.explore_search_categories_subtitle)));
        discountTypeButton.setSubtitle(
                SearchRetailPresenter.joinFilterNames(
                        presenter.benefitItems,
                        presenter.context.getString(R.string.explore_search_benefits_subtitle)));
        anotherBenefitsButton.setSubtitle(
                SearchRetailPresenter.joinFilterNames(
                        presenter.anotherBenefitItems,
                        presenter.context.getString(R.string.explore_search_benefits_subtitle)));
    }

    public final void setServiceArea(Location location) {
        // The base setLocation updates the area and this button, and then the suggestions are
        // limited to the same city.
        super.setLocation(location, serviceAreaButton);

        nameAutocompleteView.setSearchByCity(location);
    }

    @Override
    protected final SearchPresenter createPresenter(SearchView.SearchType searchType) {
        return new SearchRetailPresenter(this, searchType);
    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_search_retails;
    }

    @Override
    protected final AutoCompleteView getAutoCompleteView() {
        return nameAutocompleteView;
    }
}
