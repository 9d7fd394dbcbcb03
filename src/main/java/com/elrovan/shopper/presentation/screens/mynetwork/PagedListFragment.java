/*
 * Base presenter for paged lists, holding a ListActions stateView for the spinner and the empty
 * state. restoreList fills a caller's list either from a saved key_list or by starting page 1.
 * updateState then chooses between the placeholder and the list.
 */
package com.elrovan.shopper.presentation.screens.mynetwork;

import android.content.Context;
import android.os.Bundle;

import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListFragment extends BasePresenter {

    protected ListActions stateView;
    public PagedListFragment(BaseView view, ListActions stateView) {
        super(view);
        this.stateView = stateView;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onError(AppError error) {
        // The placeholder is shown before the base handler runs, so an error also hides the
        // spinner.
        showPlaceholder();
        super.onError(error);
    }

    /**
     * When saved state holds key_list, its items are added and updateState runs on their count.
     * Otherwise nothing is added and loadPage(1) starts the first fetch, leaving the state to the
     * response.
     */
    public final <T extends CustomerBase> void restoreList(Bundle savedState, List<T> collectives) {
        List<CustomerBase> list;
        if(savedState != null && savedState.containsKey("key_list")){
            list = savedState.getParcelableArrayList("key_list");
            updateState(list.size());
        } else {
            list = new ArrayList<>();
            loadPage(1);
        }
        collectives.addAll((List<T>) list);
    }

    protected abstract void loadFirstPage();
    protected abstract void loadPage(int page);

    public final void updateState(int size) {
        if(size == 0) {
            showPlaceholder();
        } else {
            view.getHelper().onRetry();
            stateView.hideListLoading();
            stateView.hideEmpty();
        }
    }

    private void showPlaceholder() {
        stateView.hideListLoading();
        view.getHelper().onDismiss();
    }

}
