/*
 * Starts and stops a fitting server in steps and reports the combined progress through an
 * RSActivePassiveObserverModel, for which it is the delegate. starting first binds to the Room to
 * collect an authentication token, room id and payload, then binds to the FittingMediator as a
 * FittingObserver to learn the connection state, and only when that state is STARTED asks the
 * FittingManager to start the server. The manager reports transport and loop states through
 * didChangeState and the mediator reports the connection state through didChangeFittingState; both
 * are posted to the handler and end in model.update. allStarted and allStopped combine these
 * states, and boolean flags record start and stop requests already sent so each goes out once
 * until a STOPPED report clears them.
 */
package com.galvemex.zaltaro.model.fitting;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.FittingStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus.GeneralState;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.manager.fitting.FittingManager;
import com.galvemex.zaltaro.manager.fitting.FittingServerListener;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.zaltaro.model.room.Room;
import com.galvemex.zaltaro.model.room.RoomObserver;

import java.util.HashMap;
import java.util.List;

public class Fitting implements FittingServerListener, RoomObserver, FittingObserver, RSActivePassiveObserverModel.Delegate<FittingObserver> {

    private static final String TAG = "Fitting";
    /**
     * Returned by getStoppingDelayMs, in milliseconds.
     */
    private static final int DELAY = 200;

    private final FittingManager fittingManager;
    private final FittingMediator mediator;
    private final Room room;
    private final Handler handler;
    private final RSActivePassiveObserverModel<FittingObserver> model;

    /**
     * True while bound to the mediator as its observer; didChangeFittingState ignores reports
     * while it is false.
     */
    private boolean didBindConnectionFitting;
    /**
     * Start flags are set together when startServer is sent and stop flags together when
     * stopServer is sent; each entity's pair clears only when that entity reports STOPPED.
     */
    private boolean didStartTransport;
    private boolean didStopTransport;
    private boolean didStartLoop;
    private boolean didStopLoop;

    private GeneralState connectionGeneralState;
    private GeneralState transportState;
    private GeneralState loopState;

    /**
     * Room credentials, written only by initializeRoomState on a STARTED room and cleared at the
     * start of each unbound starting call.
     */
    private String authenticationToken;
    private String roomId;
    private Object payload;


    public Fitting(FittingManager fittingManager, FittingMediator mediator, Room room) {
        // 1. init
        this.fittingManager = fittingManager;
        // Registers as the FittingManager's server listener, the source of didChangeState and
        // didReceiveData calls.
        this.fittingManager.addServerListener(this);

        this.mediator = mediator;
        this.room = room;

        // Posting to the main looper serializes the state callbacks, so every state change they
        // make runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());

        // 2. active-passive
        this.model = new RSActivePassiveObserverModel<>(TAG, this.handler);
        this.model.setDelegate(this);

        // 3. active
        this.connectionGeneralState = GeneralState.STOPPED;
        this.transportState = GeneralState.STOPPED;
        this.loopState = GeneralState.STOPPED;
    }

    /**
     * Same setup as the first constructor but with a supplied handler and model, so callbacks run
     * on whatever looper that handler uses.
     */
    public Fitting(
            FittingManager fittingManager,
            FittingMediator mediator,
            Room room,
            Handler handler,
            RSActivePassiveObserverModel<FittingObserver> model
    ) {
        // 1. init
        this.fittingManager = fittingManager;
        this.fittingManager.addServerListener(this);

        this.mediator = mediator;
        this.room = room;

        this.handler = handler;

        // 2. active-passive
        this.model = model;
        this.model.setDelegate(this);

        // 3. active
        this.connectionGeneralState = GeneralState.STOPPED;
        this.transportState = GeneralState.STOPPED;
        this.loopState = GeneralState.STOPPED;
    }

    /*
     * Operation
     */

    @Override
    public boolean allStarted() {
        // Needs the mediator bound and all three tracked states at STARTED; e.g. transport and
        // loop STARTED with the connection STARTING still gives false.
        return this.didBindConnectionFitting &&
                this.connectionGeneralState == GeneralState.STARTED &&
                this.transportState == GeneralState.STARTED &&
                this.loopState == GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        // The connection state is not checked here; being unbound from the mediator stands in for
        // it, alongside STOPPED transport and loop.
        return !this.didBindConnectionFitting &&
                this.transportState == GeneralState.STOPPED &&
                this.loopState == GeneralState.STOPPED;
    }

    /* Required by observer pattern */
    public boolean bindObserver(FittingObserver observer) {
        return this.model.bind(observer);
    }

    /* Proxy to Fitting Mediator */
    @Override
    public List<Integer> deviceHandles() {
        Model.Log.i(TAG, "deviceHandles()");
        return this.mediator.deviceHandles();
    }

    /* Required by observer pattern */
    public boolean registerObserver(FittingObserver observer) {
        return this.model.register(observer);
    }

    /* Proxy to Fitting Mediator */
    @Override
    public void rebootHd(final int deviceHandle) {
        Model.Log.i(TAG, "rebootHd() deviceHandle: " + deviceHandle);
        this.mediator.rebootHd(deviceHandle);
    }


