/*
 * Reports when the map camera stops moving: subclasses get onMoveStarted on a first touch down and
 * onIdle when the camera settles. Touch up and camera moves call scheduleIdleCheck, which
 * snapshots the position on the UI thread and has IdleCheckTask compare it 500 ms later; a match
 * fires onIdle. The helper classes share the package-private fields, and idleNotified limits
 * onIdle to one call until resetIdleState clears it.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.gesture;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.Timer;

/**
 * Detecta cuando la cámara del mapa deja de moverse después de un gesto del usuario.
 */
public abstract class CameraIdleDetector {

    //region MIEMBROS
    GoogleMap map;
    android.support.v7.a.f_2 activity;
    CameraPosition lastPosition;
    Timer idleTimer;
    boolean moveStarted = false;
    boolean idleNotified = false;
    //endregion

    //region CONSTRUCTOR
    public CameraIdleDetector(GoogleMap map, MapHostFragment mapHostFragment, android.support.v7.a.f_2 activity) {

        this.map = map;
        this.activity = activity;

        // CameraMoveListener resets idle state on every camera move and schedules a check only
        // while no touch is in progress.
        this.map.a(new CameraMoveListener(this));

        // Registrar el listener del touch
        TouchInterceptLayout.TouchListener touchListener = new TouchInterceptLayout.TouchListener() {
            @Override
            public final void onTouchDown() {
                // Usuario empezó a mover el mapa
                if (!moveStarted) {
                    if (idleTimer != null) {
                        idleTimer.cancel();
                        idleTimer.purge();
                    }
                    moveStarted = true;
                    CameraIdleDetector.this.onMoveStarted();
                }
                resetIdleState();
            }

            @Override
            public final void onTouchUp() {
                resetMoveStarted();
                // Volver a chequear si terminó de moverse
                scheduleIdleCheck();
            }
        };

        // container is set only in MapHostFragment.onCreateView, so the fragment's view must exist
        // before this constructor runs.
        mapHostFragment.container.setTouchListener(touchListener);
    }
    //endregion

    //region EVENTOS

    public abstract void onMoveStarted();

    public abstract void onIdle();

    //endregion

    //region MÉTODOS AUXILIARES

    final void scheduleIdleCheck() {
        // The snapshot is posted to the UI thread; if the camera is still moving at 500 ms, the
        // positions differ and onIdle waits until a later move reschedules.
        activity.runOnUiThread(CameraPositionCapture.create(this));

        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer.purge();
        }

        idleTimer = new Timer();
        idleTimer.schedule(new IdleCheckTask(this), 500);
    }

    final synchronized void resetMoveStarted() {
        if (moveStarted) {
            moveStarted = false;
        }
    }

    public final void resetIdleState() {
        if (idleNotified) {
            if (idleTimer != null) {
                idleTimer.cancel();
                idleTimer.purge();
            }
            idleNotified = false;
            lastPosition = null;
        }
    }
    //endregion

}
