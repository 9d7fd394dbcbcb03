/*
 * Binds the notification list to two row layouts. getItemViewType returns 1 for the link-request
 * type ids 12 to 15 and 0 for all others, and onCreateViewHolder inflates a LinkRequestViewHolder
 * or a NotificationViewHolder from that value. onBindViewHolder branches on the holder class to
 * fill the row and attaches click handlers chosen by notification class, type id or customer type
 * id. The list given to the constructor is stored by reference, so changes made to it elsewhere
 * appear here once the adapter is notified. Each notification also has to be an InAppNotification,
 * which supplies the icon URL, title and description.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.common.utils.ClickableLinkMovement;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.notifications.DefaultNotification;
import com.elrovan.shopper.notifications.InAppNotification;
import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationDonationCancelled;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequest;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromCustomer;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromRetail;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequestFromSocialProject;
import com.elrovan.shopper.notifications.entities.NotificationThanksForDonation;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Public and shared with whoever built the adapter; getItemCount and both binding paths read it
   * by position, so it must not change without a matching notify call.
   */
  public List<NotificationBase> notifications;

  /**
   * Type ids that get the link-request layout; contains compares the autoboxed type id by value.
   */
  private static final List<Integer> linkRequestTypeIds =
      Arrays.asList(12, 13, 14, 15);

  /**
   * These listeners are only handed on to new view holders; the adapter itself does not call them.
   */
  private LinkRequestViewHolder.LinkRequestActionListener listener;
  private CustomerSelectedListener linkClickListener;
  private NotificationViewHolder.ConfirmListener donationListener;
  private NotificationViewHolder.DismissListener detailListener;
  private NotificationViewHolder.TargetActionListener confirmedListener;

  public NotificationAdapter(List<NotificationBase> notifications,
                             LinkRequestViewHolder.LinkRequestActionListener listener,
                             CustomerSelectedListener linkClickListener,
                             NotificationViewHolder.ConfirmListener donationListener,
                             NotificationViewHolder.TargetActionListener confirmedListener,
                             NotificationViewHolder.DismissListener detailListener) {
    this.notifications = notifications;

    this.listener = listener;
    this.linkClickListener = linkClickListener;
    this.donationListener = donationListener;
    this.confirmedListener = confirmedListener;
    this.detailListener = detailListener;
  }

  @Override
  public final RecyclerView.ViewHolder
  onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder rvHolder;
    // viewType 1 comes from getItemViewType for ids 12 to 15; any other value gets the general
    // notification layout.
    if (viewType == 1) {
      View v = LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.list_item_notification_link_request,
                            parent, false);
      rvHolder = new LinkRequestViewHolder(v, listener, linkClickListener);
    } else {
      View v = LayoutInflater.from(parent.getContext())
                   .inflate(R.layout.list_item_notification, parent, false);
      rvHolder = new NotificationViewHolder(v,
                                            donationListener,
                                            confirmedListener,
                                            linkClickListener,
                                            detailListener);
    }

    return rvHolder;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    NotificationBase notification = notifications.get(position);

    if (holder instanceof LinkRequestViewHolder) {
      LinkRequestViewHolder vh = (LinkRequestViewHolder) holder;

      Context context = holder.itemView.getContext();

      // Each customer branch sets the visibility of locationView and customerTypeView itself,
      // because recycled holders would otherwise keep the previous row's state.
      if (notification instanceof NotificationLinkRequestFromRetail) {
        NotificationLinkRequestFromRetail r = (NotificationLinkRequestFromRetail) notification;

        vh.nameView.setText(r.getCustomerName());

        vh.locationView.setVisibility(View.VISIBLE);
        vh.locationView.setText(r.getLocationLevel5Name());

        vh.customerTypeView.setVisibility(View.VISIBLE);
        vh.customerTypeView.setText(r.getMainRetailTypeName());
        // Puts the retail type icon left of the text; the social-project branch clears it with
        // zeros for the same recycling reason.
        vh.customerTypeView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.tipo_retail_small, 0, 0, 0);

        vh.rootView.setOnClickListener(view -> LinkRequestViewHolder.onRetailClicked(vh, r, view));

      } else if (notification instanceof NotificationLinkRequestFromSocialProject) {
        NotificationLinkRequestFromSocialProject r = (NotificationLinkRequestFromSocialProject) notification;

        // Social-project rows show the project name in the name line and the request's customer
        // name in the type line.
        vh.nameView.setText(r.getSocialProjectName());

        vh.locationView.setVisibility(View.INVISIBLE);

        vh.customerTypeView.setVisibility(View.VISIBLE);
        vh.customerTypeView.setText(r.getCustomerName());
        vh.customerTypeView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        vh.rootView.setOnClickListener(view -> LinkRequestViewHolder.onSocialProjectClicked(vh, r, view));

      } else if (notification instanceof NotificationLinkRequestFromCustomer) {
        NotificationLinkRequestFromCustomer r = (NotificationLinkRequestFromCustomer) notification;

        vh.nameView.setText(r.getCustomerName());

        vh.locationView.setVisibility(View.INVISIBLE);
        vh.customerTypeView.setVisibility(View.INVISIBLE);

        // Only type ids 14 and 13 get a row click, which passes on a Collective or an Onl
        // respectively.
        if (r.getTypeId() == 14) {
          vh.rootView.setOnClickListener(view -> LinkRequestViewHolder.onCollectiveClicked(vh, r, view));
        } else if (r.getTypeId() == 13) {
          vh.rootView.setOnClickListener(view -> LinkRequestViewHolder.onOnlClicked(vh, r, view));
        }
      }

      // This cast and the NotificationLinkRequest cast below expect the notification to implement
      // both types; any other class throws ClassCastException.
      InAppNotification inApp = (InAppNotification) notification;

      String imageUrl = inApp.getInAppIconUrl();
      // A null or zero-length URL hides the icon with GONE, so the row closes up around it.
      if (imageUrl != null && imageUrl.length() > 0) {
        vh.iconView.setVisibility(View.VISIBLE);
        ImageLoadHelper.loadImageWithFade(context, vh.iconView, imageUrl);
      } else {
        vh.iconView.setVisibility(View.GONE);
      }

      // The navigator's openDetail is passed as the callback for the description, and
      // LinkMovementMethod lets any clickable spans in that text respond to taps.
      NotificationNavigator navigator = new NotificationNavigator(context);
      vh.contentView.setText(
          inApp.getInAppDescription(context, navigator::openDetail));
      vh.contentView.setMovementMethod(LinkMovementMethod.getInstance());

      // If the creation time cannot be parsed, the exception is printed and dateView keeps
      // whatever text it already had.
      try {
        vh.dateView.setText(
            NotificationTimeFormatter.formatCreationTime(context, notification));
      } catch (ParseException e) {
        e.printStackTrace();
      }

      NotificationLinkRequest type = (NotificationLinkRequest) notification;

      // Answered requests hide both buttons; otherwise new listeners capture this row's
      // notification and context and replace those from an earlier binding.
      if (type.isActionDone()) {
        vh.acceptButton.setVisibility(View.GONE);
        vh.declineButton.setVisibility(View.GONE);
      } else {
        vh.acceptButton.setVisibility(View.VISIBLE);
        vh.declineButton.setVisibility(View.VISIBLE);

        vh.acceptButton.setOnClickListener(
            view -> LinkRequestViewHolder.onAcceptClicked(vh, notification, context));

        vh.declineButton.setOnClickListener(
            view -> LinkRequestViewHolder.onDeclineClicked(vh, notification, context));
      }

    } else if (holder instanceof NotificationViewHolder) {
      NotificationViewHolder vh = (NotificationViewHolder) holder;

      // Used to get colors
      Context context = holder.itemView.getContext();

      // Type ids 1, 2 and 3 are cast to transaction-confirmed, thanks-for-donation and
      // donation-cancelled notifications, and each gets its own title colour and click handler.
      if (notification.getTypeId() == 1) {
        NotificationTransactionConfirmed r = (NotificationTransactionConfirmed) notification;

        vh.title.setTextColor(context.getResources().getColor(R.color.blue));

        try {
          vh.date.setText(
              NotificationTimeFormatter.formatCreationTime(context, r));
        } catch (ParseException e) {
          e.printStackTrace();
        }

        vh.rootView.setOnClickListener(
            TransactionConfirmedClickListener.create(vh, r));

      } else if (notification.getTypeId() == 2) {
        NotificationThanksForDonation r = (NotificationThanksForDonation) notification;

        vh.title.setTextColor(context.getResources().getColor(R.color.pink));
        vh.rootView.setOnClickListener(
                ThanksForDonationClickListener.create(vh, r));

        try {
          vh.date.setText(
              NotificationTimeFormatter.formatCreationTime(context, r));
        } catch (ParseException e) {
          e.printStackTrace();
        }

      } else if (notification.getTypeId() == 3) {
        NotificationDonationCancelled r = (NotificationDonationCancelled) notification;
        vh.title.setTextColor(context.getResources().getColor(android.R.color.black));

        // Only the retail taken from the cancelled donation is handed to the click handler.
        Retail retail = r.getRetail();
        vh.rootView.setOnClickListener(
                RetailClickListener.create(vh, retail));

        try {
          vh.date.setText(
                  NotificationTimeFormatter.formatCreationTime(context, notification));
        } catch (ParseException e) {
          e.printStackTrace();
        }

      } else {
        // The remaining types share one title colour; the click handler is picked by class first,
        // then by customer type id for link requests, then by the generic ids 1001 to 1003.
        vh.title.setTextColor(context.getResources().getColor(R.color.black_light));

        try {
          vh.date.setText(
              NotificationTimeFormatter.formatCreationTime(context, notification));
        } catch (ParseException e) {
          e.printStackTrace();
        }

        // This branch only sees type ids outside 12 to 15, so a link-request object reaches it
        // only when its type id is not in that set.
        if (notification instanceof NotificationLinkRequestFromSocialProject) {
          vh.rootView.setOnClickListener(NotificationBaseRequestClickListener.create(vh, notification));

        } else if (notification instanceof NotificationLinkRequest) {
          NotificationLinkRequest link = (NotificationLinkRequest) notification;
          // Customer type ids 1, 3 and 2 select three different link-request handlers; any other
          // id clears the click listener.
          if (link.getCustomerTypeId() == 1) {
            vh.rootView.setOnClickListener(LinkRequestClickListener.create(vh, link));
          } else if (link.getCustomerTypeId() == 3) {
            vh.rootView.setOnClickListener(LinkRequestDetailClickListener.create(vh, link));
          } else if (link.getCustomerTypeId() == 2) {
            vh.rootView.setOnClickListener(LinkRequestTargetClickListener.create(vh, link));
          } else {
            vh.rootView.setOnClickListener(null);
          }
        } else if (notification.getTypeId() == 1001) {
          vh.rootView.setOnClickListener(GenericTargetUrlClickListener.create(vh, notification));
        } else if (notification.getTypeId() == 1002) {
          vh.rootView.setOnClickListener(GenericTargetActionClickListener.create(vh, notification));
        } else if (notification.getTypeId() == 1003) {
          vh.rootView.setOnClickListener(NotificationBaseClickListener.create(vh, notification));
        } else {
          // Clearing matters because a recycled row may still hold the listener from its previous
          // notification.
          vh.rootView.setOnClickListener(null);
        }
      }

      // This runs after the type branches, so for a DefaultNotification the dismiss handler
      // replaces any click listener set above.
      if (notification instanceof DefaultNotification) {
        vh.rootView.setOnClickListener(DismissClickListener.create(vh));
      }

      InAppNotification inApp = (InAppNotification) notification;

      String imageUrl = inApp.getInAppIconUrl();
      if (imageUrl != null && imageUrl.length() > 0) {
        vh.icon.setVisibility(View.VISIBLE);
        ImageLoadHelper.loadImageWithFade(context, vh.icon, imageUrl);
      } else {
        vh.icon.setVisibility(View.GONE);
      }

      // The title text comes from InAppNotification for every type; only its colour depends on the
      // branches above.
      vh.title.setText(inApp.getInAppTitle(context));

      NotificationNavigator navigator = new NotificationNavigator(context);
      vh.description.setText(
          inApp.getInAppDescription(context, navigator::openDetail));

      vh.description.setMovementMethod(ClickableLinkMovement.getInstance());

      // setMovementMethod makes the TextView clickable, so these calls have to follow it; with
      // clickable left on, taps on plain description text would not reach rootView's click
      // listener.
      vh.description.setClickable(false);
      vh.description.setLongClickable(false);
    }
  }

  @Override
  public final int getItemViewType(int position) {
    // Returns 1 for link-request ids and 0 for all others, the two values onCreateViewHolder
    // handles; for example type 13 gives 1 and type 1001 gives 0.
    NotificationBase notification = notifications.get(position);
    int typeId = notification.getTypeId();

    // Link requests use their own layout
    boolean isLinkRequest = linkRequestTypeIds.contains(typeId);

    return isLinkRequest ? 1 : 0;
  }

  /**
   * NotificationsFragment reads this after attaching the adapter to decide whether to hide the
   * loading bar.
   */
  @Override
  public final int getItemCount() {
    return notifications.size();
  }

}
