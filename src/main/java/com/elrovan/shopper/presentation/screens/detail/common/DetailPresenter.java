/*
 * Shared presenter for customer detail screens, holding the customer and the network action in
 * progress. onStart shows a customer that already carries contact or office data; otherwise it
 * hides the contact details and runs the subclass's primary action. onMyNetworkActionsResponse
 * turns the pending action and its result into an in-network flag for the view. Customer and
 * pending action survive recreation through onSaveState and onViewStateRestored, and the view is
 * cast to DetailView throughout.
 */
package com.elrovan.shopper.presentation.screens.detail.common;

import android.content.Context;
import android.os.Bundle;

import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.presenters.UseCase;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.types.NetworkActions;

public abstract class DetailPresenter extends BasePresenter {
    public CustomerBase customer;
    /**
     * The link or unlink request in flight, set by DetailFragment before it runs a use case and
     * reset to ANYTHING once the response is handled.
     */
    NetworkActions.NetworkAction state;

    public DetailPresenter(BaseView view, CustomerBase customer) {
        super(view);
        this.customer = customer;
        state = NetworkActions.NetworkAction.ANYTHING;
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    @Override
    public final void onStart() {
        super.onStart();
        boolean hasDetails;
        // Each known type counts as detailed if it has a contact or any list entry: a Retail with
        // no contact and no loyalty services but one segmentation discount is shown directly. Any
        // other type is always fetched.
        if (customer instanceof Retail) {
            Retail retail = (Retail) customer;
            hasDetails = retail.getContact() != null
                    || retail.getLoyaltyServices().size() > 0
                    || retail.getSegmentationDiscounts().size() > 0;
        } else if (customer instanceof Collective) {
            Collective collective = (Collective) customer;
            hasDetails = collective.getContact() != null || collective.getOfficeList().size() > 0;
        } else if (customer instanceof SocialProject) {
            SocialProject project = (SocialProject) customer;
            hasDetails = project.getContact() != null || project.getOffices().size() > 0;
        } else if (customer instanceof Onl) {
            Onl onl = (Onl) customer;
            hasDetails = onl.getContact() != null || onl.getOffices().size() > 0;
        } else {
            hasDetails = false;
        }
        if (!hasDetails) {
            ((DetailView) view).hideContactDetails();
            getPrimaryAction().execute();
        } else {
            final DetailView view = ((DetailView) this.view);
            view.showCustomer(customer);
            view.showCustomerDetails(customer);
            view.hideLoading();
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Each value is replaced only when present, so otherwise the constructor's customer
            // and ANYTHING stay.
            if (savedInstanceState.getParcelable("key_customer") != null) {
                customer = savedInstanceState.getParcelable("key_customer");
            }
            if (savedInstanceState.containsKey("key_state")) {
                state = ((NetworkActions.NetworkAction) savedInstanceState.getSerializable("key_state"));
            }
        }
    }

    @Override public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putParcelable("key_customer", customer);
        outState.putSerializable("key_state", state);
    }

    public final void updateCustomer(CustomerBase customer) {
        final DetailView view = (DetailView) this.view;
        view.showLoading();
        this.customer = customer;
        view.showCustomer(customer);
        view.showCustomerDetails(customer);
    }

    public void onMyNetworkActionsResponse(Boolean success) {
        hideLoading();
        // A successful add, or a failed removal, results in in-network. A failed add, a successful
        // removal, or no pending action, results in out-of-network.
        boolean succeeded = Boolean.TRUE.equals(success);
        boolean state = this.state == NetworkActions.NetworkAction.ADDING_TO_MY_NETWORK
                ? succeeded
                : this.state != NetworkActions.NetworkAction.ANYTHING && !succeeded;
        ((DetailView) this.view).setInNetwork(state);
        // Reset so a later response with no action pending yields out-of-network.
        this.state = NetworkActions.NetworkAction.ANYTHING;
    }

    protected abstract UseCase getPrimaryAction();
    protected abstract UseCase getSecondaryAction();
    protected abstract UseCase getNetworkAction();
}
