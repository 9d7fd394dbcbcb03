/*
 * Hosts the product search screen. The toolbar hands over its search field, every text change is
 * pushed into the presenter's queryText, and the list shows the presenter's products through its
 * adapter. A list tap or the keyboard search action runs searchProducts. That either saves a
 * recent search, after which the presenter calls back onProductSelected, or passes the raw text to
 * onQuerySubmitted. Both callbacks forward to the hosting context, so the host must implement
 * ProductSelectionListener.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Entity;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.home.navigation.HomeToolbar;

public final class SelectProductFragment extends BaseFragment implements HomeToolbar.SearchFieldListener, SelectProductView
{
    private ListView suggestList;
    /**
     * Filled only by onSearchFieldReady, so that call must come before any list tap, because the
     * tap handler writes into this field.
     */
    EditText searchInput;
    /**
     * Stays null unless the attaching context implements the interface, and both forwarding
     * callbacks dereference it.
     */
    private ProductSelectionListener listener;

    public interface ProductSelectionListener
    {
        void onProductSelected(Entity product);
        void onQuerySubmitted(String query);
    }

    @Override public void onSearchFieldReady(EditText searchInput)
    {
        this.searchInput = searchInput;
        searchInput.setFocusable(true);

        // Returning false leaves the event unhandled, so nothing is searched for other editor
        // actions, for empty text, or while offline.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH
                    || searchInput.getText() == null
                    || searchInput.getText().length() <= 0
                    || !NetworkUtils.isNetworkAvailable(g()))
                return false;

            String text = searchInput.getText().toString();
            Analytics.logEventWithData(g(), "purchase_intent_button_search", text);
            searchProducts(text);
            Validators.hideKeyboard(v.getContext(), v);
            return true;
        });

        searchInput.addTextChangedListener(new TextWatcher()
        {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            // Sends the full current text on every edit. The presenter decides whether that text
            // asks for suggestions or for recent searches.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                ((SelectProductPresenter) getPresenter()).queryText.a(s);
            }

            @Override public void afterTextChanged(Editable s) { }
        });
    }

    @Override public String getScreenName()
    {
        return "Purchase Intent / Product Suggestion";
    }

    public static SelectProductFragment newInstance()
    {
        return new SelectProductFragment();
    }

    /**
     * Creates the presenter that the adapter lookup, the text watcher and both click handlers
     * fetch through getPresenter.
     */
    @Override public void a(Bundle savedInstanceState)
    {
        initPresenter(new SelectProductPresenter(this));
        super.a(savedInstanceState);
    }

    @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_search_products, container, false);

        // Setting up the autocomplete results list
        suggestList = (ListView) view.findViewById(R.id.products_suggest_list);
        // The adapter wraps the presenter's own products list, so the presenter's in-place updates
        // plus notifyDataSetChanged redraw this list.
        suggestList.setAdapter(((SelectProductPresenter) getPresenter()).getAdapter());

        suggestList.setOnItemClickListener((parent, itemView, position, id) -> {
            SelectProductPresenter presenter = (SelectProductPresenter) getPresenter();

            // A position past the end keeps the previous selectedProduct. For example, with 3
            // products a tap at position 3 reuses the earlier choice.
            if (presenter.products.size() > position)
                presenter.selectedProduct = presenter.products.get(position);

            String productSuggestionText = presenter.selectedProduct.getSuggestionText(g());
            searchInput.setText(productSuggestionText);

            Validators.hideKeyboard(h(), q());

            Analytics.logEvent(g(), "started_purchase_intent");
            Analytics.logEventWithData(g(), "purchase_intent_product_selected", productSuggestionText);

            // selectedProduct is now set, so searchProducts takes the save branch rather than
            // matching on text.
            searchProducts(searchInput.getText().toString());
        });

        return view;
    }

    @Override public void a(Context context)
    {
        super.a(context);
        if (context instanceof ProductSelectionListener)
            listener = (ProductSelectionListener) context;
    }

    @Override public void onProductSelected(Entity product)
    {
        // The toolbar field is looked up through the activity by id and cleared before the host is
        // told of the product.
        EditText searchInput = (EditText) h().findViewById(R.id.toolbar_et_pi_suggest_products);
        if (searchInput != null) searchInput.setText(null);
        listener.onProductSelected(product);
    }

    @Override public void onQuerySubmitted(String query)
    {
        listener.onQuerySubmitted(query);
    }

    /**
     * With no selected product, the typed text is compared with each product name after normalize.
     * For example, " Café" matches "cafe". The first equal name is saved as a recent search, and
     * with no match the text goes to onQuerySubmitted.
     */
    private void searchProducts(String query)
    {
        SelectProductPresenter presenter = (SelectProductPresenter) getPresenter();
        if (presenter.selectedProduct == null)
        {
            Entity exactMatch = null;
            String normalizedQuery = SelectProductPresenter.normalize(query);
            for (Entity product : presenter.products)
            {
                if (SelectProductPresenter.normalize(product.getName()).equals(normalizedQuery))
                {
                    exactMatch = product;
                    break;
                }
            }

            if (exactMatch == null)
                ((SelectProductView) presenter.view).onQuerySubmitted(query);
            else
                presenter.saveRecentSearch(exactMatch);
        }
        else
            presenter.saveRecentSearch(presenter.selectedProduct);
    }
}
