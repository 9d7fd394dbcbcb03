/*
 * Holds the views of one link-request row and the actions taken from it. The constructor looks up
 * each child view once, and NotificationAdapter then fills these package-private fields directly
 * and wires clicks to the static handlers here. A row click logs a notification_clicked analytics
 * event with the notification id and passes a new customer entity, built from the request, to
 * linkListener. The accept and decline buttons first tell listener, then send the matching network
 * request, choosing the social-project or customer request by type id.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.network.requests.notifications.linkrequests.customer.accept.AcceptCustomerLinkRequest;
import com.elrovan.network.requests.notifications.linkrequests.customer.decline.DeclineCustomerLinkRequest;
import com.elrovan.network.requests.notifications.linkrequests.socialproject.accept.AcceptSocialProjectLinkRequest;
import com.elrovan.network.requests.notifications.linkrequests.socialproject.decline.DeclineSocialProjectLinkRequest;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromCustomer;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromRetail;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromSocialProject;

import org.json.JSONException;

public final class LinkRequestViewHolder extends RecyclerView.ViewHolder {

  /**
   * listener receives accept and decline decisions; linkListener receives the customer entity when
   * the row itself is tapped.
   */
  LinkRequestActionListener listener;
  CustomerSelectedListener linkListener;

  Button acceptButton;

  Button declineButton;

  TextView dateView;

  TextView nameView;

  TextView locationView;

  TextView customerTypeView;

  TextView contentView;

  ImageView iconView;

  /**
   * Same object as itemView; the adapter attaches the row click listener to it.
   */
  View rootView;

  public LinkRequestViewHolder(View itemView,
                               LinkRequestActionListener listener,
                               CustomerSelectedListener linkListener) {
    super(itemView);

    this.listener = listener;
    this.linkListener = linkListener;

    locationView = (TextView) itemView.findViewById(
        R.id.notification_tv_customer_location);
    dateView = (TextView) itemView.findViewById(R.id.notification_date);

    customerTypeView = (TextView) itemView.findViewById(
        R.id.notification_tv_customer_type);

    contentView = (TextView) itemView.findViewById(
        R.id.notification_link_request_tv_content);

    nameView = (TextView) itemView.findViewById(
        R.id.notification_tv_customer_name);

    iconView = (ImageView) itemView.findViewById(R.id.notification_iv_icon);

    acceptButton = (Button) itemView.findViewById(
        R.id.notification_btn_accept);

    declineButton = (Button) itemView.findViewById(
        R.id.notification_btn_decline);

    rootView = itemView;
  }

  /**
   * A Retail is built from only the request's customer id and name, and that entity is what
   * reaches the listener.
   */
  static void onRetailClicked(LinkRequestViewHolder holder, NotificationLinkRequestFromRetail request, View view) {
    Analytics.logEventWithData(view.getContext(), "notification_clicked",
        String.valueOf(request.getId()));
    holder.linkListener.onCustomerSelected(new Retail(request.getCustomerId(), request.getCustomerName()));
  }

  /**
   * The social project's own id and name are used here instead of the request's customer fields.
   */
  static void onSocialProjectClicked(LinkRequestViewHolder holder, NotificationLinkRequestFromSocialProject request,
                                     View view) {
    Analytics.logEventWithData(view.getContext(), "notification_clicked",
        String.valueOf(request.getId()));
    holder.linkListener.onCustomerSelected(
        new SocialProject(Long.valueOf(request.getSocialProjectId()), request.getSocialProjectName()));
  }

  /**
   * The adapter calls this for type 14 rows; a Collective is built from the request's customer id
   * and name.
   */
  static void onCollectiveClicked(LinkRequestViewHolder holder, NotificationLinkRequestFromCustomer request,
                                  View view) {
    Analytics.logEventWithData(view.getContext(), "notification_clicked",
        String.valueOf(request.getId()));
    holder.linkListener.onCustomerSelected(new Collective(request.getCustomerId(), request.getCustomerName()));
  }

  /**
   * The adapter calls this for type 13 rows; the same id and name as in onCollectiveClicked are
   * wrapped as an Onl instead.
   */
  static void onOnlClicked(LinkRequestViewHolder holder, NotificationLinkRequestFromCustomer request, View view) {
    Analytics.logEventWithData(view.getContext(), "notification_clicked",
        String.valueOf(request.getId()));
    holder.linkListener.onCustomerSelected(
        new Onl(Long.valueOf(request.getCustomerId()), request.getCustomerName()));
  }

  /**
   * listener is told before the request is built, so it fires even when building the request
   * throws JSONException; in that case the exception is printed and no request is sent.
   */
  static void onAcceptClicked(LinkRequestViewHolder holder, NotificationBase notification, Context context) {
    holder.listener.onLinkAccepted();
    try {
      // Type 15 comes from a social project, the others from a customer
      if (notification.getTypeId() == 15) {
        NotificationLinkRequestFromSocialProject request = (NotificationLinkRequestFromSocialProject) notification;
        new AcceptSocialProjectLinkRequest(context, request.getSocialProjectId(), notification.getId()).send();
      } else {
        // Any type id other than 15 is cast to NotificationLinkRequestFromCustomer, so the
        // notification has to be of that class.
        NotificationLinkRequestFromCustomer request = (NotificationLinkRequestFromCustomer) notification;
        new AcceptCustomerLinkRequest(context, request.getCustomerId(), notification.getId()).send();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Mirrors onAcceptClicked with the decline requests: onLinkDeclined runs first, then the request
   * picked by type id 15 is sent.
   */
  static void onDeclineClicked(LinkRequestViewHolder holder, NotificationBase notification, Context context) {
    holder.listener.onLinkDeclined();
    try {
      // Type 15 comes from a social project, the others from a customer
      if (notification.getTypeId() == 15) {
        NotificationLinkRequestFromSocialProject request = (NotificationLinkRequestFromSocialProject) notification;
        new DeclineSocialProjectLinkRequest(context, request.getSocialProjectId(), notification.getId()).send();
      } else {
        NotificationLinkRequestFromCustomer request = (NotificationLinkRequestFromCustomer) notification;
        new DeclineCustomerLinkRequest(context, request.getCustomerId(), notification.getId()).send();
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * NotificationsFragment passes its presenter as this listener through the adapter.
   */
  public interface LinkRequestActionListener {
    void onLinkDeclined();
    void onLinkAccepted();
  }

}
