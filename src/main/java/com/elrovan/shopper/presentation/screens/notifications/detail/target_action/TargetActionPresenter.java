/*
 * Holds the notification and push flag for the target-action screen, fills the view when started
 * and wires its button to NotificationRouter. The fields are package-private so the fragment and
 * activity read them directly. They survive recreation through the "notif" and "from_push" keys.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.target_action;

import android.os.Bundle;
import android.view.View;

import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.presentation.base2.BaseActivity;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class TargetActionPresenter extends BasePresenter {

    NotificationGenericTargetAction action;
    boolean fromPush;

    public TargetActionPresenter(BaseView view, NotificationGenericTargetAction action, boolean fromPush) {
        super(view);
        this.action = action;
        this.fromPush = fromPush;
    }

    @Override
    public final void onStart() {
        super.onStart();

        TargetActionView view = (TargetActionView) this.view;
        view.setContent(action.getUrlImage(), action.getTitle(), action.getDescriptionLarge());

        // The router needs an activity. For a fragment view it comes from h() on the fragment, and
        // for an activity view the view itself is cast. A view of neither kind gets content but no
        // button listener.
        if (this.view instanceof BaseFragment) {
            view.setButton(action.getButtonText(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.support.v7.a.f_2 activity = (android.support.v7.a.f_2) ((BaseFragment) TargetActionPresenter.this.view).h();
                    // getButtonTarget is passed as the 1-based index that NotificationRouter
                    // expects.
                    NotificationRouter.navigate(activity, action.getButtonTarget());
                }
            });
        } else if (this.view instanceof BaseActivity) {
            view.setButton(action.getButtonText(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NotificationRouter.navigate((android.support.v7.a.f_2) TargetActionPresenter.this.view, action.getButtonTarget());
                }
            });
        }
    }

    @Override
    public final void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);

        // Saved values replace the ones given to the constructor only when a saved Bundle exists.
        if (savedState != null) {
            action = savedState.getParcelable("notif");
            fromPush = savedState.getBoolean("from_push");
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putParcelable("notif", action);
        outState.putBoolean("from_push", fromPush);
    }
}
