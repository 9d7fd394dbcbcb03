/*
 * Click handler for the onboarding skip button; it opens LoginActivity and then finishes the
 * onboarding activity it was created for.
 */
package com.elrovan.shopper.presentation.screens.initial.onboard;

import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;

final class SkipButtonClickListener implements View.OnClickListener {

    private final OnBoardActivity activity;

    private SkipButtonClickListener(OnBoardActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(OnBoardActivity activity) {
        return new SkipButtonClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        // go to login screen
        Intent intent = new Intent(this.activity, LoginActivity.class);
        activity.startActivity(intent);
        // Finishing after the start means pressing back on the login screen does not return to
        // onboarding.
        activity.finish();
    }
}
