/*
 * Shows a six-page onboarding pager with a row of six dot images, lights the dot for the current
 * page index and logs one analytics screen per index. The skip button leaves for the login screen
 * through SkipButtonClickListener. Pages come from OnBoardPagerAdapter, whose six cases line up
 * with the six dots here.
 */
package com.elrovan.shopper.presentation.screens.initial.onboard;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.presentation.base.BaseActivity;

public class OnBoardActivity extends BaseActivity {
    /**
     * The page indicators, indexed the same way as pager positions; the length must stay equal to
     * the 6 returned by the adapter's c(), or dots[i] below goes out of bounds.
     */
    ImageView[] dots = new ImageView[6];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboard);

        dots[0] = (ImageView)findViewById(R.id.dot_1);
        // Only the first dot starts lit, since no other dot changes until b(int) runs for a page
        // index.
        dots[0].setImageResource(R.drawable.dot_on);
        dots[1] = (ImageView)findViewById(R.id.dot_2);
        dots[2] = (ImageView)findViewById(R.id.dot_3);
        dots[3] = (ImageView)findViewById(R.id.dot_4);
        dots[4] = (ImageView)findViewById(R.id.dot_5);
        dots[5] = (ImageView)findViewById(R.id.dot_6);

        Button skipButton = (Button) findViewById(R.id.onboard_btn_skip);
        skipButton.setOnClickListener(SkipButtonClickListener.create(this));

        OnBoardPagerAdapter adapter = new OnBoardPagerAdapter(d());
        ViewPager pager = (ViewPager) findViewById(R.id.onboard_pager);
        // When the layout has no onboard_pager view, neither the listener nor the adapter is
        // attached, and only the dots and skip button remain active.
        if (pager != null) {
            pager.a(new ViewPager.f_2() {
                @Override
                public final void a(int i, float v) {
                }

                @Override
                public final void b(int i) {
                    // analytics
                    switch (i) {
                        // Index i logs "onboard_" followed by i plus one, e.g. index 2 logs
                        // "onboard_3"; any index outside 0 to 5 logs nothing.
                        case 0:
                            Analytics.logScreen(OnBoardActivity.this, "onboard_1");
                            break;
                        case 1:
                            Analytics.logScreen(OnBoardActivity.this, "onboard_2");
                            break;
                        case 2:
                            Analytics.logScreen(OnBoardActivity.this, "onboard_3");
                            break;
                        case 3:
                            Analytics.logScreen(OnBoardActivity.this, "onboard_4");
                            break;
                        case 4:
                            Analytics.logScreen(OnBoardActivity.this, "onboard_5");
                            break;
                        case 5:
                            Analytics.logScreen(OnBoardActivity.this, "onboard_6");
                            break;
                    }
                    // update dots
                    for (int j = 0; j < dots.length; j++) {
                        // Every dot is reset before one is lit, so exactly one dot shows dot_on
                        // afterwards.
                        dots[j].setImageResource(R.drawable.dot_off);
                    }
                    // An index outside 0 to 5 throws ArrayIndexOutOfBoundsException here, even
                    // though the switch above passed over it.
                    dots[i].setImageResource(R.drawable.dot_on);
                }

                @Override
                public final void a(int i) {
                }
            });
            pager.setAdapter(adapter);
        }
    }
}
