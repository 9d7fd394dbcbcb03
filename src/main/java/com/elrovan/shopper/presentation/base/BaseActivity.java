package com.elrovan.shopper.presentation.base;

import android.os.Bundle;
import android.support.v7.a.f_2;

import com.elrovan.shopper.helpers.PushNotificationHelper;

public abstract class BaseActivity extends f_2 {

    /**
     * This also runs on recreation after a configuration change, with the same launch intent's
     * extras.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // normal creation
        super.onCreate(savedInstanceState);

        // handle the extras the activity was started with
        PushNotificationHelper.handleNotificationExtras(this, getIntent().getExtras());
    }
}
