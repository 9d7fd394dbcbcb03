/*
 * Marks a link request as done once its action completes: it takes the notification id, finds the
 * matching entry in the presenter's adapter list and calls setActionAsDone on it.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import com.elrovan.shopper.notifications.entities.NotificationBase;
import com.elrovan.shopper.notifications.entities.NotificationLinkRequest;
import com.elrovan.shopper.presentation.screens.notifications.adapter.NotificationAdapter;

import rx.functions.Action1;

final class ActionDoneCallback implements Action1 {

	private final NotificationListPresenter presenter;

	ActionDoneCallback(NotificationListPresenter presenter) {this.presenter = presenter;}

	@Override
	public final void call(Object o) {
		NotificationListPresenter listPresenter = this.presenter;
		// The argument must be a Long; any other type throws ClassCastException, and null throws
		// NullPointerException on unboxing.
		long id = (Long) o;
		NotificationAdapter adapter = listPresenter.adapter;

		// Look up the shown notification with this id
		NotificationBase updatedNotification = null;
		// The linear search stops at the first match, so if ids repeat only the first entry is
		// updated.
		for (NotificationBase notification : adapter.notifications) {
			if (notification.getId() == id) {
				updatedNotification = notification;
				break;
			}
		}

		// An id not found in the list, or a match that is not a NotificationLinkRequest, is
		// ignored.
		if (null != updatedNotification && updatedNotification instanceof NotificationLinkRequest) {
			((NotificationLinkRequest) updatedNotification).setActionAsDone();
		}
	}
}
