/*
 * Shows a notification's image, title, description and action button, while TargetActionPresenter
 * holds the data and decides the button's target. newInstance packs the notification and push flag
 * into a Bundle. The lifecycle callback that takes a Bundle unpacks them into a new presenter, and
 * the view callback inflates the layout and sets up the toolbar from the presenter's action.
 * Leaving, by toolbar navigation or back, goes through onButtonClick to the host's Navigator.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.target_action;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ImageLoadHelper;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class TargetActionDetailFragment extends BaseFragment implements TargetActionView {

    private TextView title;
    private TextView description;
    private ImageView image;
    private Button button;

    private Navigator navigator;

    @Override
    public final String getScreenName() {
        return "Notifications / Target Action";
    }

    /**
     * The toolbar host is set directly on the instance and is not stored in the Bundle, so after
     * recreation the host activity must call setTracker again.
     */
    public static TargetActionDetailFragment newInstance(ToolbarHost tracker, NotificationGenericTargetAction notif, boolean fromPush) {
        Bundle b = new Bundle();
        b.putParcelable("notif", notif);
        b.putBoolean("fromPush", fromPush);

        TargetActionDetailFragment fragment = new TargetActionDetailFragment();
        fragment.e(b);
        fragment.setTracker(tracker);
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {

        NotificationGenericTargetAction notif = null;
        boolean fromPush = false;

        // With no arguments, or with no "notif" among them, the presenter gets a null action and
        // fromPush false.
        if (f() != null && f().containsKey("notif")) {
            notif = (NotificationGenericTargetAction) f().get("notif");
            fromPush = f().getBoolean("fromPush");
        }

        initPresenter(new TargetActionPresenter(this, notif, fromPush));
        super.a(savedInstanceState);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_notification_generic_action_detail, container, false);

        image = (ImageView) layout.findViewById(R.id.gen_notification_detail_iv);
        title = (TextView) layout.findViewById(R.id.gen_notification_detail_tv_title);
        description = (TextView) layout.findViewById(R.id.gen_notification_detail_tv_description);
        button = (Button) layout.findViewById(R.id.gen_notification_detail_btn_target);

        // The presenter was created in the Bundle callback above, so it exists here. Its action
        // must be non-null, because the action's title sets up the toolbar.
        NotificationGenericTargetAction notif = ((TargetActionPresenter) getPresenter()).action;

        ToolbarHost host = tracker;
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(notif.getTitle(), true);
        // Toolbar navigation goes through onButtonClick, the same exit the activity uses on back.
        host.setNavigationClickListener(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });

        return layout;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // navigator is set only when the host implements Navigator. onButtonClick relies on it,
        // and NotificationTargetActionDetailActivity is such a host.
        if (context instanceof Navigator) {
            this.navigator = (Navigator) context;
        } else {
            StringBuilder sb = new StringBuilder("Error: ");
            sb.append(getClass().getName());
            sb.append(" - Activity not implements ");
            sb.append(Navigator.class.getName());
        }
    }

    @Override
    public final void setContent(String urlImage, String title, String description) {
        ImageLoadHelper.loadImageImmediate(g(), image, urlImage);
        this.title.setText(title);
        this.description.setText(description);
    }

    @Override
    public final void setButton(String text, View.OnClickListener action) {
        button.setText(text);
        button.setOnClickListener(action);
    }

    @Override
    public final void onButtonClick() {
        // fromPush is read from the presenter, so a value restored from saved state is the one
        // used: true goes to the home screen, false just closes this one.
        if ((((TargetActionPresenter) getPresenter()).fromPush)) {
            navigator.openHome();
        } else {
            navigator.closeScreen();
        }
    }

    public interface Navigator {
        void openHome();

        void closeScreen();
    }
}
