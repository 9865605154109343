/*
 * Derives a session's general state from mediator and fitting callbacks and tells registered
 * observers when it changes. Each callback posts its work to the main looper, so those updates run
 * there in posting order. register, unregister and initializeFittingState run directly on the
 * caller's thread. update combines the mediator-implied state with the per-device reboot flags
 * held in SessionDevices.
 */
package com.galvemex.zaltaro.model.session;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.model.fitting.Fitting;
import com.galvemex.zaltaro.model.fitting.FittingMediator;
import com.galvemex.zaltaro.model.fitting.FittingObserver;

import java.util.ArrayList;
import java.util.List;

public class Session implements FittingMediator.Session, FittingObserver {
    private static final String TAG = Session.class.getSimpleName();

    private final Handler handler;
    private final List<SessionObserver> observers;
    private final SessionDevices devices;
    /**
     * generalState is the state reported to observers. mediatorGeneralState is the state implied
     * by the latest callbacks, and update turns it into generalState.
     */
    private GeneralStatus.GeneralState generalState;
    private GeneralStatus.GeneralState mediatorGeneralState;

    /**
     * Registers itself with both the mediator and the fitting before its own fields are set. Both
     * states start as STOPPED.
     */
    public Session(final FittingMediator mediator, final Fitting fitting) {
        mediator.setSession(this);
        fitting.registerObserver(this);
        handler = new Handler(Looper.getMainLooper());
        observers = new ArrayList<>();
        devices = new SessionDevices();
        mediatorGeneralState = generalState = GeneralStatus.GeneralState.STOPPED;
    }

    private void update(ZaltaRoError error) {
        // newState holds the state from before this update and is compared at the end to decide
        // whether to notify.
        GeneralStatus.GeneralState newState = generalState;

        switch (mediatorGeneralState) {
            // While stopping, the session reports STOPPED only once every tracked device has its
            // reboot flag set. An empty device set counts as all rebooted.
            case STOPPING:
                if (devices.allReboot()) {
                    generalState = GeneralStatus.GeneralState.STOPPED;
                    break;
                }
                // Not all devices have rebooted yet: take over the mediator state
            case STOPPED:
            case STARTING:
            case STARTED:
                generalState = mediatorGeneralState;
                break;
        }

        // Observers hear only real changes, and they always receive a null error.
        if (generalState != newState) {
            for (SessionObserver observer : observers) {
                observer.didChangeSession(generalState, null);
            }
        }
    }

    @Override
    public void didChangeFittingState(GeneralStatus.GeneralState generalState, ZaltaRoError error) {
        handler.post(() -> {
            Model.Log.i(TAG, "didChangeFittingState() generalState: " + generalState + " error: " + error);
            // Any fitting state other than STARTED forces STOPPED. STARTED leaves the mediator
            // state as it was.
            if (generalState != GeneralStatus.GeneralState.STARTED) {
                mediatorGeneralState = GeneralStatus.GeneralState.STOPPED;
            }
            update(error);
        });
    }

    @Override
    public void didDisconnectDevice(String serialNumber) {
        handler.post(() -> {
            Model.Log.i(TAG, "didDisconnectDevice() serialNumber: " + serialNumber);
            // Disconnects are relayed only while the session is STARTED.
            if (this.generalState == GeneralStatus.GeneralState.STARTED) {
                for (SessionObserver observer : observers) {
                    observer.didDisconnectDevice();
                }
            }
        });
    }

    @Override
    public void didReboot(String serialNumber) {
        handler.post(() -> {
            Model.Log.i(TAG, "didReboot() serialNumber: " + serialNumber);
            // The first update can report STOPPING before this device is marked, and the second
            // may then reach STOPPED. Example with devices A and B both known: rebooting A leaves
            // STOPPING, and rebooting B afterwards reports STOPPED.
            mediatorGeneralState = GeneralStatus.GeneralState.STOPPING;
            update(null);
            devices.didReboot(serialNumber);
            update(null);
        });
    }

    @Override
    public void didSend(String serialNumber, int bytes) {
        handler.post(() -> {
            // An unknown serial number gets a new, not-rebooted record, which holds back STOPPED
            // until that device reboots too.
            devices.didSend(serialNumber, bytes);
            // The first send after a connect starts moves the session to STARTED.
            if (mediatorGeneralState == GeneralStatus.GeneralState.STARTING) {
                mediatorGeneralState = GeneralStatus.GeneralState.STARTED;
            }
            update(null);
        });
    }

    @Override
    public void didStartConnect() {
        handler.post(() -> {
            Model.Log.i(TAG, "didStartConnect()");
            // Clearing the statistics makes reboot tracking start fresh for the new connection.
            devices.reset();
            mediatorGeneralState = GeneralStatus.GeneralState.STARTING;
            update(null);
        });
    }

    @Override
    public void didStopConnect() {
        handler.post(() -> {
            Model.Log.i(TAG, "didStopConnect()");
            // The mediator state is left unchanged. If it is STOPPING, the now-empty device set
            // makes update report STOPPED.
            devices.reset();
            update(null);
        });
    }

    @Override
    public void didReceive(String serialNumber, final int bytes) {
        handler.post(() -> {
            devices.didReceive(serialNumber, bytes);
            update(null);
        });
    }

    @Override
    public boolean initializeFittingState(GeneralStatus.GeneralState generalState) {
        Model.Log.i(TAG, "initializeFittingState() generalState: " + generalState);
        mediatorGeneralState = GeneralStatus.GeneralState.STOPPED;
        return true;
    }

    /**
     * An observer that is already registered counts as success. A new observer is added only if it
     * accepts the current state passed to initializeSession.
     */
    public boolean register(final SessionObserver observer) {
        if (observers.contains(observer)) {
            Model.Log.w(TAG, "register() contains: true, observer: " + observer);
            return true;
        }
        Model.Log.i(TAG, "register() observer: " + observer);
        if (observer.initializeSession(generalState)) {
            observers.add(observer);
            return true;
        }
        return false;
    }

    /**
     * Removes the observer if it is present. The result is false either way.
     */
    public boolean unregister(final SessionObserver observer) {
        if (!observers.contains(observer)) {
            Model.Log.w(TAG, "unregister() contains: false, observer: " + observer);
        } else {
            Model.Log.i(TAG, "unregister() observer=" + observer);
            observers.remove(observer);
        }

        return false;
    }
}
