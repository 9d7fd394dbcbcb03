// Stands in for ShowcaseView 5.x ShowcaseView (shortened names): a minimal own overlay showing a title and a text
// over its target, with an OK button; single-shot ids are remembered in SharedPreferences as the library does.
package com.d.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.a.a.b_2;

public class k extends RelativeLayout {
    private static final String PREFS = "showcase_internal";

    private final Activity activity;
    private final LinearLayout texts;
    private final TextView title;
    private final TextView text;
    private final Button button;
    private f_2 listener;
    private View target;
    private long shotId = -1;
    private boolean hideOnTouchOutside;

    k(Activity activity) {
        super(activity);
        this.activity = activity;
        // This is a plain dim fill with no cut-out around the target, while the library draws a
        // highlight over the target.
        setBackgroundColor(0xCC000000);
        texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        texts.setPadding(pad, pad, pad, pad);
        title = new TextView(activity);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        texts.addView(title);
        texts.addView(text);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        button = new Button(activity);
        button.setText(android.R.string.ok);
        button.setOnClickListener(v -> a());
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(ALIGN_PARENT_RIGHT);
        buttonParams.setMargins(pad, pad, pad, pad);
        addView(button, buttonParams);
    }

    public void setOnShowcaseEventListener(f_2 listener) {
        this.listener = listener;
    }

    public void setButtonPosition(RelativeLayout.LayoutParams params) {
        button.setLayoutParams(params);
    }

    /** isShowing */
    public boolean b() {
        return getParent() != null && getVisibility() == VISIBLE;
    }

    /** hide: remembers a single shot, then removes the overlay */
    public void a() {
        // Here the overlay is removed at once and listener.a runs synchronously right after F. The
        // library fades the overlay out first and reports did-hide only when that animation ends.
        if (!b()) {
            return;
        }
        if (shotId != -1) {
            prefs().edit().putBoolean("hasShot" + shotId, true).apply();
        }
        if (listener != null) {
            listener.F();
        }
        ((ViewGroup) getParent()).removeView(this);
        if (listener != null) {
            listener.a(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed and every down counts as blocked, since this overlay has no
        // highlighted area. ShowcaseView lets touches inside the showcase circle through to the
        // target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (listener != null) {
                listener.H();
            }
            if (hideOnTouchOutside) {
                a();
            }
        }
        return true;
    }

    private android.content.SharedPreferences prefs() {
        return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private void show() {
        if (shotId != -1 && prefs().getBoolean("hasShot" + shotId, false)) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        post(this::placeTexts);
        if (listener != null) {
            listener.G();
        }
    }

    /** Puts the texts just below the target, or just above it when it sits in the lower half. */
    private void placeTexts() {
        if (target == null || target.getWindowToken() == null) {
            return;
        }
        int[] targetAt = new int[2];
        int[] selfAt = new int[2];
        target.getLocationInWindow(targetAt);
        getLocationInWindow(selfAt);
        int top = targetAt[1] - selfAt[1];
        LayoutParams params = (LayoutParams) texts.getLayoutParams();
        if (top + target.getHeight() / 2 < getHeight() / 2) {
            params.topMargin = top + target.getHeight();
        } else {
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.bottomMargin = getHeight() - top;
        }
        texts.setLayoutParams(params);
    }

    /** ShowcaseView.Builder */
    public static class a_2 {
        private final k view;

        public a_2(Activity activity) {
            view = new k(activity);
        }

        /** style preset; this view has a single look */
        public a_2 b() {
            return this;
        }

        /** setContentTitle */
        public a_2 a(int titleRes) {
            view.title.setText(titleRes);
            return this;
        }

        /** setContentText */
        public a_2 b(int textRes) {
            view.text.setText(textRes);
            return this;
        }

        /** hideOnTouchOutside */
        public a_2 c() {
            view.hideOnTouchOutside = true;
            return this;
        }

        /** setStyle: takes the style's android:background when it has one */
        public a_2 c(int style) {
            TypedArray attrs = view.getContext().obtainStyledAttributes(style, new int[] {android.R.attr.background});
            Drawable background = attrs.getDrawable(0);
            attrs.recycle();
            if (background != null) {
                view.setBackground(background);
            }
            return this;
        }

        /** setTarget */
        public a_2 a(b_2 target) {
            view.target = target.view;
            return this;
        }

        /** singleShot */
        public a_2 a(long shotId) {
            view.shotId = shotId;
            return this;
        }

        /** build: shows the overlay unless its single shot was already used */
        public k a() {
            view.show();
            return view;
        }
    }
}
