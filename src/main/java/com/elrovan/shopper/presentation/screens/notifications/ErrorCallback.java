/*
 * Converts a Throwable into an AppError carrying its message and passes it to the presenter's
 * onError, which also hides the list loading indicator.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import com.elrovan.model.client.shared_entities.errors.AppError;

import rx.functions.Action1;

final class ErrorCallback implements Action1 {

	private final NotificationListPresenter presenter;

	ErrorCallback(NotificationListPresenter presenter) {this.presenter = presenter;}

	@Override
	public final void call(Object o) {
		NotificationListPresenter listPresenter = this.presenter;
		Throwable t = (Throwable) o;
		listPresenter.onError(new AppError(t.getMessage()));
	}
}
