/*
 * Search-parameter form for ONLs: a service-area autocomplete, a name autocomplete, three filter
 * buttons and a search button. Its SearchOnlState presenter holds the chosen location and filter
 * lists. A button tap hands the current list to the host activity through FilterSelectionListener,
 * and the activity writes the result back into the state and calls refreshView. Choosing a service
 * area sets the presenter's location and also scopes the name suggestions to it. showSearchByName
 * and showFilterSearch switch between showing the name field and showing the filter buttons.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchFragment;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchPresenter;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchView;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.onls.OnlAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.servicearea.ServiceAreaAutocompleteView;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.List;

/**
 * Parámetros de búsqueda de ONLs
 */

public final class SearchOnlFragment extends SearchFragment implements SearchOnlView {

    /** Interfaz para interaccionar con la actividad cuando se trata de seleccionar filtros. */
    public interface FilterSelectionListener {
        /**
         * Each method receives the list currently stored in the presenter so the picker can start
         * from the existing selection.
         */
        void onActivitiesSelected(List<SearchFilterItem> activities);
        void onTypesSelected(List<SearchFilterItem> types);
        void onPsStatesSelected(List<SearchFilterItem> types);
    }

    /** Botón de actividades. */
    private TwoLinesButtonView activityButton;
    /** Botón de tipos de ONL. */
    private TwoLinesButtonView typeButton;
    /** Botón de estados de ONL */
    private TwoLinesButtonView psStateButton;
    /** Autocompletado del nombre de la ONL. */
    OnlAutocompleteView nameView;
    /** Autocompletado de la zona de servicio. */
    ServiceAreaAutocompleteView serviceAreaView;

    /** Interacción con la actividad que hostea el Fragment. */
    FilterSelectionListener filterListener;

