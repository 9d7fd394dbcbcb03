/*
 * Drives the retail-type picker screen: typing filters the list, tapping rows toggles selections,
 * and the search button submits the product text with the chosen type ids. The presenter owns the
 * adapter and its source list, so onViewCreated creates them only once and reattaches them to each
 * new RecyclerView. Results reach the host through listener, which onAttach sets from the context.
 * Both returnSelection, which the presenter calls after a product is added, and the OK menu item
 * wrap the adapter's selectedItems with the presenter's productText.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.LinearLayoutDetectKeyboardEvents;

import java.util.ArrayList;

public final class RetailTypeSelectFragment extends BaseFragment implements RetailTypeSelectView {

    private RecyclerView recyclerView;
    private EditText filterEditText;
    private Button searchButton;
    private LinearLayoutDetectKeyboardEvents keyboardLayout;

    RetailTypeSelectListener listener;

    @Override
    public String getScreenName() {
        return "Purchase Intent / Product Suggestion / Select Retail Type";
    }


    /**
     * The product text travels in the arguments bundle under "productText", the key read back when
     * the presenter is created.
     */
    public static RetailTypeSelectFragment newInstance(String productText) {
        Bundle args = new Bundle();
        args.putString("productText", productText);

        RetailTypeSelectFragment fragment = new RetailTypeSelectFragment();
        fragment.e(args);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Null when the arguments or the key are absent.
        String productText = args != null && args.containsKey("productText")?
                args.getString("productText") : null;

        initPresenter(new RetailTypeSelectPresenter(this, productText));
        super.a(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_retail_types, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.select_retail_types_recicler);

        filterEditText = (EditText) view.findViewById(R.id.select_retail_et_filter);
        filterEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((RetailTypeSelectPresenter) getPresenter()).adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchButton = (Button)view.findViewById(R.id.select_retail_btn_search);
        searchButton.setOnClickListener(SearchClickListener.create(this));

        // The cast requires the root view of the inflated layout to be a
        // LinearLayoutDetectKeyboardEvents.
        keyboardLayout = (LinearLayoutDetectKeyboardEvents)view;
        final RetailTypeSelectFragment fragment = this;
        // Hides the search button while the soft keyboard is shown
        keyboardLayout.setListener(new LinearLayoutDetectKeyboardEvents.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyBoardShown) {
                // GONE rather than INVISIBLE, so the button gives up its layout space while the
                // keyboard is up.
                fragment.searchButton.setVisibility(keyBoardShown ? View.GONE : View.VISIBLE);
            }
        });


        ((TextView)view.findViewById(R.id.select_retail_tv_title)).setText(b(R.string.select_retail_type_title));
        ((ImageButton)view.findViewById(R.id.select_retail_btn_close)).setOnClickListener(new CloseClickListener(this));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        RetailTypeSelectPresenter presenter = (RetailTypeSelectPresenter) getPresenter();
        // The adapter is made once per presenter. retailTypes is the same list object given to the
        // adapter as originalItems, so the presenter fills it in place to populate the list.
        if (presenter.adapter == null) {
            presenter.retailTypes = new ArrayList<>();
            presenter.adapter = new RetailTypeAdapter(presenter.retailTypes, presenter);
        }
        recyclerView.setAdapter(presenter.adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host does not implement the interface, listener stays null.
        if (context instanceof RetailTypeSelectListener) {
            listener = (RetailTypeSelectListener)context;
        }
    }

    @Override
    public boolean a(MenuItem item) {
        if(item.getItemId() == R.id.menu_ok) {
            RetailTypeSelectPresenter presenter = (RetailTypeSelectPresenter) getPresenter();
            // Same result as returnSelection, but without the analytics log.
            RetailType.RetailTypeList retailTypeList = new RetailType.RetailTypeList(presenter.adapter.selectedItems);
            listener.onRetailTypesSelected(presenter.productText, retailTypeList);
        }
        // The base handling runs for every item, including menu_ok.
        return super.a(item);
    }

    @Override
    public void returnSelection() {
        // Logged before the selection is handed on, which in RetailTypeSelectActivity finishes the
        // activity.
        Analytics.logScreen(g(), "started_purchase_intent");
        RetailTypeSelectPresenter presenter = (RetailTypeSelectPresenter) getPresenter();
        RetailType.RetailTypeList retailTypeList = new RetailType.RetailTypeList(presenter.adapter.selectedItems);
        listener.onRetailTypesSelected(presenter.productText, retailTypeList);
    }


    public interface RetailTypeSelectListener {
        void onRetailTypesSelected(String productText, RetailType.RetailTypeList retailTypeList);
        void onCloseClicked();
    }


}
