/*
 * Chain action for BaseViewDelegate.loadSession. It clears the stored session through
 * ShopperPreferences using the application context, then calls K_() on the subject that
 * loadSession built.
 */
package com.elrovan.shopper.presentation.base2;

import android.support.v4.app.n;

import com.elrovan.model.data.ShopperPreferences;

final class ClearSessionAction implements f.c.a_2 {

    private final n activity;
    private final f.h.b_2 subscriber;

    ClearSessionAction(n activity, f.h.b_2 subscriber) {
        this.activity = activity;
        this.subscriber = subscriber;
    }

    @Override
    public final void a() {
        ShopperPreferences.clearSession(activity.getApplicationContext());
        subscriber.K_();
    }

}