    public static SearchOnlFragment newInstance(ToolbarHost helper,
                                                SearchView.SearchType type) {
        // The search type travels in the fragment arguments, but the toolbar helper is only set on
        // the instance, so after recreation the host must set it again, as
        // SearchOnlActivity.onCreate does.
        Bundle bundle = createArguments(type);

        SearchOnlFragment searchOnlFragment = new SearchOnlFragment();
        searchOnlFragment.e(bundle);
        searchOnlFragment.setHelper(helper);
        return searchOnlFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Only a host implementing FilterSelectionListener is kept; the filter button clicks call
        // filterListener directly.
        if (context instanceof FilterSelectionListener) {
            filterListener = (FilterSelectionListener) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_search_onls, container, false);

        activityButton=(TwoLinesButtonView)view.findViewById(R.id.search_onl_btn_activity);
        typeButton=(TwoLinesButtonView)view.findViewById(R.id.search_onl_btn_type);
        psStateButton=(TwoLinesButtonView) view.findViewById(R.id.search_onl_btn_ps_state);
        Button searchByALlButton = (Button) view.findViewById(R.id.search_onl_btn_search);


        serviceAreaView=(ServiceAreaAutocompleteView)view.findViewById(R.id.search_onl_et_servicearea);
        serviceAreaView.setOnItemSelectedListener(item -> applyServiceArea((Location) item));

        serviceAreaView.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On Done, the first suggestion in the adapter is applied. For example, with three
                // suggestions listed, index 0 fills the field and becomes the service area. With
                // no adapter or no suggestions nothing changes. Returning false leaves the default
                // editor action in place.
                if (actionId== EditorInfo.IME_ACTION_DONE){
                    ListAdapter adapter = serviceAreaView.getAdapter();
                    if (adapter != null && adapter.getCount() >0) {
                        Location ld = (Location) adapter.getItem(0);
                        serviceAreaView.setText(ld.getSuggestionTextWithoutFormat());
                        applyServiceArea(ld);
                    }
                }
                return false;
            }
        });

        nameView=(OnlAutocompleteView)view.findViewById(R.id.search_onl_et_name);
        nameView.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done searches with the raw typed text and consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    searchByName(nameView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Picking a suggestion searches with that suggestion's unformatted text instead of the
        // typed text.
        nameView.setOnItemSelectedListener(onl -> searchByName(onl.getSuggestionTextWithoutFormat()));


        // Reads the location the presenter holds at this point; SearchOnlState.attach sets it to
        // its Europe default.
        SearchOnlState presenter = (SearchOnlState) getPresenter();
        nameView.setServiceArea(presenter.location);

        activityButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is read again on every click so the list passed on is the one
                // onActivityResult last stored, not one captured when the view was built.
                SearchOnlState presenter = (SearchOnlState) getPresenter();
                filterListener.onActivitiesSelected(
                        presenter.activities);
            }
        });
        typeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchOnlState presenter = (SearchOnlState) getPresenter();
                filterListener.onTypesSelected(
                        presenter.types);
            }
        });
        psStateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchOnlState presenter = (SearchOnlState) getPresenter();
                filterListener.onPsStatesSelected(
                        presenter.psStates);
            }
        });

        searchByALlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSearch();
            }
        });



        // The service-area field starts with the presenter's location text; later picks change it
        // through applyServiceArea, not showLocation.
        Location location = ((SearchOnlState) getPresenter()).location;
        serviceAreaView.setText(location.getLocationLevelsString());


        // Focus goes to the fields container rather than to either text field.
        view.findViewById(R.id.search_onl_fields_container).requestFocus();
        // Subtitles and toolbar are set only after every view above is bound, since both read from
        // these fields.
        refreshView();
        setupToolbar();

        return view;
    }

    @Override
    protected final int getTitleResId() {
        return R.string.title_search_onls;
    }


    @Override
    protected final SearchPresenter createPresenter(SearchView.SearchType type) {
        return new SearchOnlState(this, type);
    }

    @Override
    public final String getScreenName() {
        return "Explore / Search ONLs";
    }

    private void applyServiceArea(Location ld) {
        // Stores the picked area as the base search location, passing null for the second
        // argument, and narrows name suggestions to it.
        super.setLocation(ld,null);
        nameView.setServiceArea(ld);
    }



    @Override
    public final void showSearchByName() {
        // Name mode hides all three filter buttons; showFilterSearch does the reverse.
        nameView.setVisibility(View.VISIBLE);
        activityButton.setVisibility(View.GONE);
        typeButton.setVisibility(View.GONE);
        psStateButton.setVisibility(View.GONE);
    }

    @Override
    public final void showLocation(Location location) {
        // Nos quedamos el área de servicio original
    }

    @Override
    public final void showFilterSearch() {
        nameView.setVisibility(View.GONE);
        activityButton.setVisibility(View.VISIBLE);
        typeButton.setVisibility(View.VISIBLE);
        psStateButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void refreshView() {
        // Each button subtitle is built by SearchOnlState.joinFilterNames from that button's list
        // and its own string resource, so this must run after any list is replaced.
        SearchOnlState state = (SearchOnlState) getPresenter();

        activityButton.setSubtitle(
                SearchOnlState.joinFilterNames(state.activities,
                        state.context.getString(R.string.explore_search_activity_subtitle)));
        typeButton.setSubtitle(
                SearchOnlState.joinFilterNames(state.types,
                        state.context.getString(R.string.explore_search_onltype_subtitle)));
        psStateButton.setSubtitle(
                SearchOnlState.joinFilterNames(state.psStates,
                        state.context.getString(R.string.explore_search_psstate_subtitle)));
    }

    @Override
    protected final AutoCompleteView getAutoCompleteView() {
        // Gives the base class the name field as its autocomplete view.
        return nameView;
    }

    /**
     * Cargar barra de herramientas.
     */
    @Override
    public final void setupToolbar() {
        // The navigation icon closes the screen; SearchOnlActivity.refresh calls this again when
        // the results are taken away.
        final ToolbarHost helper = tracker;
        Toolbar toolbar = helper.getToolbar();
        helper.configureActionBar(b(R.string.title_search_onls), true);
        helper.setNavigationClickListener(toolbar, new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeScreen();
            }
        });
    }


}
