/*
 * Overloads onCustomerSelected once for each of four customer kinds, so the caller's static type
 * of the entity picks the method that runs. It also inherits openDetail from
 * NotificationTargetNavigator.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;

/**
 * Receives the customer named by a notification row.
 */
public interface CustomerSelectedListener extends NotificationTargetNavigator {
    void onCustomerSelected(Retail retail);

    void onCustomerSelected(Onl onl);

    void onCustomerSelected(Collective collective);

    void onCustomerSelected(SocialProject socialProject);
}
