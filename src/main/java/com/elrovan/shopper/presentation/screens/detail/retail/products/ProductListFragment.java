/*
 * Lists the names of a fixed set of product families in a ListView under a toolbar with an up
 * button. newInstance stores the list in the arguments Bundle under products. a(Bundle) reads it
 * back from f() and gives it to a ProductListPresenter, which keeps both the list and the
 * ArrayAdapter. The view-creating a(...) builds that adapter only while the presenter has none, so
 * a later view creation reuses the same adapter.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.products;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elrovan.model.entities.ProductFamily;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public final class ProductListFragment extends BaseFragment
        implements ProductListView {

    /**
     * Package-private so NavigateUpClickListener can call it; it is set only when the host
     * implements Listener.
     */
    Listener listener;

    public static ProductListFragment newInstance(List<ProductFamily> products) {
        Bundle arguments = new Bundle();
        // The raw cast requires the caller's List to actually be an ArrayList at runtime.
        arguments.putParcelableArrayList("products", (ArrayList) products);
        ProductListFragment fragment = new ProductListFragment();
        fragment.e(arguments);
        return fragment;
    }

    @Override public final String getScreenName() {
        return "Retail Detail / Products";
    }

    @Override public final void a(Bundle savedInstanceState) {
        ArrayList<ProductFamily> products = null;
        // products stays null when f() is null or has no products key.
        if (f() != null && f().containsKey("products")) {
            products = f().getParcelableArrayList("products");
        }
        // The presenter must be set up before the view-creating a(...) reads its products and
        // adapter.
        initPresenter(new ProductListPresenter(this, products));
        super.a(savedInstanceState);
    }

    @Override public final View a(LayoutInflater inflater,
                                  ViewGroup container,
                                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_detail_retail_product_list,
                container, false);

        //region LIST
        ListView list = (ListView) rootView.findViewById(R.id.item_list);
        ProductListPresenter presenter = (ProductListPresenter) getPresenter();
        // The adapter is built once and kept on the presenter; once it exists, later view
        // creations skip this block.
        if (presenter.adapter == null) {
            List<String> mItemNames = new ArrayList<>();
            if (presenter.products != null) {
                // Rows keep the order of products; for example families A then B give rows A then
                // B.
                for(ProductFamily product: presenter.products) {
                    mItemNames.add(product.getName());
                }
                // The adapter is built with the presenter's context.
                presenter.adapter = new ArrayAdapter<>(presenter.context,
                        R.layout.list_item_base, mItemNames);
            } else {
                new StringBuilder().append("Error: ")
                        .append(presenter.getClass().getName())
                        .append(" getting adapter.");
            }
        }
        // If products was null, adapter is still null here and the list shows no rows.
        list.setAdapter(presenter.adapter);
        //endregion

        //region ACTION BAR
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ToolbarHost toolbarHost = ToolbarHostFactory.createFromToolbar(toolbar,
                (f_2) h());
        // From here on toolbar is the one the host returns, and the navigation listener is
        // attached to that one.
        toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(b(R.string.retail_products_and_services),
                true);
        toolbarHost.setNavigationClickListener(toolbar,
                NavigateUpClickListener.create(this));
        //endregion

        return rootView;
    }

    @Override public final void a(Context context) {
        super.a(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            new StringBuilder().append("Error: ")
                    .append(getClass().getName()).append(" - Activity not implements ")
                    .append(Listener.class.getName());
        }
    }

    public interface Listener {
        boolean onNavigateUp();
    }
}
