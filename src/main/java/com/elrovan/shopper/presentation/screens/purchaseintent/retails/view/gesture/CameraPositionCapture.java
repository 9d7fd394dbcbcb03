/*
 * Runnable that stores the map's current camera position in the detector's lastPosition, which
 * IdleCheckTask later compares against.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture;

final class CameraPositionCapture implements Runnable {

    //region MIEMBROS
    private final CameraIdleDetector tracker;
    //endregion

    //region CONSTRUCTOR
    private CameraPositionCapture(CameraIdleDetector tracker) {
        this.tracker = tracker;
    }
    //endregion

    //region METODOS PUBLICOS

    public static Runnable create(CameraIdleDetector tracker) {
        return new CameraPositionCapture(tracker);
    }

    @Override
    public final void run() {
        // Runs on the UI thread, because scheduleIdleCheck posts it through runOnUiThread.
        tracker.lastPosition = tracker.map.getCameraPosition();
    }

    //endregion

}
