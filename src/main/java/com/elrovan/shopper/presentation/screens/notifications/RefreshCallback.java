/*
 * Redraws the notification list by calling notifyDataSetChanged on the presenter's adapter, which
 * must already be set when this runs.
 */
package com.elrovan.shopper.presentation.screens.notifications;

import rx.functions.Action0;

final class RefreshCallback implements Action0 {

	private final NotificationListPresenter presenter;

	RefreshCallback(NotificationListPresenter presenter) {this.presenter = presenter;}

	@Override
	public final void call() {
		presenter.adapter.notifyDataSetChanged();
	}
}
