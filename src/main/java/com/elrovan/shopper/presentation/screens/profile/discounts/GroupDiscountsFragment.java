/*
 * Fragment that shows a ColectiveBenefitsView for the Shopper passed in its arguments and turns
 * each toggle in that view into an AddBenefitTask or RemoveBenefitTask run with a
 * BenefitsPresenter. The host activity is expected to implement BenefitsSaveListener, because the
 * toolbar's navigation button calls it so the host can persist the selection. Connectivity changes
 * enable or disable the benefits view.
 */
package com.elrovan.shopper.presentation.screens.profile.discounts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.benefits.add.AddBenefitTask;
import com.elrovan.benefits.remove.RemoveBenefitTask;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.colectivebenefits.ColectiveBenefitsView;

public final class GroupDiscountsFragment extends BaseFragment implements GroupDiscountsView,
        ColectiveBenefitsView.OnBenefitSelectedListener {

    /**
     * Implemented by the host activity to persist the selected benefits when the screen is left.
     */
    public interface BenefitsSaveListener {
        void saveBenefits();
    }

    /**
     * Set only in onAttach when the context implements BenefitsSaveListener; it stays null
     * otherwise.
     */
    BenefitsSaveListener listener;
    ColectiveBenefitsView benefitsView;

    @Override
    public final String getScreenName() {
        return "Profile / Group Discounts";
    }

    /**
     * The Shopper goes into the arguments Bundle under "key_shopper", and onCreateView reads it
     * back on first creation.
     */
    public static GroupDiscountsFragment newInstance(ToolbarHost helper, Shopper shopper) {
        GroupDiscountsFragment fragment = new GroupDiscountsFragment();
        fragment.setHelper(helper);
        Bundle args = new Bundle();
        args.putParcelable("key_shopper", shopper);
        fragment.e(args);
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        // onBenefitToggled casts getPresenter() to BenefitsPresenter, which relies on the
        // presenter installed here with this fragment as its view.
        initPresenter(new BenefitsPresenter(this));
        super.a(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_discounts, container, false);
        benefitsView = (ColectiveBenefitsView) view.findViewById(R.id.group_discounts_view);

        // The shopper from the arguments is applied only when savedInstanceState is null; on
        // recreation this method does not set it.
        if (savedInstanceState == null) {
            Bundle args = f();
            benefitsView.setShopper((Shopper) args.getParcelable("key_shopper"));
        }
        benefitsView.setOnSelectedListener(this);
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BenefitsSaveListener) {
            listener = (BenefitsSaveListener) context;
        }
    }

    @Override
    public final void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);

        final ToolbarHost helper = tracker;
        final Toolbar toolbar = helper.getToolbar();
        helper.configureActionBar(b(R.string.title_group_discounts), true);
        // Navigation clicks go to the host's saveBenefits, so this relies on onAttach having set
        // listener.
        helper.setNavigationClickListener(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.saveBenefits();
            }
        });

    }

    @Override
    public final void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);
        // benefitsView is null until onCreateView runs, so connectivity updates that arrive
        // earlier only reach the superclass.
        if (benefitsView != null) {
            benefitsView.setEnabled(connected);
        }
    }

    /* Benefit listening */

    @Override
    public final void onBenefitToggled(Benefit benefit, boolean isSelected) {
        // A selected benefit is added and a deselected one removed. Each path logs an analytics
        // event with the benefit id, shows loading, and starts a task that is given the presenter,
        // which is also a BenefitPredicate.
        BenefitsPresenter presenter = (BenefitsPresenter) getPresenter();
        if (isSelected) {
            Analytics.logEventWithData(presenter.context,
                    "added_discount_collective", String.valueOf(benefit.getId()));
            presenter.showLoading();
            new AddBenefitTask(presenter.context, benefit, presenter).execute();
        } else {
            Analytics.logEventWithData(presenter.context,
                    "removed_discount_collective", String.valueOf(benefit.getId()));
            presenter.showLoading();
            new RemoveBenefitTask(presenter.context, benefit, presenter).execute();
        }
    }

    @Override
    public final void onBenefitSelected(Benefit benefit) {
        // Tapping a benefit, as opposed to toggling it, shows its name and description through
        // showError.
        showError(g(), benefit.getName(), benefit.getDescription());
    }
}