    @Override
    public ZaltaRoError starting() {
        // Bound with the connection STARTED: the server start can go out.
        if (this.didBindConnectionFitting && this.connectionGeneralState == GeneralState.STARTED) {
            // The server is started only when no start or stop is outstanding for either entity;
            // e.g. after stopServer the stop flags stay set until both transport and loop report
            // STOPPED, and until then starting returns null without a new request.
            if (!this.didStartTransport && !this.didStopTransport && !this.didStartLoop && !this.didStopLoop) {
                // One startServer call covers both transport and loop, so both start flags are
                // set; the first argument is always null here.
                this.fittingManager.startServer(null, this.authenticationToken, this.payload, this.roomId);
                this.didStartTransport = true;
                this.didStartLoop = true;
            }
            return null;
        } else if (!this.didBindConnectionFitting) {
            // The credentials are cleared before binding to the Room, so the check below passes
            // only if initializeRoomState, the one method that sets them, runs in between with a
            // STARTED room.
            this.authenticationToken = null;
            this.roomId = null;
            this.payload =  null;
            this.room.bindObserver(this);

            if (this.payload != null && this.authenticationToken != null && this.roomId != null) {
                // Binds to the mediator; on success the recursive call enters the first branch if
                // the connection is already STARTED, otherwise it reaches the final return null
                // and waits for didChangeFittingState.
                this.didBindConnectionFitting = this.mediator.bindObserver(this);

                return this.didBindConnectionFitting ? this.starting() :
                        new ZaltaRoError("didBindConnectionFitting: false");
            } else {
                // Names which credential is missing; the token and payload go through
                // getPlaceholder while the room id is written as is.
                return new ZaltaRoError("roomId: " + this.roomId +
                        ", authenticationToken: " + Model.Log.getPlaceholder(this.authenticationToken) +
                        ", payload: " + Model.Log.getPlaceholder(this.payload)
                );
            }
        }
        // Reached when bound but the connection is not yet STARTED; no error is returned, and
        // progress depends on later state reports.
        return null;
    }

    @Override
    public void stopping() {
        // stopServer is sent only if transport or loop was started by this instance, has not been
        // sent a stop yet and has not already reported STOPPED; one call covers both, so both stop
        // flags are set.
        if ((this.transportState != GeneralState.STOPPED && this.didStartTransport && !this.didStopTransport) ||
                (this.loopState != GeneralState.STOPPED && this.didStartLoop && !this.didStopLoop)) {
            this.fittingManager.stopServer();
            this.didStopTransport = true;
            this.didStopLoop = true;
        }
        // The mediator is unbound after any server stop request, even while transport or loop are
        // still stopping.
        if (this.didBindConnectionFitting) {
            this.didBindConnectionFitting = this.mediator.unbindObserver(this);
        }
    }

    /* Required by observer pattern */
    public boolean unbindObserver(FittingObserver observer) {
        return this.model.unbind(observer);
    }

    /* Required by observer pattern */
    public boolean unregisterObserver(FittingObserver observer) {
        return this.model.unregister(observer);
    }


    /*
     * Property
     */

