/*
 * Holds the products list shown by the fragment's adapter and switches it between remote
 * suggestions and locally stored recent searches. attach wires queryText: text of at least
 * minChars while online runs ProductSuggestClient, whose results come back through
 * getProductSuggestionsResponseReceived. Shorter text or no network loads recent searches unless
 * they are already shown. saveRecentSearch persists the chosen product and its search record,
 * trims the history to a configured limit, then calls the view's onProductSelected. state records
 * which content the list currently holds.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct;

import android.content.Context;

import com.elrovan.suggest.products.ProductSuggestClient;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.DatabaseProvider;
import com.elrovan.model.data.dao.DaoSession;
import com.elrovan.model.data.dao.ProductDataDao;
import com.elrovan.model.data.dao.ProductRecentSearchDataDao;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.model.data.dao.database.ProductRecentSearchCounter;
import com.elrovan.model.data.records.ProductData;
import com.elrovan.model.data.records.ProductRecentSearchData;
import com.elrovan.model.entities.Entity;
import com.elrovan.model.entities.Product;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.shared.adapters.ProductAutocompleteAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SelectProductPresenter extends BasePresenter
{
    /**
     * INVALID from attach until the first suggestions or recent searches are shown.
     */
    enum SearchState
    {
        INVALID,
        RECENT_SEARCH_LIST,
        AUTOCOMPLETE_SUGGESTIONS
    }

    /**
     * Shared with the adapter, so it is always cleared and refilled in place. Reassigning it would
     * leave the adapter showing a stale list.
     */
    List<Entity> products;
    ProductAutocompleteAdapter adapter;
    int minChars;
    SearchState state;

    /**
     * Set by the fragment's list tap and read by its searchProducts.
     */
    Entity selectedProduct;

    public SelectProductPresenter(SelectProductView view)
    {
        super(view);
    }

    @Override public void attach(Context context)
    {
        super.attach(context);
        state = SearchState.INVALID;
        minChars = context.getResources().getInteger(R.integer.min_chars_to_get_product_suggestions);

        // Request suggestions once enough characters are typed, otherwise fall back to the recent searches
        queryText.a(context.getResources().getInteger(R.integer.debounce_time_in_milliseconds_autocomplete), TimeUnit.MILLISECONDS)
                .b((f.c.e_2) input -> {
                    CharSequence text = (CharSequence) input;
                    // With minChars 3, "ab" falls back to recent searches, while "abc" requests
                    // suggestions if the network is up.
                    boolean requestAutocomplete = NetworkUtils.isNetworkAvailable(this.context) && text != null && text.length() >= minChars;
                    return requestAutocomplete
                            ? f.c_2.b(text)
                            .a(f.a.b.a_2.a())
                            .b(f.g.a_2.b())
                            .c((f.c.e_2) t -> ((CharSequence) t).toString())
                            .a((f.c.b_2) error -> ((Throwable) error).getMessage())
                            .b((f.c.b_2) t -> new ProductSuggestClient(this.context, (String) t).execute())
                            .c((f.c.e_2) t -> true)
                            : f.c_2.b(state)
                            .a(f.a.b.a_2.a())
                            .a((f.c.e_2) newState -> state != SearchState.RECENT_SEARCH_LIST)
                            .a((f.c.b_2) error -> ((Throwable) error).getMessage())
                            .b((f.c.b_2) __ -> loadRecentSearches())
                            .c((f.c.e_2) t -> false);
                })
                .e();
    }

    @Override public void onPause()
    {
        super.onPause();
        UseCaseCache.pauseUseCase(ProductSuggestClient.class);
    }

    @Override public void onStart()
    {
        super.onStart();
        // The list is null until getAdapter runs. Recent searches are reloaded only when the list
        // exists but is empty.
        if (products != null && products.size() == 0)
            loadRecentSearches();
    }

    // //////////////////////////////////////////////////////
    //  - AUTOCOMPLETE STUFF
    // //////////////////////////////////////////////////////
    final f.h.a_2<CharSequence> queryText = f.h.a_2.f();

    public ProductAutocompleteAdapter getAdapter()
    {
        // The list and adapter are created together once, so later calls return the same adapter
        // bound to the same list.
        if (products == null)
        {
            products = new ArrayList<>();
            adapter = new ProductAutocompleteAdapter(context, products);
        }

        return adapter;
    }

    @com.e.a.h
    public void getProductSuggestionsResponseReceived(Entity.SuggestionResponse results)
    {
        List<Entity> productsSuggested = results.results;
        new StringBuilder().append("Received ").append(productsSuggested.size()).append("results!");

        // Here we create a new instance once with an empty list and later we reuse the old one
        if (productsSuggested.size() > 0)
        {
            state = SearchState.AUTOCOMPLETE_SUGGESTIONS;
            if (products == null) getAdapter();
            products.clear();
            products.addAll(productsSuggested);
            adapter.notifyDataSetChanged();
        }
        else if (productsSuggested.size() == 0 && state != SearchState.RECENT_SEARCH_LIST)
            loadRecentSearches();
    }

    // //////////////////////////////////////////////////////
    //  - RECENT SEARCHES
    // //////////////////////////////////////////////////////
    final void saveRecentSearch(Entity product)
    {
        final Context context = this.context;
        final int limitSearches = context.getResources().getInteger(R.integer.limit_recent_search_products);

        DaoSessionManager db = DatabaseProvider.getDatabase(context);
        long productId = product.getId();
        ProductRecentSearchData recentSearchedProduct = (ProductRecentSearchData) DatabaseProvider.getDatabase(context).loadById(ProductRecentSearchDataDao.class, productId);

        if (recentSearchedProduct != null)
        {
            recentSearchedProduct.searchedAt.setTime(System.currentTimeMillis());
            db.insert(recentSearchedProduct);
        }
        else
        {
            DaoSessionManager db0 = DatabaseProvider.getDatabase(context);
            boolean productSaved = db0.insert(ProductData.fromEntity(product));

            // When the product row is not stored, no search record is written and no trimming
            // happens.
            if (!productSaved)
                new StringBuilder().append("Error: PurchaseIntentDataManager.saveRecentSearch with product id:").append(product.getId());
            else
            {
                // Tags are stripped before storing, so "<b>Mil</b>k" is saved as "Milk".
                String productSuggestionText = product.getSuggestionText(context).replaceAll("<[^>]*>", "");
                db0.insert(new ProductRecentSearchData(null, product.getId(), productSuggestionText, new Date()));

                // The count is read again after every pass, so the loop stops once it is at or
                // below limitSearches.
                if (ProductRecentSearchCounter.count(context) > limitSearches)
                {
                    // Drop the oldest searches and their products until the limit is met
                    while (ProductRecentSearchCounter.count(context) > limitSearches)
                    {
                        DaoSession session = ProductRecentSearchCounter.getSession(context);
                        ProductRecentSearchData oldestSearch = (ProductRecentSearchData) a.a.a.c.g.a(session.productRecentSearchDataDao)
                                .a(ProductRecentSearchDataDao.Properties.SearchedAt)
                                .a()
                                .b().get(0);
                        ProductData oldestProduct = (ProductData) DaoSessionManager.getInstance()
                                .loadById(ProductDataDao.class, oldestSearch.productId.longValue());
                        session.b(oldestSearch);
                        session.b(oldestProduct);
                    }
                }
            }
        }

        ((SelectProductView) view).onProductSelected(product);
    }

    /**
     * Lower-cases, trims, splits accented letters into base letter plus mark, then drops every
     * non-ASCII character, so "  Crème " becomes "creme".
     */
    static String normalize(String input)
    {
        input = input.toLowerCase().trim();
        input = Normalizer.normalize(input, Normalizer.Form.NFD);
        return input.replaceAll("[^\\p{ASCII}]", "");
    }

    /**
     * Reads the search records sorted on SearchedAt and resolves each record's ProductData by
     * product id, skipping ids with no stored product. The result then replaces the list contents
     * and sets state. The final step writes into products, so getAdapter must already have created
     * the list.
     */
    final void loadRecentSearches()
    {
        f.c_2.a((f.c.d_2) () -> {
            final Context context = this.context;

            List<Object> recentSearches = new ArrayList<>();
            List<ProductRecentSearchData> searchedProducts =
                    a.a.a.c.g.a(ProductRecentSearchCounter.getSession(context).productRecentSearchDataDao)
                            .b(ProductRecentSearchDataDao.Properties.SearchedAt)
                            .a()
                            .b();

            for (ProductRecentSearchData searchedProduct : searchedProducts)
            {
                ProductData nextProductData = (ProductData) DaoSessionManager.getInstance()
                        .loadById(ProductDataDao.class, searchedProduct.productId.longValue());

                if (nextProductData != null)
                {
                    // Only a stored class name equal to Product's fully qualified name rebuilds a
                    // Product. Any other name is rebuilt as a RetailType.
                    if (nextProductData.className.equalsIgnoreCase(Product.class.getName()))
                        recentSearches.add(Product.CreateFromData(nextProductData));
                    else
                        recentSearches.add(RetailType.CreateFromData(nextProductData));
                }
            }

            return f.c_2.b(recentSearches)
                    .a((f.c.b_2) error -> ((Throwable) error).getMessage())
                    .b(f.g.a_2.b());

        }).a(f.a.b.a_2.a()).b(f.g.a_2.b())
                .a((f.c.b_2) error -> ((Throwable) error).getMessage())
                .b((f.c.b_2) __ -> {
                    List<Object> searchedData = (List<Object>) __;

                    state = SearchState.RECENT_SEARCH_LIST;
                    products.clear();
                    products.addAll((List<Entity>)(List<? extends Object>) searchedData);
                    adapter.notifyDataSetChanged();
                }).e();
    }

    /**
     * Adds the annotation and otherwise leaves error handling to the base presenter.
     */
    @Override
    @com.e.a.h
    public void onError(AppError error)
    {
        super.onError(error);
    }
}
