/*
 * Screen where a shopper picks group benefits and then registers a new account or activates an
 * existing one. Whichever factory built the arguments decides the GroupDiscountsPresenter
 * constructor: email, password and location for registration, or an existing Shopper for
 * activation. Toggles in the benefits view update the presenter's selected ids, and the register
 * button sends a RegisterShopperRequest or ActivateShopperRequest carrying those ids. The
 * presenter calls back through the GroupDiscountsView methods to show benefits, report a finished
 * registration or navigate. Navigation and results leave through two host-supplied listeners:
 * navigator, which the host assigns, and listener, which is taken from the context in onAttach.
 */
package com.elrovan.shopper.presentation.screens.initial.register.discounts;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrovan.shopper.register.RegisterShopperRequest;
import com.elrovan.shopper.activation.ActivateShopperRequest;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.colectivebenefits.ColectiveBenefitsView;
import com.elrovan.shopper.presentation.shared.views.colectivebenefits.ColectiveBenefitsView.OnBenefitSelectedListener;

import java.util.List;

/**
 * Fragment que representa a tela de beneficios coletivos de um shopper
 */
public final class GroupDiscountsFragment extends BaseFragment implements GroupDiscountsView,
                                                                          ColectiveBenefitsView
                                                                                    .OnBenefitSelectedListener {
                                                                                   
        /**
         * Result callbacks to the host. The fragment fills this from the attaching context when
         * that context implements the interface.
         */
        public interface FlowResultListener {
                void onFlowCancelled();

                /**
                 * @param toLogInEmail Email do shopper registrado
                 */
                void onEmailFlowFinished(String toLogInEmail);
        }
        
        /**
         * Navigation callbacks used after an activation succeeds. The host must assign navigator
         * directly, because the fragment never sets it itself.
         */
        public interface FlowNavigationListener {
                void onNeedLocation(Shopper shopper);

                void onGoHome();
        }
        
        /**
         * May be null. navigateHome and showInsertLocation do nothing until the host assigns it.
         */
        FlowNavigationListener navigator;
        /**
         * Null unless the attaching context implements FlowResultListener. BackClickListener and
         * showRegistrationDone call it without checking.
         */
        FlowResultListener listener;
        /**
         * Looked up only when the presenter holds a Shopper, so it stays null on the email path.
         */
        private TextView stepText;
        private Button  registerButton;
        private ColectiveBenefitsView benefitsView;
                                                                                   
        @Override
        public final String getScreenName() {
                return "Login / Register With Email / Group Discounts";
        }

        /**
         * Arguments for a new registration. The "email" key is what a() checks first when it
         * chooses the email-based presenter.
         */
        public static GroupDiscountsFragment newInstanceWithLocation(ToolbarHost tracker
                  , Location location, String email, String password) {
                GroupDiscountsFragment fragment = new GroupDiscountsFragment();
                fragment.setTracker(tracker);
                Bundle args = new Bundle();
                args.putParcelable("location", location);
                args.putString("email", email);
                args.putString("password", password);
                fragment.e(args);
                return fragment;
        }

        /**
         * Arguments for activating an existing shopper. A null shopper still stores the "shopper"
         * key, but a() then builds the email-based presenter with email, password and location all
         * null.
         */
        public static GroupDiscountsFragment newInstanceWithShopper(ToolbarHost tracker, Shopper shopper) {
                GroupDiscountsFragment fragment = new GroupDiscountsFragment();
                fragment.setTracker(tracker);
                Bundle args = new Bundle();
                args.putParcelable("shopper", shopper);
                fragment.e(args);
                return fragment;
        }

        /**
         * Creates the presenter from the arguments before calling the superclass method. Trace:
         * arguments holding "email" use the email constructor; arguments holding only a non-null
         * "shopper" use the shopper constructor; missing arguments use the email constructor with
         * every field null.
         */
        @Override
        public final void a(Bundle savedInstanceState) {
                String email = null;
                String password = null;
                Location location = null;
                Shopper shopper = null;
                Bundle bundle = this.getArguments();
                if (bundle != null) {
                        if (bundle.containsKey("email")) {
                                email = bundle.getString("email");
                                password = bundle.getString("password");
                                location = bundle.getParcelable("location");
                        } else if (bundle.containsKey("shopper")) {
                                shopper = bundle.getParcelable("shopper");
                        }
                }
                // Only a non-null shopper selects the activation presenter. Every other case uses
                // the registration constructor.
                if (shopper == null) {
                        this.initPresenter(new GroupDiscountsPresenter(this, email, password, location));
                } else {
                        this.initPresenter(new GroupDiscountsPresenter(this, shopper));
                }
                super.a(savedInstanceState);
        }

        /**
         * Relies on the presenter created in a(), because it reads presenter.shopper to decide
         * whether to show the step text. It also wires the benefit toggles and the register button
         * and sets up the toolbar's back arrow.
         */
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view = inflater
                          .inflate(R.layout.fragment_group_discounts_register, container, false);
                this.benefitsView = (ColectiveBenefitsView) view.findViewById(R.id.group_discount_view);
                
                // Toggling a benefit forwards its id to the presenter, which keeps each id at most
                // once. Tapping a benefit passes its name and description to showError.
                this.benefitsView.setOnSelectedListener(new OnBenefitSelectedListener() {
                
                        @Override
                        public final void onBenefitToggled(Benefit benefit, boolean selected) {
                                final GroupDiscountsPresenter presenter = (GroupDiscountsPresenter) GroupDiscountsFragment
                                          .this.getPresenter();
                                if (selected) {
                                        presenter.selectBenefit(benefit.getId());
                                } else {
                                        presenter.deselectBenefit(benefit.getId());
                                }
                        }
                
                        @Override
                        public final void onBenefitSelected(Benefit benefit) {
                                GroupDiscountsFragment.this
                                          .showError(GroupDiscountsFragment.this.g(), benefit
                                                     .getName(), benefit.getDescription());
                        }
                });
                this.registerButton = (Button) view
                          .findViewById(R.id.group_discount_btn_register);
                this.registerButton.setOnClickListener(RegisterClickListener.create(this));
                final GroupDiscountsPresenter present = (GroupDiscountsPresenter) this.getPresenter();
                // Only the activation path labels the screen as the first registration step.
                if (present.shopper != null) {
                        this.stepText = (TextView) view.findViewById(R.id.group_discounts_tv_step);
                        this.stepText.setText(R.string.register_step1);
                }
                ToolbarHost tracker = this.tracker;
                Toolbar toolbar = tracker.getToolbar();
                tracker.configureActionBar(this.b(R.string.title_group_discounts), true);
                // The back arrow cancels the whole flow through BackClickListener rather than just
                // leaving this screen.
                tracker.setNavigationClickListener(toolbar, BackClickListener.create(this));
                return view;
        }

        @Override
        public final void onAttach(Context context) {
                super.onAttach(context);
                // A host that does not implement FlowResultListener leaves listener null.
                if (context instanceof FlowResultListener) {
                        this.listener = (FlowResultListener) context;
                }
        }

        @Override
        public final void setConnected(Context context, boolean connected) {
                super.setConnected(context, connected);
                this.registerButton.setEnabled(connected);
        }

        /**
         * Reports the email the shopper will log in with. This is the activated shopper's own
         * email when a Shopper is present, otherwise the email entered for the new registration.
         */
        @Override
        public final void showRegistrationDone() {
                FlowResultListener listener = this.listener;
                GroupDiscountsPresenter presenter = (GroupDiscountsPresenter) this
                          .getPresenter();
                listener.onEmailFlowFinished(presenter.shopper != null ? presenter.shopper
                          .getEmail() : presenter.email);
        }

        /**
         * The benefits view takes a Shopper, so the list is wrapped in a fresh Shopper that
         * carries only these benefits.
         */
        @Override
        public final void showBenefits(List<Benefit> benefits) {
                Shopper shopper = new Shopper();
                shopper.setBenefits(benefits);
                this.benefitsView.setShopper(shopper);
        }

        @Override
        public final void navigateHome() {
                // Without a navigator the call is dropped, so the fragment can run without one.
                if (this.navigator != null) {
                        this.navigator.onGoHome();
                }
        }

        @Override
        public final void showInsertLocation(Shopper shopper) {
                if (this.navigator != null) {
                        this.navigator.onNeedLocation(shopper);
                }
        }

        /**
         * Behaves like the anonymous listener set in onCreateView: selecting adds the id and
         * deselecting removes it.
         */
        @Override
        public final void onBenefitToggled(Benefit benefit, boolean selected) {
                if (selected) {
                        ((GroupDiscountsPresenter) this.getPresenter())
                                  .selectBenefit(benefit.getId());
                } else {
                        ((GroupDiscountsPresenter) this.getPresenter())
                                  .deselectBenefit(benefit.getId());
                }
        }

        @Override
        public final void onBenefitSelected(Benefit benefit) {
                this.showError(this.g(), benefit.getName(), benefit.getDescription());
        }

        /**
         * Logs the "register_email" screen, shows loading, and starts the request that matches the
         * presenter's mode, carrying the selected benefit ids. The stored customer invitation id
         * changes only the registration request. A value above zero, for example 42, is passed as
         * an extra argument, while zero or below sends the request without it. Activation sends
         * the same request in both branches.
         */
        static void showRegistrationFlow(GroupDiscountsFragment fragment) {
                Analytics.logScreen(fragment.g(), "register_email");
                long invitationId = ShopperPreferences
                          .getCustomerInvitationId(fragment.g());
                GroupDiscountsPresenter presenter = (GroupDiscountsPresenter) fragment
                                                                                       .getPresenter();
                // Zero or below takes this branch, and no invitation id is sent.
                if (invitationId <= 0L) {
                        presenter.showLoading();
                        if (presenter.shopper == null) {
                                new RegisterShopperRequest(presenter.context
                                          , presenter.email, presenter.password
                                          , presenter.location, presenter.selectedBenefitIds)
                                          .execute();
                        } else {
                                new ActivateShopperRequest(presenter.context
                                          , presenter.shopper.getId()
                                          , presenter.selectedBenefitIds).execute();
                        }
                } else {
                        presenter.showLoading();
                        if (presenter.shopper == null) {
                                // Same registration request as above, with the positive invitation
                                // id appended.
                                new RegisterShopperRequest(presenter.context
                                          , presenter.email, presenter.password
                                          , presenter.location, presenter.selectedBenefitIds
                                          , invitationId).execute();
                        } else {
                                new ActivateShopperRequest(presenter.context
                                          , presenter.shopper.getId()
                                          , presenter.selectedBenefitIds).execute();
                        }
                }
        }
}
