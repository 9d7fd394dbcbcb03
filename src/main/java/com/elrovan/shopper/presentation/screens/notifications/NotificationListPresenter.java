/*
 * Drives the notification list screen. On attach it clears this app's status bar notifications,
 * and on start it requests page 1 if no items are held; each request runs through a
 * NotificationsListTask. Otto bus events reach the @Subscribe methods, which map API notifications
 * to app notification objects, append them to the list the adapter shows and update the loading
 * and empty states. Taps from the view holders arrive through the listener interfaces and are
 * passed on to the NotificationsView, mostly as navigation calls.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.elrovan.notifications.list.NotificationsListTask;
import com.elrovan.model.client.api.notifications.responses.NotificationsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Notification;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.notifications.DefaultNotification;
import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetUrl;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;
import com.elrovan.shopper.notifications.entities.helpers.NotificationData;
import com.elrovan.shopper.notifications.factory.NotificationFactory;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.screens.notifications.adapter.LinkRequestViewHolder;
import com.elrovan.shopper.presentation.screens.notifications.adapter.NotificationAdapter;
import com.elrovan.shopper.presentation.screens.notifications.adapter.CustomerSelectedListener;
import com.elrovan.shopper.presentation.screens.notifications.adapter.NotificationTargetNavigator.NavigationTarget;
import com.elrovan.shopper.presentation.screens.notifications.adapter.NotificationViewHolder;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class NotificationListPresenter extends BasePresenter implements CustomerSelectedListener,
		LinkRequestViewHolder.LinkRequestActionListener,
		NotificationViewHolder.TargetActionListener,
		NotificationViewHolder.ConfirmListener,
		NotificationViewHolder.DismissListener {

	/**
	 * Read directly by ActionDoneCallback and RefreshCallback in this package.
	 */
	NotificationAdapter adapter;
	/**
	 * Appended to by updateNotifications and saved by onSaveState; a null or empty list makes
	 * onStart request the first page.
	 */
	List<NotificationBase> notifications;
	/**
	 * Compared with, and overwritten by, the connectivity flag in onConnectivityChanged; starts
	 * true.
	 */
	private boolean initialLoad = true;
	/**
	 * Set when a page after the first is requested; while it is true, a connectivity change does
	 * not reload page 1.
	 */
	private boolean paginating = false;

	private ListActions shared;

	public NotificationListPresenter(BaseView view, ListActions list) {
		super(view);

		this.shared = list;
	}

	@Override
	public final void attach(Context context) {
		super.attach(context);
		// dismiss notifications
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes every notification this app has posted to the status bar, each time the screen
		// attaches.
		manager.cancelAll();
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Runs on every start, but only a missing or empty list triggers page 1, so returning to a
		// populated screen does not reload it.
		if (notifications == null || notifications.size() == 0) {
			loadPage(1);
		}
	}

	@Override
	public final void onSaveState(Bundle outState) {
		super.onSaveState(outState);
		if (notifications != null) {
			// The cast requires the list to be an ArrayList; any other List implementation would
			// throw ClassCastException here.
			outState.putParcelableArrayList("notifications", (ArrayList) notifications);
		}
	}

	@Override
	public final void onConnectivityChanged(boolean flag) {
		super.onConnectivityChanged(flag);
		// Acts only when the flag changes. For example, with true stored and false received, it
		// stores false and, if not paginating and the list is empty, loads page 1; a second false
		// then does nothing.
		if (this.initialLoad != flag) {
			this.initialLoad = flag;
			if (!paginating && notifications.size() == 0) {
				loadPage(1);
			}
		}
	}

	/**
	 * Each list response posted on the bus passes its max page count to the view's onItemDeleted.
	 */
	@Subscribe
	public final void obtainMaxPages(final NotificationsResponse response) {
		((NotificationsView) view).onItemDeleted(response.getMaxPages());
	}

	//#### Notification Edit Listener ###########################################

	@Subscribe
	public final void updateNotifications(Notification.NotificationsEvent event) {
		// Each API notification becomes one NotificationBase, with DefaultNotification as the
		// fallback, so the parsed list always has the same size as the event's list.
		List<NotificationBase> newItemsParsed = mapToAppNotifications(event.notifications);

		hideLoading();
		shared.hideListLoading();

		shared.hideEmpty();
		notifications.addAll(newItemsParsed);
		adapter.notifyDataSetChanged();
		// onRetry runs on every update; onDismiss runs as well when the list is still empty after
		// appending, for example when an event with no items reaches an empty list.
		view.getHelper().onRetry();
		if (notifications.size() == 0) {
			view.getHelper().onDismiss();
		}

		// Pending notifications stored in preferences are cleared once a batch has been added to
		// the list.
		ShopperPreferences.clearPendingNotifications(context);

		((NotificationsView) view).onRetryRequested();
	}

	/**
	 * Any Boolean posted on the bus only hides the loading indicator; its value is ignored.
	 */
	@Subscribe
	public final void onAnySuccessResponse(Boolean event) {
		hideLoading();
	}

	/**
	 * A Long on the bus is taken as the id of a notification whose action finished, and the view
	 * is asked to fetch that notification's data.
	 */
	@Subscribe
	public final void onActionDoneOnNotification(Long id) {
		hideLoading();
		((NotificationsView) view).fetchNotificationData(id);
	}

	@Override
	public final void onLinkAccepted() {
		// Accepting or declining a link only shows loading here; the bus handlers above are the
		// ones that call hideLoading.
		showLoading();
	}

	@Override
	public final void onLinkDeclined() {
		showLoading();
	}

	//#### Navigator functions ##################################################

	@Override
	public final void onCustomerSelected(Retail retail) {
		((NotificationsView) view).onRetailSelected(retail);
	}

	@Override
	public final void onCustomerSelected(Collective collective) {
		((NotificationsView) view).onCollectiveSelected(collective);
	}

	@Override
	public final void onCustomerSelected(Onl onl) {
		((NotificationsView) view).onOnlSelected(onl);
	}

	@Override
	public final void onCustomerSelected(SocialProject socialProject) {
		((NotificationsView) view).onSocialProjectSelected(socialProject);
	}

	@Override
	public final void openDetail(long id, int type) {
		// Any type other than the four NavigationTarget values handled here is ignored.
		if (type == NavigationTarget.LINK_DECLINED) {
			((NotificationsView) view).onLinkRequestDeclined(id);
		} else if (type == NavigationTarget.CUSTOMER) {
			((NotificationsView) view).onCustomerClicked(id);
		} else if (type == NavigationTarget.LINK_ACCEPTED) {
			((NotificationsView) view).onLinkRequestAccepted(id);
		} else if (type == NavigationTarget.LINK_CANCELLED) {
			((NotificationsView) view).onLinkRequestCancelled(id);
		}
	}

	@Override
	public final void confirm(NotificationTransactionConfirmed transactionConfirmed) {
		((NotificationsView) view).onTransactionConfirmed(transactionConfirmed);
	}

	/**
	 * Of the three handleTarget overloads, only the URL target is split into title and URL before
	 * reaching the view; the others are passed on unchanged.
	 */
	@Override
	public final void handleTarget(NotificationGenericTargetUrl targetUrl) {
		((NotificationsView) view).onLinkClicked(targetUrl.getTitle(), targetUrl.getUrlTarget());
	}

	@Override
	public final void handleTarget(NotificationGenericTargetAction targetAction) {
		((NotificationsView) view).onGenericTargetSelected(targetAction);
	}

	@Override
	public final void handleTarget(NotificationGenericTargetActionDirect targetActionDirect) {
		((NotificationsView) view).onGenericTargetDirectSelected(targetActionDirect);
	}

	//#### Generic listeners ####################################################

	@Subscribe
	@Override
	public final void onError(AppError event) {
		// Also receives AppError events from the bus; after the base handling it hides the list
		// loading indicator.
		super.onError(event);
		shared.hideListLoading();
	}

	/**
	 * Page 1 shows the list-level loading and empty views, while later pages set paginating and
	 * show the presenter's own indicator; a page of 0 or below takes the first-page branch.
	 */
	final void loadPage(int page) {
		if (page > 1) {
			paginating = true;
			showLoading();
		} else {
			shared.showLoading();
			shared.showEmpty();
		}

		// A new task is created for each request, carrying the context and the page number.
		NotificationsListTask list = new NotificationsListTask(context, page);
		list.execute();
	}

	private static List<NotificationBase> mapToAppNotifications(List<Notification> input) {

		List<NotificationBase> appNotifications = new ArrayList<>();

		// Output order follows input order, one entry per API notification.
		for (Notification fromApi : input) {
			NotificationData appNotification = new NotificationData(fromApi.id, fromApi.type, fromApi.read, fromApi.message, fromApi.payload);


			NotificationBase result = null;

			// A JSONException leaves result null, so the item falls back to DefaultNotification
			// below.
			try {
				result = NotificationFactory.createNotification(appNotification);
			} catch (JSONException e) {
				new StringBuilder("NotificationListPresenter.mapNotificationsFromApiToApp() : error parsing notification with typeId:")
						.append(appNotification.notificationType);
			}

			// A null returned by the factory is handled the same way as a parse failure.
			if (result == null) {
				result = new DefaultNotification(appNotification);
			}

			appNotifications.add(result);
		}


		return appNotifications;
	}

	/**
	 * A dismiss tap opens the support dialog on the view; nothing is removed from the list here.
	 */
	@Override
	public final void dismiss() {
		((NotificationsView) view).showSupportDialog();
	}
}
