/*
 * Launches the splash screen and reads which activity it starts. With no stored shopper it starts
 * onboarding. After TestBackend.signIn it starts home.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.content.Intent;

import com.elrovan.shopper.TestBackend;
import com.elrovan.shopper.presentation.screens.home.HomeActivity;
import com.elrovan.shopper.presentation.screens.initial.onboard.OnBoardActivity;
import com.elrovan.shopper.presentation.screens.initial.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher routes by the stored shopper. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule public TestBackend server = new TestBackend();

    /**
     * Builds a new splash activity and returns the class name of the first activity it starts.
     */
    private static String route() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda, which cannot assign a local
        // variable.
        TestBackend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void withoutShopperGoesToOnboarding() {
        assertEquals(OnBoardActivity.class.getName(), route());
    }

    @Test
    public void signedInShopperWithResidenceGoesHome() {
        // Signs in the backend's known shopper first, so splash finds a stored shopper.
        TestBackend.signIn(RuntimeEnvironment.getApplication(), TestBackend.EMAIL, TestBackend.PASSWORD);
        assertEquals(HomeActivity.class.getName(), route());
    }
}
