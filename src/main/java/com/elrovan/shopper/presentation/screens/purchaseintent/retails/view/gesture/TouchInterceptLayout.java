package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that reports touch down and up to one listener and still passes every event on.
 */
public final class TouchInterceptLayout extends FrameLayout {

    //region MIEMBROS
    private TouchListener listener;
    //endregion

    //region CONSTRUCTOR
    public TouchInterceptLayout(Context context) {
        super(context);
    }
    //endregion

    //region METODOS DE INTERFACES

    public interface TouchListener {

        /**
         * touch down
         */
        void onTouchDown();

        /**
         * touch up
         */
        void onTouchUp();
    }
    //endregion

    //region SETTERS Y GETTERS

    /**
     * set listener
     * @param l touchListener
     */
    public final void setTouchListener(TouchListener l) {
        this.listener = l;
    }
    //endregion

    //region DISPATCH TOUCH EVENT
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is compared whole, so only the first finger down, the last finger up and a cancel match.
        // Other actions get no callback.
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onTouchUp();
                }
                break;
            default:
                break;
        }
        // Always passes the event to the children, so the map still gets its gestures.
        return super.dispatchTouchEvent(ev);
    }
    //endregion
}