    /* Forwards received fitting data to the mediator */
    @Override
    public void didReceiveData(int deviceHandle, byte[] data) {
        // Runs on the caller's thread, not posted to the handler, and hands the same array to the
        // mediator.
        this.mediator.didReceiveFittingData(deviceHandle, data);
    }

    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }


    /*
     * Property. Model delegate
     */

    @Override
    public boolean initialize(FittingObserver observer, GeneralState modelGeneralState) {
        GeneralState generalState;
        // Passes each of the four known states through unchanged; any other value is logged and
        // false is returned without calling the observer.
        switch (modelGeneralState) {
            case STOPPED:
                generalState = GeneralState.STOPPED;
                break;
            case STARTING:
                generalState = GeneralState.STARTING;
                break;
            case STOPPING:
                generalState = GeneralState.STOPPING;
                break;
            case STARTED:
                generalState = GeneralState.STARTED;
                break;
            default:
                Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }
        return observer.initializeFittingState(generalState);
    }

    @Override
    public void notify(FittingObserver observer, GeneralState modelGeneralState, ZaltaRoError error) {
        GeneralState generalState;
        // Same mapping as initialize; an unknown state is logged and the observer is not notified.
        switch (modelGeneralState) {
            case STOPPED:
                generalState = GeneralState.STOPPED;
                break;
            case STARTING:
                generalState = GeneralState.STARTING;
                break;
            case STOPPING:
                generalState = GeneralState.STOPPING;
                break;
            case STARTED:
                generalState = GeneralState.STARTED;
                break;
            default:
                Model.Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }
        observer.didChangeFittingState(generalState, error);
    }


    /*
     * Observer
     */

    @Override
    public void didChange(GeneralState generalState) {}

    /**
     * Room changes after binding are ignored; credentials are taken only in initializeRoomState.
     */
    @Override
    public void didChangeRoomState(GeneralState generalState, String authenticationToken, String roomId,
                                   Object payload, HashMap<String, String> clientCredentials,
                                   ZaltaRoError error) {}

    @Override
    public boolean initializeRoomState(GeneralState generalState, String authenticationToken, String roomId,
                                       Object payload, HashMap<String, String> clientCredentials) {
        // Only STARTED stores the credentials; any other state logs an error and leaves them null,
        // which makes starting return its missing-credentials error. The method returns false in
        // every case.
        switch (generalState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
                Model.Log.e(TAG, "initializeRoomState() roomId: " + roomId +
                        ", generalState: " + generalState +
                        ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
                        ", payload: " + Model.Log.getPlaceholder(payload)
                );
                break;
            case STARTED:
                Model.Log.i(TAG, "initializeRoomState() roomId: " + roomId +
                        ", generalState: " + generalState +
                        ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
                        ", payload: " + Model.Log.getPlaceholder(payload)
                );

                this.authenticationToken = authenticationToken;
                this.roomId = roomId;
                this.payload = payload;
                break;
            default:
                Model.Log.e(TAG, "initializeRoomState() roomId: " + roomId +
                        ", generalState: ??" +
                        ", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
                        ", payload: " + Model.Log.getPlaceholder(payload)
                );
                break;
        }
        return false;
    }


    @Override
    public void didChangeState(FittingStatus fittingStatus) {
        // Handled on the handler thread; both server entities use the same scheme, and an entity
        // other than transport or loop only produces an error.
        this.handler.post(() -> {
            Model.Log.i(TAG, "didChangeState() entity: " + fittingStatus.getFittingEntity() +
                    ", state: " + fittingStatus.getFittingEntityState() +
                    ", error: " + fittingStatus.getError()
            );
            ZaltaRoError error;
            switch (fittingStatus.getFittingEntity()) {
                case SERVER_TRANSPORT:
                    switch (fittingStatus.getFittingEntityState()) {
                        // STOPPED clears this entity's flags and then falls through to record the
                        // state; e.g. once transport and loop both report STOPPED, starting may
                        // send startServer again.
                        case STOPPED:
                            this.didStartTransport = false;
                            this.didStopTransport = false;
                            // fall through
                        case STARTING:
                        case STOPPING:
                        case STARTED:
                            this.transportState = fittingStatus.getFittingEntityState();
                            error = fittingStatus.getError();
                            break;
                        default:
                            // Unrecognized states are not stored; an error describing the report
                            // is sent instead.
                            error = new ZaltaRoError("entity: " + fittingStatus.getFittingEntity() +
                                    ", state: " + fittingStatus.getFittingEntityState() +
                                    ", error: " + fittingStatus.getError()
                            );
                            break;
                    }
                    break;
                case SERVER_LOOP:
                    switch (fittingStatus.getFittingEntityState()) {
                        case STOPPED:
                            this.didStartLoop = false;
                            this.didStopLoop = false;
                            // fall through
                        case STARTING:
                        case STOPPING:
                        case STARTED:
                            this.loopState = fittingStatus.getFittingEntityState();
                            error = fittingStatus.getError();
                            break;
                        default:
                            error = new ZaltaRoError("entity: " + fittingStatus.getFittingEntity() +
                                    ", state: " + fittingStatus.getFittingEntityState() +
                                    ", error: " + fittingStatus.getError()
                            );
                            break;
                    }
                    break;
                default:
                    error = new ZaltaRoError("entity: " + fittingStatus.getFittingEntity() +
                            ", state: " + fittingStatus.getFittingEntityState() +
                            ", error: " + fittingStatus.getError()
                    );
                    break;
            }
            // Every report ends in an update carrying either the report's own error or the
            // synthesized one.
            this.model.update(error, Boolean.FALSE);
        });
    }

    /* Required by FittingObserver */
    @Override
    public boolean initializeFittingState(GeneralState generalState) {
        // Unlike initializeRoomState, any of the four states is accepted and stored as the
        // connection state, returning true.
        switch (generalState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
            case STARTED:
                Model.Log.i(TAG, "initializeFittingState() generalState: " + generalState);
                this.connectionGeneralState = generalState;
                return true;
            default:
                Model.Log.e(TAG, "initializeFittingState() generalState: " + generalState);
                return false;
        }
    }

    /* Required by FittingObserver */
    @Override
    public void didChangeFittingState(GeneralState generalState, ZaltaRoError error) {
        this.handler.post(() -> {
            // Reports while not bound to the mediator are logged and dropped without any model
            // update.
            if (!didBindConnectionFitting) {
                Model.Log.w(TAG, "didChangeFittingState()" +
                        " didBindConnectionFitting: " + false +
                        ", generalState: " + generalState +
                        ", error: " + error
                );
                return;
            }

            Model.Log.i(TAG, "didChangeFittingState() generalState: " + generalState + ", error: " + error);

            ZaltaRoError localError;
            switch (generalState) {
                case STOPPED:
                case STARTING:
                case STOPPING:
                case STARTED:
                    this.connectionGeneralState = generalState;
                    localError = error;
                    break;
                default:
                    localError = new ZaltaRoError("generalState: " + generalState + ", error: " + error);
                    break;
            }
            this.model.update(localError, Boolean.FALSE);
        });
    }

}
