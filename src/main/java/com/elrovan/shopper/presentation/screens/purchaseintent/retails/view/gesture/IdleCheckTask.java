/*
 * Timer task that checks whether the camera is still where it was last captured and, if so,
 * reports idle once.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.TimerTask;

final class IdleCheckTask extends TimerTask {

    //region MIEMBROS
    private final CameraIdleDetector tracker;
    //endregion

    //region CONSTRUCTOR
    IdleCheckTask(CameraIdleDetector tracker) {
        this.tracker = tracker;
    }
    //endregion

    //region METODOS PUBLICOS

    @Override
    public final void run() {
        // Timer runs its tasks on a background thread, so the map read and the onIdle call move to
        // the UI thread.
        tracker.activity.runOnUiThread(() -> {
            CameraPosition currentPosition = tracker.map.getCameraPosition();

            if (currentPosition.equals(tracker.lastPosition)) {
                // La cámara no se movió → marcar idle
                if (!tracker.idleNotified) {
                    tracker.idleNotified = true;
                    tracker.onIdle();
                }
            }
        });
    }
    //endregion

}
