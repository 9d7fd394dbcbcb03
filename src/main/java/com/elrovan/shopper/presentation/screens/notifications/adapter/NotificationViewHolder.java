/*
 * Holds one notification row's views together with four callbacks. The click listener classes in
 * this package read those callbacks from the holder on each click, so actions reach the callbacks
 * without the row knowing what handles them.
 */
package com.elrovan.shopper.presentation.screens.notifications.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetActionDirect;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetUrl;
import com.elrovan.shopper.notifications.entities.NotificationTransactionConfirmed;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {

    /**
     * These views are looked up once in the constructor by id and are not checked for null. A
     * layout missing one of these ids leaves that field null for the life of the holder.
     */
    ImageView icon;
    TextView title;
    TextView description;
    TextView date;

    View rootView;

    /**
     * The fields are package-private and not final, so the listeners in this package read them
     * directly on each click. If a field is reassigned after binding, later clicks go to the new
     * callback.
     */
    ConfirmListener confirmListener;
    TargetActionListener targetListener;
    DismissListener dismissListener;
    NotificationTargetNavigator navigator;

    public NotificationViewHolder(final View itemView, ConfirmListener confirmListener, TargetActionListener targetListener, NotificationTargetNavigator navigator, DismissListener dismissListener ) {
        super(itemView);

        // The callbacks are stored before the view lookups. No listener is created here, so the
        // storage order has no effect on click handling.
        this.confirmListener = confirmListener;
        this.targetListener = targetListener;
        this.navigator = navigator;
        this.dismissListener = dismissListener;

        icon = (ImageView) itemView.findViewById(R.id.notification_iv_icon);
        title = (TextView) itemView.findViewById(R.id.notification_title);
        description = (TextView) itemView.findViewById(R.id.notification_tv_description);
        date = (TextView) itemView.findViewById(R.id.notification_date);

        // rootView is the same object as itemView and is kept so that callers in the package can
        // attach row-wide listeners.
        this.rootView = itemView;

    }

    public interface ConfirmListener {
        void confirm(NotificationTransactionConfirmed obj);
    }

    /**
     * The three overloads are resolved at compile time, so the listeners cast their
     * NotificationBase to choose one. Adding a fourth target type requires both a new overload and
     * a new cast.
     */
    public interface TargetActionListener {
        void handleTarget(NotificationGenericTargetUrl obj);
        void handleTarget(NotificationGenericTargetAction obj);
        void handleTarget(NotificationGenericTargetActionDirect obj);
    }

    public interface DismissListener {
        void dismiss();
    }
}
