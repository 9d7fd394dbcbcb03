package com.elrovan.shopper.presentation.shared.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * Reports keyboard visibility by comparing each measured height with the height recorded at the
 * first global layout.
 */
public class LinearLayoutDetectKeyboardEvents extends LinearLayout {

    public interface KeyboardVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    private KeyboardVisibilityListener listener;
    /**
     * Stays 0 until the first global layout, so any measure before that reports not visible.
     */
    private int fullHeight;

    public LinearLayoutDetectKeyboardEvents(Context rootContext) {
        super(rootContext);
        registerLayoutListener();
    }

    public LinearLayoutDetectKeyboardEvents(Context rootContext, AttributeSet rootAttr) {
        super(rootContext, rootAttr);
        registerLayoutListener();
    }

    public LinearLayoutDetectKeyboardEvents(Context rootContext, AttributeSet rootAttr, int styleAttr) {
        super(rootContext, rootAttr, styleAttr);
        registerLayoutListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A measured height below the full height means the keyboard takes up space
        if (listener != null) {
            final int newHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            // With fullHeight 1800, a height of 1100 reports visible and 1800 or more reports
            // hidden. This fires on every measure, not only on changes.
            listener.onVisibilityChanged(!(newHeight >= fullHeight));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(KeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    /**
     * On the first layout, we store the height on {@link #fullHeight}. onMeasure
     * compares the stored {@link #fullHeight} value with the newly measured height to decide whether
     * the keyboard is visible or not.
     */
    private void registerLayoutListener() {
        final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fullHeight = LinearLayoutDetectKeyboardEvents.this.getHeight();
                // Removing itself keeps fullHeight at the first layout's height, so later layouts
                // with the keyboard open do not overwrite it.
                LinearLayoutDetectKeyboardEvents.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }
}
