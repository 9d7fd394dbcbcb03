/*
 * View contract implemented by NotificationsFragment for the notification list screen. It covers
 * row selections for each customer kind, answers to link requests, data fetching, the support
 * dialog, item deletion and retry. NotificationsFragment passes most of these straight to its
 * host's NotificationsListener, while fetchNotificationData and onItemDeleted are handled inside
 * the fragment.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface NotificationsView extends BaseView {
  void onCollectiveSelected(Collective collective);

  void onOnlSelected(Onl onl);

  void onRetailSelected(Retail retail);

  void onSocialProjectSelected(SocialProject socialProject);

  void onCustomerClicked(long customerId);
  void onGenericTargetSelected(NotificationGenericTargetAction notification);
  void onTransactionConfirmed(NotificationTransactionConfirmed notification);
  void onLinkRequestDeclined(long customerId);
  void onLinkRequestCancelled(long customerId);
  void onLinkRequestAccepted(long customerId);
  /**
   * NotificationsFragment names this parameter userId and seeds its callback chain with it.
   */
  void fetchNotificationData(long requestId);
  void showSupportDialog();

  void onLinkClicked(String title, String url);

  void onGenericTargetDirectSelected(NotificationGenericTargetActionDirect notification);

  void onItemDeleted(int position);

  void onRetryRequested();
}
