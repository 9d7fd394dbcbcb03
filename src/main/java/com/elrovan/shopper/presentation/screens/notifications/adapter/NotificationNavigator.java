/*
 * Opens the detail screen for a customer tapped inside a notification's text. The adapter creates
 * one navigator for each bound row with that row's context and passes openDetail as the
 * description callback.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.content.Context;
import android.content.Intent;

import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.notifications.entities.helpers.CustomerNameSpans.CustomerClickListener.ClickType;
import com.elrovan.shopper.presentation.screens.detail.collective.CollectiveDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.onl.OnlDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.retail.RetailDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.socialproject.SocialProjectDetailActivity;

public final class NotificationNavigator {
  private Context context;

  public NotificationNavigator(Context context) {
    this.context = context;
  }

  /**
   * The click type picks both the activity and the extra key that holds the customer; any type
   * other than RETAIL, COLLECTIVE or SOCIAL_PROJECT falls through to the Onl screen under the key
   * "onl".
   */
  public final void openDetail(ClickType clickType, CustomerBase customer) {
    Intent intent;

    switch (clickType) {
      case RETAIL:
        intent = new Intent(context, RetailDetailActivity.class);
        intent.putExtra("retail", customer);
        break;

      case COLLECTIVE:
        intent = new Intent(context, CollectiveDetailActivity.class);
        intent.putExtra("collective", customer);
        break;

      case SOCIAL_PROJECT:
        intent = new Intent(context, SocialProjectDetailActivity.class);
        intent.putExtra("social_project", customer);
        break;

      default:
        intent = new Intent(context, OnlDetailActivity.class);
        intent.putExtra("onl", customer);
        break;
    }

    context.startActivity(intent);
  }
}
