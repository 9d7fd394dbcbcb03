/*
 * Robolectric test of the onboarding tour: it checks the page count, moves the pager to one page
 * and checks that the matching dot is lit while another is not, then presses skip and expects
 * login to start and the tour to finish.
 */
package com.elrovan.shopper.presentation.screens.initial;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.initial.login.LoginActivity;
import com.elrovan.shopper.presentation.screens.initial.onboard.OnBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the onboarding tour pages with its dots, and skip to login. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardTest {
    @Test
    public void browseTourAndSkipToLogin() {
        Activity onboard = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
        ViewPager pager = onboard.findViewById(R.id.onboard_pager);
        assertEquals(6, pager.getAdapter().c());
        // Pager positions count from 0, so position 3 is the fourth page, and dot_4 is the one
        // expected to switch on.
        pager.setCurrentItem(3);
        // Running the main looper's pending work lets the page change reach the dots before their
        // drawables are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.dot_on, shadowOf(((ImageView) onboard.findViewById(R.id.dot_4)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.dot_off, shadowOf(((ImageView) onboard.findViewById(R.id.dot_1)).getDrawable()).getCreatedFromResId());
        onboard.findViewById(R.id.onboard_btn_skip).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(onboard).getNextStartedActivity().getComponent().getClassName());
        // Skip finishes the tour as well as starting login, so back does not return to it.
        assertTrue(onboard.isFinishing());
    }
}
