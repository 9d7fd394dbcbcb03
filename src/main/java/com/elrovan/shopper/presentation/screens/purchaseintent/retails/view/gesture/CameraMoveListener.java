package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture;

import com.google.android.gms.maps.GoogleMap;

/**
 * Camera-move callback that keeps the idle check running for moves without a finger down.
 */
final class CameraMoveListener implements GoogleMap.a_2 {

    //region MIEMBROS
    private final CameraIdleDetector tracker;
    //endregion

    //region CONSTRUCTOR
    CameraMoveListener(CameraIdleDetector tracker) {
        this.tracker = tracker;
    }
    //endregion

    //region METODOS PUBLICOS

    @Override
    public final void a() {

        // Cualquier movimiento → cancelar idle previo
        tracker.resetIdleState();

        // Solo agendar si no está ya en movimiento por touch
        if (!tracker.moveStarted) {
            // While a finger is down the check waits, and onTouchUp schedules it when the finger
            // lifts.
            tracker.scheduleIdleCheck();
        }

    }
    //endregion
}
