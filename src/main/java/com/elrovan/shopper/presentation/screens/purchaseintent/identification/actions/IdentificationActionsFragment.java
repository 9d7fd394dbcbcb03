/*
 * Shows the discount actions for a retail on the purchase-intent identification screen: a button
 * to apply a discount, one to give it to a selected Onl, one to pick an Onl, and a text shown when
 * there are no points. The fragment builds its presenter from the retail and search key in its
 * arguments, and the presenter decides through the IdentificationActionsView methods which buttons
 * show. The button handlers read the context, retail, search key and selected Onl back from that
 * presenter to start a TransactionAddLoader. Transaction ids and Onl selection requests go to the
 * host through Listener.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elrovan.loyalty.OnlListener;
import com.elrovan.loyalty.OnlProvider;
import com.elrovan.loyalty.TransactionAddLoader;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class IdentificationActionsFragment
        extends BaseFragment<IdentificationActionsPresenter, IdentificationActionsView> implements IdentificationActionsView {

    private TextView socialPointsText;
    private Button applyDiscountButton;
    private Button giveDiscountButton;
    private Button selectOnlButton;

    /**
     * Both callbacks are set only by newInstance and are not kept in the arguments Bundle;
     * onlDataSource is handed to the presenter in a, and onlSelector receives each Onl passed to
     * showSelectedOnl.
     */
    public OnlListener onlSelector;
    public OnlProvider onlDataSource;

    /**
     * Set in onAttach only when the host context implements Listener; used by the select-Onl click
     * and by showTransactionId.
     */
    Listener listener;


    public static IdentificationActionsFragment newInstance(Retail retail,
                                                            String searchKey,
                                                            OnlListener onlSelector,
                                                            OnlProvider onlDataSource) {
        IdentificationActionsFragment identificationActionsFragment = new IdentificationActionsFragment();

        // Retail and search key go into the arguments under "retail" and "searchkey", which a
        // reads back, while the two loyalty callbacks are assigned straight to the new instance's
        // fields.
        Bundle arguments = new Bundle();
        arguments.putParcelable("retail", retail);
        arguments.putString("searchkey", searchKey);
        identificationActionsFragment.setArguments(arguments);

        identificationActionsFragment.onlSelector = onlSelector;
        identificationActionsFragment.onlDataSource = onlDataSource;

        return identificationActionsFragment;
    }

    @Override
    public String getScreenName() {
        return "Purchase Intent / Identification / Actions";
    }

    @Override
    public void a(Bundle savedInstanceState) {

        // The presenter is created, and super.a called, only when the arguments hold a retail; a
        // fragment made without newInstance gets neither.
        if (getArguments() != null && getArguments().containsKey("retail")) {

            Retail retail = getArguments().getParcelable("retail");
            String seachKey = getArguments().getString("searchkey");

            initPresenter(new IdentificationActionsPresenter(this, retail, seachKey, onlDataSource));

            super.a(savedInstanceState);
        }
    }

    //region Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_purchase_intent_identification_actions, container, false);

        socialPointsText = (TextView) view.findViewById(R.id.pi_idx_tv_no_socialpoints);

        applyDiscountButton = (Button) view.findViewById(R.id.pi_idx_btn_apply_discount);
        giveDiscountButton = (Button) view.findViewById(R.id.pi_idx_btn_give_discount_to);
        selectOnlButton = (Button) view.findViewById(R.id.pi_idx_btn_select_onl);

        // These click handlers are the defaults: setActionsEnabled later replaces those of the
        // apply and give buttons, while the select-Onl button always goes to the host listener.
        applyDiscountButton.setOnClickListener(v -> applyDiscount());
        giveDiscountButton.setOnClickListener(v -> giveDiscount());
        selectOnlButton.setOnClickListener(v -> listener.onSelectOnlRequested());

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Listener)
            this.listener = (Listener) context;
    }

    @Override
    public void setConnected(Context context, boolean isConnected) {
        super.setConnected(context, isConnected);

        // Connectivity only toggles the enabled state; visibility is left to the presenter-driven
        // methods below.
        applyDiscountButton.setEnabled(isConnected);
        giveDiscountButton.setEnabled(isConnected);
        selectOnlButton.setEnabled(isConnected);
    }

    //endregion

    //region Actions

    final void applyDiscount() {

        // Reads context, retail and search key from the presenter, so the presenter must already
        // exist; logs the event, shows loading, then starts a TransactionAddLoader without an Onl.
        IdentificationActionsPresenter presenter = getPresenter();

        Analytics.logEvent(presenter.context, "identification_obtain_discount");

        presenter.showLoading();
        new TransactionAddLoader(presenter.context, presenter.retail, presenter.searchKey).execute();
    }

    final void giveDiscount() {

        IdentificationActionsPresenter presenter = getPresenter();
        presenter.showLoading();

        // Same as applyDiscount but also passes the presenter's selectedOnl, so the transaction is
        // tied to the chosen Onl; no analytics event is logged here.
        new TransactionAddLoader(presenter.context,
                presenter.retail, presenter.selectedOnl, presenter.searchKey).execute();
    }

    /**
     * Click handler installed by setActionsEnabled(false): shows a warning error through the
     * presenter instead of starting any transaction.
     */
    final void showFarAwayWarning() {

        IdentificationActionsPresenter presenter = getPresenter();

        presenter.showError(presenter.context.getString(R.string.warning),
                presenter.context.getString(R.string.far_away_to_idx));
    }

    //endregion

    //region Events

    @Override
    public void showTransactionId(String transactionId) {
        listener.onTransactionId(transactionId);
    }

    @Override
    public void showSelectedOnl(Onl onl) {

        // Hands the Onl to the callback from newInstance, then reveals the give button labelled
        // with the Onl's name.
        onlSelector.accept(onl);
        giveDiscountButton.setVisibility(View.VISIBLE);
        giveDiscountButton.setText(getString(R.string.give_discount_to, onl.getName()));
    }

    //endregion

    //region View State

    @Override
    public void resetActions() {
        hideAllActions();
    }

    @Override
    public void setActionsEnabled(boolean enabled) {

        // Example: when the presenter finds the user at or beyond the configured distance it
        // passes false, so both discount buttons stay clickable but only show the far-away
        // warning.
        if (enabled) {

            giveDiscountButton.setOnClickListener(v -> giveDiscount());
            applyDiscountButton.setOnClickListener(v -> applyDiscount());

        } else {

            giveDiscountButton.setOnClickListener(v -> showFarAwayWarning());
            applyDiscountButton.setOnClickListener(v -> showFarAwayWarning());
        }
    }

    @Override
    public void showSelectOnlButton() {
        socialPointsText.setVisibility(View.GONE);
        selectOnlButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCheckingTransaction() {

        // Shown while the presenter checks the selected Onl; the button stays disabled until
        // updateGiveDiscountTo gets a non-null Onl.
        giveDiscountButton.setText(R.string.transaction_checking_onl);
        giveDiscountButton.setEnabled(false);
    }

    @Override
    public void updateGiveDiscountTo(Onl onl) {

        // A null Onl falls through to the same disabled label that showGiveDiscountDisabled uses.
        if (onl != null) {
            giveDiscountButton.setEnabled(true);
            giveDiscountButton.setVisibility(View.VISIBLE);
            giveDiscountButton.setText(getString(R.string.give_discount_to, onl.getName()));

        } else {

            disableGiveDiscount();
        }
    }

    @Override
    public void showGiveDiscountDisabled() {
        disableGiveDiscount();
    }

    private void disableGiveDiscount() {

        // Only disables and relabels; the button keeps whatever visibility it already had.
        giveDiscountButton.setEnabled(false);
        giveDiscountButton.setText(getString(R.string.give_discount_to_disabled));
    }

    @Override
    public void hideAllActions() {

        // The presenter calls this when the retail has no positive max discount and, through
        // resetActions, when there are no social points; the apply button is not touched here.
        socialPointsText.setVisibility(View.GONE);
        giveDiscountButton.setVisibility(View.GONE);
        selectOnlButton.setVisibility(View.GONE);
        socialPointsText.setVisibility(View.VISIBLE);
    }

    //endregion

    public interface Listener {

        void onTransactionId(String transactionId);

        void onSelectOnlRequested();
    }

}
