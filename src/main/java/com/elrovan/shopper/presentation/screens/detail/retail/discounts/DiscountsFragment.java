/*
 * Shows the discounts of one retail as a screen. newInstance packs the id, name and discount list
 * into the arguments, onCreate unpacks them into a DiscountsPresenter, and onCreateView inflates
 * the layout and wires the two buttons and the toolbar. The presenter's onStart then calls
 * showSubtitle and showDiscounts, which fill the views cached in onCreateView, so those calls rely
 * on the view already existing. Clicks on both buttons and on the navigation icon go to the host
 * activity through DiscountsListener, which onAttach takes from the context.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.discounts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrovan.model.entities.Discount;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.twolinesbutton.TwoLinesButtonView;

import java.util.ArrayList;
import java.util.List;

public final class DiscountsFragment extends BaseFragment implements DiscountsView {

    private TextView mSubtitle;
    private TwoLinesButtonView mAnotherRetailsButton;
    private TwoLinesButtonView mCollectivesButton;
    private ViewGroup mContainer;

    /**
     * Set in onAttach only when the host context implements DiscountsListener; every click handler
     * wired in onCreateView calls through it.
     */
    DiscountsListener listener;

    @Override
    public String getScreenName() {
        return "Retail Detail / Discounts";
    }

    /**
     * The list is cast to ArrayList to be stored as a parcelable list, so callers must pass an
     * ArrayList or the cast throws ClassCastException; the keys id, name and discounts are read
     * back in onCreate.
     */
    public static DiscountsFragment newInstance(long id, String name, List<Discount> discounts) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        bundle.putString("name", name);
        bundle.putParcelableArrayList("discounts", (ArrayList<Discount>) discounts);
        DiscountsFragment fragment = new DiscountsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments the presenter gets id 0, a null name and a null discount list.
        ArrayList<Discount> discounts = null;
        Bundle args = getArguments();
        long id = 0L;
        String name;
        if (args != null) {
            id = args.getLong("id");
            name = args.getString("name");
            discounts = args.getParcelableArrayList("discounts");
        } else {
            name = null;
        }
        // These argument values are only a starting point; DiscountsPresenter.onViewStateRestored
        // replaces all three from the saved bundle when one exists.
        initPresenter(new DiscountsPresenter(this, id, name, discounts));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_retail_discounts, container, false);

        // Cached in fields because showSubtitle and showDiscounts run later, after this method has
        // returned the view.
        mSubtitle = (TextView) v.findViewById(R.id.retail_detail_discounts_subtitle);
        mAnotherRetailsButton = (TwoLinesButtonView) v.findViewById(R.id.retail_detail_discounts_btn_another_retails);
        mCollectivesButton = (TwoLinesButtonView) v.findViewById(R.id.retail_detail_discounts_btn_collectives);
        mContainer = (ViewGroup) v.findViewById(R.id.retail_detail_discounts_item_container);

        mAnotherRetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAnotherRetailsClicked();
            }
        });

        mCollectivesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCollectivesClicked();
            }
        });

        // Builds a toolbar helper from the layout's toolbar and the host activity, titles it with
        // the discounts string and routes the navigation click to the listener's onNavigateUp.
        ToolbarHost toolbarHost = ToolbarHostFactory.createFromToolbar(
                (Toolbar) v.findViewById(R.id.toolbar), (android.support.v7.a.f_2) getActivity());
        Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(getString(R.string.retail_discounts), true);
        toolbarHost.setNavigationClickListener(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNavigateUp();
            }
        });

        return v;
    }

    @Override
    public void showSubtitle(String retailName) {
        // The retail name is formatted into the subtitle string resource.
        mSubtitle.setText(getString(R.string.retail_detail_discounts_subtitle, retailName));
    }

    @Override
    public void showDiscounts() {
        // Rebuilds the rows from scratch on each call: old rows are removed first so repeated
        // onStart calls do not stack duplicates, then one row per discount shows its formatted
        // amount and name; with two discounts the container ends with exactly two rows.
        DiscountsPresenter presenter = (DiscountsPresenter) getPresenter();
        Context context = getContext();
        ViewGroup container = mContainer;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Rows are inflated with attachToRoot false so they get the container's layout params but
        // are added only by the explicit addView below.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Discount discount : presenter.discounts) {
            View v = inflater.inflate(R.layout.layout_detail_discount_segmentation, container, false);
            TextView tvQty = (TextView) v.findViewById(R.id.detail_discounts_item_tv_qty);
            tvQty.setText(context.getString(R.string.discount_text, discount.getDiscountFormatted()));
            TextView tvReason = (TextView) v.findViewById(R.id.detail_discounts_item_tv_reason);
            tvReason.setText(discount.getName());
            container.addView(v);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The listener is taken from the host context only when it implements DiscountsListener;
        // otherwise the field is left unset.
        super.onAttach(context);
        if (context instanceof DiscountsListener)
            listener = (DiscountsListener) context;
        else
            new StringBuilder()
                    .append("Error: ")
                    .append(getClass().getName())
                    .append(" - Activity not implements ")
                    .append(DiscountsListener.class.getName());
    }

    /**
     * Callbacks the host activity implements to handle the other-retails button, the collectives
     * button and up navigation.
     */
    public interface DiscountsListener {
        void onCollectivesClicked();
        void onAnotherRetailsClicked();
        boolean onNavigateUp();
    }
}
