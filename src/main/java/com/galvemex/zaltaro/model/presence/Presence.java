package com.galvemex.zaltaro.model.presence;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.ConnectionInfo;
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus.GeneralState;
import com.galvemex.zaltaro.common.dto.PresenceRoomStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model.Log;
import com.galvemex.zaltaro.manager.presence.PresenceListener;
import com.galvemex.zaltaro.manager.presence.PresenceManager;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.zaltaro.model.authentication.RSAuthentication;
import com.galvemex.zaltaro.model.authentication.RSAuthenticationObserver;
import com.galvemex.zaltaro.model.authentication.RSAuthenticationState;
import com.galvemex.zaltaro.model.configuration.RSConfiguration;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;

/**
 * Manages the joined presence rooms and observes the manager changes.
 * Modifications of the list of joined rooms are passed to the manager.
 */
public class Presence implements
        PresenceListener,
        RSAuthenticationObserver,
        RSActivePassiveObserverModel.Delegate<PresenceObserver> {

    private static final String TAG = Presence.class.getSimpleName();

    /**
     * Milliseconds, returned by getStoppingDelayMs.
     */
    private static final int DELAY = 200;

    private final RSActivePassiveObserverModel<PresenceObserver> model;

    /**
     * The handler to run code on the main thread.
     */
    private final Handler handler;

    /**
     * The presence manager object.
     */
    private final PresenceManager presenceManager;

    /**
     * The RS Authentication object.
     */
    private final RSAuthentication authentication;

    private final RSConfiguration configuration;

    /**
     * The joined presence rooms.
     */
    private final Map<String, PresenceRoom> presenceRooms;

    /**
     * The authentication state.
     */
    private RSAuthenticationState generalState;

    /**
     * The authentication token.
     */
    private String authenticationToken;

    /**
     * The presence manager state.
     */
    private GeneralStatus.GeneralState presenceManagerState;

    /**
     * didBindAuthentication tracks registration with the authentication. didStartManager and
     * didStopManager allow start and stop to be issued at most once per manager run. Both are
     * reset only when the manager reports STOPPED.
     */
    private boolean didBindAuthentication, didStartManager, didStopManager;

    /**
     * Constructor for {@link Presence}.
     *
     * @param presenceManager Presence manager.
     * @param authentication RS Authentication.
     */
    public Presence(
            PresenceManager presenceManager,
            RSAuthentication authentication,
            RSConfiguration configuration
    ) {
        this.presenceManager = presenceManager;
        this.authentication = authentication;
        this.configuration = configuration;

        this.presenceManager.addListener(this);

        // Uses the main looper, so all posted state changes run on one thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.model = new RSActivePassiveObserverModel<>("Presence", handler);
        this.model.setDelegate(this);

        presenceManagerState = GeneralState.STOPPED;
        generalState = RSAuthenticationState.STOPPED;

        presenceRooms = new HashMap<>();
    }

    /**
     * Constructor for {@link Presence} with a given handler and observer model.
     *
     * @param presenceManager Presence manager.
     * @param authentication RS Authentication.
     * @param handler Handler to run code on.
     * @param model Observer model.
     */
    public Presence(
            PresenceManager presenceManager,
            RSAuthentication authentication,
            RSConfiguration configuration,
            Handler handler,
            RSActivePassiveObserverModel<PresenceObserver> model
    ) {
        // Same setup as the other constructor, but with a caller-supplied handler and model, so
        // both can be replaced, e.g. in tests.
        this.presenceManager = presenceManager;
        this.authentication = authentication;
        this.configuration = configuration;

        this.presenceManager.addListener(this);

        this.handler = handler;
        this.model = model;
        this.model.setDelegate(this);

        presenceManagerState = GeneralState.STOPPED;
        generalState = RSAuthenticationState.STOPPED;

        presenceRooms = new HashMap<>();
    }

    /**
     * Initializes immediately each observer on bind with state and necessary information.
     *
     * @param presenceObserver Observer to be initialized.
     * @param modelGeneralState Model general state.
     *
     * @return True if the state has been initialized.
     */
    @Override
    public boolean initialize(PresenceObserver presenceObserver, GeneralState modelGeneralState) {
        String token;
        GeneralState general;
        HashMap<String, PresenceRoom> currentPresenceRooms;
        // Only STARTED hands out the token and a copy of the rooms. Every other state passes null
        // for both.
        switch (modelGeneralState) {
            case STOPPED:
                general = GeneralState.STOPPED;
                token = null;
                currentPresenceRooms = null;
                break;
            case STARTING:
                general = GeneralState.STARTING;
                token = null;
                currentPresenceRooms = null;
                break;
            case STARTED:
                general = GeneralState.STARTED;
                token = authenticationToken;
                currentPresenceRooms = new HashMap<>(presenceRooms);
                break;
            case STOPPING:
                general = GeneralState.STOPPING;
                token = null;
                currentPresenceRooms = null;
                break;
            default:
                Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
                return false;
        }
        return presenceObserver.initializePresenceState(general, token, currentPresenceRooms);
    }

    /**
     * Notifies all observing objects with general changes.
     *
     * @param presenceObserver Observer to be notified.
     * @param modelGeneralState Model general state.
     * @param error Error if present.
     */
    @Override
    public void notify(PresenceObserver presenceObserver, GeneralState modelGeneralState, ZaltaRoError error) {
        GeneralState general;
        String token = null;
        // The token is passed only in STARTED. Every other state sends null.
        switch (modelGeneralState) {
            case STOPPED:
                general = GeneralState.STOPPED;
                break;
            case STARTING:
                general = GeneralState.STARTING;
                break;
            case STARTED:
                general = GeneralState.STARTED;
                token = authenticationToken;
                break;
            case STOPPING:
                general = GeneralState.STOPPING;
                break;
            default:
                Log.e(TAG, "notify() modelGeneralState: " + modelGeneralState);
                return;
        }
        presenceObserver.didChangePresenceState(general, token, error);
    }

    @Override
    public boolean allStarted() {
        // Requires the binding, STARTED authentication and a STARTED manager all at once.
        return didBindAuthentication && generalState == RSAuthenticationState.STARTED
                && presenceManagerState == GeneralState.STARTED;
    }

    @Override
    public boolean allStopped() {
        // Authentication state is not checked here, only that the binding is gone and the manager
        // is STOPPED.
        return !didBindAuthentication && presenceManagerState == GeneralState.STOPPED;
    }

    /**
     * Adds and initiates with current status an {@link PresenceObserver} to the Presence.
     *
     * @param observer Observer to add.
     *
     * @return True if successfully.
     */
    public boolean bindObserver(PresenceObserver observer) {
        return model.bind(observer);
    }

    /**
     * Does nothing.
     *
     * @param generalState The general presence state.
     */
    @Override
    public void didChange(GeneralStatus.GeneralState generalState) {
        // not supported
    }

    /**
     * Enqueues {@link Runnable} to notify the Presence about a change in the authentication status.
     *
     * @param generalState The authentication state.
     * @param authenticationToken The authentication token.
     * @param zaltaRoError A possible error, null otherwise.
     */
    @Override
    public void didChangeAuthenticationState(
            @NonNull RSAuthenticationState generalState, String authenticationToken,
            ZaltaRoError zaltaRoError
    ) {
        handler.post(() -> {
            // Events that arrive after unbinding, or before binding, are ignored and never reach
            // the model.
            if (!didBindAuthentication) {
                Log.w(TAG, "didChangeAuthenticationState()"
                        + " didBindAuthentication: " + false
                        + ", authState: " + generalState
                        + ", authToken: " + Log.getPlaceholder(authenticationToken)
                        + ", error: " + zaltaRoError);
                return;
            }

            Log.i(TAG, "didChangeAuthenticationState() authState: " + generalState
                    + ", authToken: " + Log.getPlaceholder(authenticationToken)
                    + ", error: " + zaltaRoError);

            ZaltaRoError error;
            switch (generalState) {
                case STOPPED:
                case STARTING:
                case STOPPING:
                    error = zaltaRoError;
                    this.generalState = generalState;
                    this.authenticationToken = null;
                    break;
                case STARTED:
                    error = zaltaRoError;
                    this.generalState = generalState;
                    this.authenticationToken = authenticationToken;
                    // The state is still recorded as STARTED, but a missing token is turned into
                    // an error for observers.
                    if (authenticationToken == null) {
                        error = new ZaltaRoError("authToken: null, error: " + zaltaRoError);
                    }
                    break;
                default:
                    // The message carries the previously stored state, which is left unchanged
                    // here.
                    error = new ZaltaRoError("authState: " + this.generalState);
                    break;
            }

            model.update(error, false);
        });
    }

    /**
     * Enqueues {@link Runnable} to notify the Presence about a state change of a room.
     *
     * @param state The {@link PresenceRoomStatus} object.
     */
    @Override
    public void didChangeRoomState(PresenceRoomStatus state) {
        handler.post(() -> {
            Log.i(TAG, "didChangeRoomState() presenceRoomStatus: " + state);

            // Only rooms first added by enterRoom are tracked. Status for unknown room ids is
            // ignored.
            if (updatePresenceRoom(state)) {
                for (PresenceObserver observer : model.getObservers()) {
                    String roomId = state.getRoomId();
                    PresenceRoom presenceRoom = presenceRooms.get(roomId);
                    observer.didChangePresenceRoom(roomId, presenceRoom, state.getError());
                }
            }
        });
    }

    /**
     * Enqueues {@link Runnable} to notify the Presence about a general state change.
     *
     * @param generalStatus The {@link GeneralStatus} object.
     */
    @Override
    public void didChangeState(GeneralStatus generalStatus) {
        handler.post(() -> {
            Log.i(TAG, "didChangeState() status: " + generalStatus);

            ZaltaRoError error = generalStatus.getError();
            switch (generalStatus.getState()) {
                // Falls through on purpose, so STOPPED also updates presenceManagerState.
                case STOPPED:
                    // When the manager has stopped, remove all rooms/items.
                    presenceRooms.clear();
                    didStartManager = false;
                    didStopManager = false;
                case STARTED:
                case STARTING:
                case STOPPING:
                    presenceManagerState = generalStatus.getState();
                    break;
                default:
                    // An unknown state is not stored. Only the error is passed on.
                    error = new ZaltaRoError("didChangeState() status: " + generalStatus);
                    break;
            }

            model.update(error, false);
        });
    }

    /**
     * Updates the PresenceRoom associated with the id of the given PresenceRoomStatus, when existing.
     *
     * @param status PresenceRoomStatus to use.
     *
     * @return Boolean indicating if the PresenceRoom was successfully updated.
     */
    private boolean updatePresenceRoom(PresenceRoomStatus status) {

        boolean background = false;

        PresenceRoom room = presenceRooms.get(status.getRoomId());

        if (room != null) {

            // Any state other than ENTERED counts as not entered.
            boolean hasEntered = status.getPresenceRoomState() == PresenceRoomStatus.PresenceRoomState.ENTERED;

            PresenceRoom newRoom;

            // A remote status changes only the remote flag, and a local status only the local
            // flag. Payload and info are always taken from the latest status.
            if (status.isRemote()) {

                newRoom = new PresenceRoom(room.hasLocalEntered(), hasEntered, status.getPayload(), status.getInfo());
            } else {

                newRoom = new PresenceRoom(hasEntered, room.hasRemoteEntered(), status.getPayload(), status.getInfo());
            }

            // The room is replaced by a new instance, never changed in place.
            presenceRooms.put(status.getRoomId(), newRoom);

            background = true;

        }

        return background;
    }

    /**
     * Stops the manager immediately.
     */
    public void emergencyStop() {
        // Skips leaving rooms and does not touch the start/stop flags.
        presenceManager.stop();
    }

    /**
     * Enters a presence room.
     *
     * @param id Id of the room.
     */
    public void enterRoom(String id) {
        // Entering an id that is already tracked does nothing more.
        if (presenceRooms.containsKey(id)) {

            Log.w(TAG, "enterRoom() contains: " + true
                    + ", roomId: " + id
            );

        } else {

            Log.i(TAG, "enterRoom() roomId: " + id);

            // Tracked right away with both flags false, before the manager reports any room state.
            presenceRooms.put(id, new PresenceRoom(false, false, null, null));

            presenceManager.enterRoom(id);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStoppingDelayMs() {
        return DELAY;
    }

    /**
     * Initializes the state of Presence with an authentication.
     *
     * @param authState Current authentication state.
     * @param authToken Current authentication token.
     *
     * @return True if up to date.
     */
    @Override
    public boolean initializeAuthenticationState(
            @NonNull RSAuthenticationState authState, String authToken
    ) {
        Log.i(TAG, "initializeAuthenticationState() authState: " + authState
                + ", authToken: " + Log.getPlaceholder(authToken));

        // STARTED without a token is rejected and leaves the stored state as it was.
        switch (authState) {
            case STOPPED:
            case STARTING:
            case STOPPING:
                generalState = authState;
                authenticationToken = null;
                return true;
            case STARTED:
                if (authToken != null) {
                    generalState = authState;
                    authenticationToken = authToken;
                    return true;
                }
                Log.e(TAG, "initializeAuthenticationState() authToken: null");
                return false;
            default:
                Log.e(TAG, "initializeAuthenticationState() authState: " + authState);
                return false;
        }
    }

    /**
     * Leaves a presence room.
     *
     * @param id Id of the joined room.
     */
    public void leaveRoom(String id) {
        PresenceRoom room = presenceRooms.get(id);

        if (room != null) {

            Log.i(TAG, "leaveRoom() roomId: " + id);

            // The entry stays in presenceRooms. Rooms are only cleared when the manager reports
            // STOPPED.
            presenceManager.leaveRoom(id);
        } else {

            Log.i(TAG, "leaveRoom() contains: " + false + ", roomId: " + id);
        }
    }

    /**
     * Sends connection information (Rendezvous Id) to the joined room.
     *
     * @param connectionInfo The connection information.
     * @param roomId The Id of the joined room.
     */
    public void sendConnectionInfo(ConnectionInfo connectionInfo, String roomId) {
        // Dropped without notice unless everything has started and the room is tracked.
        if (allStarted()) {
            PresenceRoom presenceRoom = presenceRooms.get(roomId);

            if (presenceRoom != null) {
                presenceManager.sendConnectionInfo(connectionInfo, roomId);
            }
        }
    }

    /**
     * Bind for authentication updates and start manager when possible.
     *
     * @return A possible starting {@link ZaltaRoError}.
     */
    @Override
    public ZaltaRoError starting() {
        if (didBindAuthentication && generalState == RSAuthenticationState.STARTED) {
            // didStopManager blocks a restart until the manager reports STOPPED, which resets both
            // flags.
            if (!didStartManager && !didStopManager) {
                presenceManager.start(configuration.getParameters(), authenticationToken);
                didStartManager = true;
            }
        } else if (!didBindAuthentication){
            // Activate observation of authentication manager only when necessary and only once.
            didBindAuthentication = authentication.bindObserver(this);
            if (!didBindAuthentication) {
                return new ZaltaRoError("didBindAuthentication: " + false);
            }

            // If authentication is already STARTED after binding, the manager is started in this
            // same call.
            if (generalState == RSAuthenticationState.STARTED) {
                // Recurses only once, as didBindAuthentication is now true.
                return starting();
            }
        }
        return null;
    }

    /**
     * Unbind observer and stop manager when possible.
     */
    @Override
    public void stopping() {
        // Only rooms the local device has entered are left. Stop is sent once per run.
        if (presenceManagerState != GeneralState.STOPPED && didStartManager && !didStopManager) {
            // Leave all joined rooms and then stop presence manager.
            Set<Map.Entry<String, PresenceRoom>> presenceRoomsEntries = this.presenceRooms.entrySet();
            for (Map.Entry<String, PresenceRoom> presenceRoomEntry : presenceRoomsEntries) {
                PresenceRoom presenceRoom = presenceRoomEntry.getValue();
                if (presenceRoom.hasLocalEntered()) {
                    presenceManager.leaveRoom(presenceRoomEntry.getKey());
                }
            }
            presenceManager.stop();
            didStopManager = true;
        }
        if (didBindAuthentication) {
            // The flag takes the result of unbindObserver, so the binding is still treated as
            // active if that call returns true.
            didBindAuthentication = authentication.unbindObserver(this);
        }
    }

    /**
     * Removes an observer from Presence.
     *
     * @param observer Observer to remove.
     *
     * @return True if successfully.
     */
    public boolean unbindObserver(PresenceObserver observer) {
        return model.unbind(observer);
    }
}
