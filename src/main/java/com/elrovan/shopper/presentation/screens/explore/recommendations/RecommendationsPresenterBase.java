/*
 * Shared presenter logic for recommendation pages. It drives a ListActions page through its
 * loading, content and empty states, and restores a saved list from the "key_list" bundle entry.
 * It also reloads page 1 when connectivity returns and the list is empty. Subclasses supply
 * getItemCount and loadPage. The needsLoad flag, set by restoreList and cleared by onError and
 * onCancelRequest, blocks that reload while it is true.
 */
package com.elrovan.shopper.presentation.screens.explore.recommendations;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public abstract class RecommendationsPresenterBase extends BasePresenter {
	
	public ListActions pageView;
	/**
	 * Last connectivity state seen; it starts true, so an initial online report does nothing.
	 */
	private boolean active = true;
	private boolean needsLoad = false;

	public RecommendationsPresenterBase(BaseView view, ListActions pageView) {
		super(view);
		this.pageView = pageView;
	}
	
	protected abstract int getItemCount();
	protected abstract void loadPage(int page);

	@Override
	public final void attach(Context context) {
		super.attach(context);
	}
	
	@Override
	public void onConnectivityChanged(boolean isOnline) {
		super.onConnectivityChanged(isOnline);
		// Going offline only records the state. Going from offline to online with 0 items and
		// needsLoad false calls loadPage(1).
		if (active != isOnline) {
			active = isOnline;
			if (!active) {
				return;
			} else {
				if (!needsLoad && getItemCount() == 0) {
					loadPage(1);
				}
			}
		}
	}
	
	@Override
	public void onError(AppError error) {
		needsLoad = false;
		updateEmptyState(0);
		super.onError(error);
	}
	
	public final void onCancelRequest() {
		needsLoad = false;
		hideLoading();
	}
	
	public void onGetLinkedRequestResponse(Boolean result) {
		hideLoading();
		if (result) {
			Toasts.showToast(context, context.getString(R.string.link_request_sended_success), Toast.LENGTH_LONG);
		} else {
			Toasts.showToast(context, context.getString(R.string.link_request_sended_error), Toast.LENGTH_LONG);
		}
	}
	
	// Whether restoreList will put saved items back, so the first page need not be requested.
	protected static boolean hasSavedItems(Bundle savedState) {
		List<?> saved = savedState == null ? null : savedState.getParcelableArrayList("key_list");
		return saved != null && !saved.isEmpty();
	}

	// Restores the saved list, or marks that nothing was restored.
	public final <T extends CustomerBase> void restoreList(Bundle savedState, List<T> list) {
		List<T> newList;
		if (savedState != null && savedState.containsKey("key_list")) {
			newList = savedState.getParcelableArrayList("key_list");
			// Saved items are appended to the caller's list, and their count picks the state: 0
			// restored items shows the empty state.
			updateEmptyState(newList.size());
		} else {
			newList = new ArrayList<>();
			needsLoad = true;
		}
		list.addAll(newList);
	}
	
	/**
	 * Size 0 shows the empty state. Any other size hides the spinner and the empty view and calls
	 * the helper's onRetry.
	 */
	public final void updateEmptyState(int size) {
		if (size == 0) {
			showEmptyState();
		} else {
			view.getHelper().onRetry();
			pageView.hideListLoading();
			pageView.hideEmpty();
		}
	}
	
	private void showEmptyState() {
		pageView.showEmpty();
		pageView.hideListLoading();
		view.getHelper().onDismiss();
	}

}
