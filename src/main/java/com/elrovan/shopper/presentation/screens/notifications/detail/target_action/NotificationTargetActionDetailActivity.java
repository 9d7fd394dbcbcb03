/*
 * Hosts the notification target-action screen in one fragment container and serves as its
 * Navigator. On first creation it builds TargetActionDetailFragment from the launch Intent; after
 * recreation it recovers the same fragment from saved state and gives it a fresh toolbar host.
 * Leaving finishes this activity or, for push-opened notifications, goes to HomeActivity.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.target_action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.notifications.entities.NotificationGenericTargetAction;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;

public class NotificationTargetActionDetailActivity extends BaseActivity implements TargetActionDetailFragment.Navigator {

    private TargetActionDetailFragment detailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();

            // Needs the extras "extra_data" holding the notification and "fromPush"; a missing
            // "fromPush" reads as false, so the screen then acts as opened from inside the app.
            detailFragment = TargetActionDetailFragment.newInstance(ToolbarHostFactory.createFromActivity(this),
                    (NotificationGenericTargetAction) extras.get("extra_data"), extras.getBoolean("fromPush"));

            FragmentTransaction transaction = d().a();
            transaction.b(R.id.fragment_container, detailFragment);
            transaction.b();
        } else {
            // The fragment is looked up under the same "fragment" key used in onSaveInstanceState.
            // The toolbar host is kept in no Bundle, so it is created again and set here.
            detailFragment = (TargetActionDetailFragment) d().a(savedInstanceState, "fragment");
            detailFragment.setTracker(ToolbarHostFactory.createFromActivity(this));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        d().a(outState, "fragment", detailFragment);
    }

    @Override
    public final void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Example: with fromPush true, onButtonClick calls openHome, which starts HomeActivity
        // with CLEAR_TOP and finishes here. With false, nothing follows the default back handling.
        super.onBackPressed();

        // a screen opened from a push leads back to the home screen
        if(((TargetActionPresenter)detailFragment.getPresenter()).fromPush){
            ((TargetActionView)detailFragment.getBaseView()).onButtonClick();
        }
    }

    @Override
    public final void closeScreen() {
        finish();
    }
}
