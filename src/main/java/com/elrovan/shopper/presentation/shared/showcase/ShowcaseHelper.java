package com.elrovan.shopper.presentation.shared.showcase;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;

import com.d.a.a.a.b_2;
import com.d.a.a.k;
import com.elrovan.shopper.R;

public final class ShowcaseHelper {

    /**
     * Returns null when the showcases_enabled resource is false. An eventId of 0 or below leaves
     * the id unset, and a shotId of 0 shows the showcase every time.
     */
    public static k showShowcase(int eventId, Activity parent, View forWhichView, int titleResourceName, int descResourceName, long shotId, boolean showOpaque) {
        final Resources res = parent.getResources();

        if (res.getBoolean(R.bool.showcases_enabled)) {
            k.a_2 set = new k.a_2(parent).b()
                    .a(titleResourceName)
                    .b(descResourceName)
                    .c();

            // Pick the translucent or the opaque style
            if (!showOpaque) {
                set.c(R.style.showCaseView);
            } else {
                set.c(R.style.showCaseViewOpaque);
            }

            // Set target if supplied
            if (forWhichView != null) {
                set.a(new b_2(forWhichView));
            }

            // Show it only once per shotId unless showcases are always shown
            if (!res.getBoolean(R.bool.showcases_always) && shotId != 0L) {
                set.a(shotId);
            }

            k showcase = set.a();

            // Give the showcase a custom id
            if (eventId > 0) {
                showcase.setId(eventId);
            }

            return showcase;
        }
        // Nothing to show.
        return null;
    }

    /**
     * Uses eventId 0, so no custom id is set, and always the translucent style.
     */
    public static k showShowcaseWithShotId(Activity parent, View forWhichView, int titleResourceName, int descResourceName, long shotId) {
        return showShowcase(0, parent, forWhichView, titleResourceName, descResourceName, shotId, false);
    }

    public static k showShowcaseWithButton(Activity parent, View forWhichView, int titleResourceName, int descResourceName, int shotId) {

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // 12 dp in pixels; at density 2.0 this gives a 24 px margin on every side.
        int margin = (int) ((parent.getResources().getDisplayMetrics().density * 12));
        buttonParams.setMargins(margin, margin, margin, margin);

        k showcase = showShowcase(0, parent, forWhichView, titleResourceName, descResourceName, shotId, false);

        // Null when showcases are disabled by resource, so there is no view to position a button
        // on.
        if (showcase == null) {
            return null;
        } else {
            showcase.setButtonPosition(buttonParams);
        }

        return showcase;
    }
}
