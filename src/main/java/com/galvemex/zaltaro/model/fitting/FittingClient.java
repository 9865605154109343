/*
 * Connects a fitting manager's client transport to FittingObserver listeners through an
 * active/passive observer model that runs on the main looper. When the model is started,
 * starting() clears the cached room credentials and binds to the room so initializeRoomState() can
 * refill them, then starts the client transport with those values. Transport status from the
 * manager arrives in didChangeState(), which records the transport state and pushes an update to
 * the observers. Any other entity, or an unexpected state, is turned into an error instead. The
 * startedTransport and stoppedTransport flags limit the cycle to one start and one stop, and both
 * reset when the transport reports STOPPED.
 */
package com.galvemex.zaltaro.model.fitting;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.FittingStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.manager.fitting.FittingClientListener;
import com.galvemex.zaltaro.manager.fitting.FittingManager;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.zaltaro.model.room.Room;
import com.galvemex.zaltaro.model.room.RoomObserver;

import java.util.HashMap;

public class FittingClient implements
		FittingClientListener,
		RoomObserver,
		RSActivePassiveObserverModel.Delegate<FittingObserver> {

	private static final String TAG = "FittingClient";

	/**
	 * Milliseconds returned by getStoppingDelayMs().
	 */
	private static final int DELAY = 200;

	private final FittingManager fittingManager;
	private final Room room;
	private final RSActivePassiveObserverModel<FittingObserver> model;
	private final Handler handler;

	/**
	 * The last state reported for CLIENT_TRANSPORT, which starts as STOPPED; allStarted() and
	 * allStopped() read only this field.
	 */
	private GeneralStatus.GeneralState transportState;
	/**
	 * Room credentials, written only by initializeRoomState() while a STARTED room is bound during
	 * starting().
	 */
	private String authenticationToken;
	private String roomId;
	private Object payload;
	/**
	 * Set once startClient() has been issued; with stoppedTransport it blocks a second start or
	 * stop until the transport reports STOPPED.
	 */
	private boolean startedTransport;
	private boolean stoppedTransport;

	public FittingClient(FittingManager fittingManager, Room room) {
		this.fittingManager = fittingManager;
		this.room = room;
		fittingManager.addClientListener(this);
		// The model and the status callbacks share this main-looper handler, so this class's state
		// is changed on a single thread.
		handler = new Handler(Looper.getMainLooper());
		model = new RSActivePassiveObserverModel<>(TAG, handler);
		model.setDelegate(this);
		transportState = GeneralStatus.GeneralState.STOPPED;
	}

	@Override
	public boolean allStarted() {
		return transportState == GeneralStatus.GeneralState.STARTED;
	}

	@Override
	public boolean allStopped() {
		return transportState == GeneralStatus.GeneralState.STOPPED;
	}

	public boolean bindObserver(FittingObserver observer) {
		return model.bind(observer);
	}

	@Override
	public void didChange(GeneralStatus.GeneralState generalState) {
	}

	@Override
	public void didChangeRoomState(GeneralStatus.GeneralState generalState, String authenticationToken, String roomId, Object payload, HashMap<String, String> zaltaRoTokens, ZaltaRoError error) {
	}

	@Override
	public void didChangeState(FittingStatus status) {
		// Posting moves the manager's callback, which may come from any thread, onto the main
		// looper before any field is touched.
		handler.post(() -> {
			Model.Log.i(TAG, "didChangeState()" +
					" entity: " + status.getFittingEntity() +
					", state: " + status.getFittingEntityState() +
					", error: " + status.getError());
			ZaltaRoError error = status.getError();
			switch (status.getFittingEntity()) {
			case CLIENT_TRANSPORT:
				switch (status.getFittingEntityState()) {
				// A STOPPED report ends the cycle, so the next starting() can start the transport
				// again.
				case STOPPED: {
						startedTransport = false;
						stoppedTransport = false;
					}
					break;
				case STARTING:
				case STOPPING:
				case STARTED:
					break;
				// For an unknown transport state, an error is reported and transportState keeps
				// its previous value.
				default: {
						error = new ZaltaRoError(
								"entity: " + status.getFittingEntity() +
								", state: " + status.getFittingEntityState() +
								", error: " + status.getError()
						);
						model.update(error, false);
						return;
					}
				}
				transportState = status.getFittingEntityState();
				break;
			// A status for any entity other than CLIENT_TRANSPORT becomes an error and leaves
			// transportState unchanged.
			default:
				error = new ZaltaRoError(
						"entity: " + status.getFittingEntity() +
						", state: " + status.getFittingEntityState() +
						", error: " + status.getError()
				);
				break;
			}
			// For the known transport states this forwards the status's own error, which is null
			// when there is none.
			model.update(error, false);
		});
	}

	@Override
	public boolean initialize(FittingObserver observer, GeneralStatus.GeneralState generalState) {
		switch (generalState) {
		case STOPPED:
		case STARTING:
		case STOPPING:
		case STARTED:
			return observer.initializeFittingState(generalState);
		default:
			Model.Log.e(TAG, "initialize() modelGeneralState: " + generalState);
			return false;
		}
	}

	@Override
	public boolean initializeRoomState(GeneralStatus.GeneralState generalState, String authenticationToken, String roomId, Object payload, HashMap<String, String> zaltaRoTokens) {
		// Only a STARTED room supplies credentials; for any other state the fields stay null, so
		// starting() returns an error.
		switch (generalState) {
		case STOPPED:
		case STARTING:
		case STOPPING:
			Model.Log.e(TAG, "initializeRoomState()" +
					" roomId: " + roomId +
					", generalState: " + generalState +
					", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
					", payload: " + Model.Log.getPlaceholder(payload));
			break;
		case STARTED:
			Model.Log.i(TAG, "initializeRoomState()" +
					" roomId: " + roomId +
					", generalState: " + generalState +
					", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
					", payload: " + Model.Log.getPlaceholder(payload));
			this.authenticationToken = authenticationToken;
			this.roomId = roomId;
			this.payload = payload;
			break;
		default:
			Model.Log.e(TAG, "initializeRoomState()" +
					" roomId: " + roomId +
					", generalState: ??" +
					", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
					", payload: " + Model.Log.getPlaceholder(payload));
			break;
		}
		// Returns false for every state; the useful result is the side effect on the cached
		// fields.
		return false;
	}

	@Override
	public void notify(FittingObserver observer, GeneralStatus.GeneralState generalState, ZaltaRoError error) {
		switch (generalState) {
		case STOPPED:
		case STARTING:
		case STOPPING:
		case STARTED:
			observer.didChangeFittingState(generalState, error);
			break;
		default:
			Model.Log.e(TAG, "notify() modelGeneralState: " + generalState);
			break;
		}
	}

	public void didDisconnectDeviceHandle(int deviceHandle) {
		fittingManager.didDisconnectDeviceHandle(deviceHandle);
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#getStoppingDelayMs()
	 */
	@Override
	public int getStoppingDelayMs() {
		return DELAY;
	}

	public void sendData(int deviceHandle, byte data[]) {
		fittingManager.sendData(deviceHandle, data);
	}

	@Override
	public ZaltaRoError starting() {
		// Once a start or stop has been issued in this cycle, further calls succeed without acting
		// until a STOPPED report clears the flags.
		if (startedTransport || stoppedTransport) {
			return null;
		}
		// Clearing the fields first means only values delivered by this binding are used.
		authenticationToken = null;
		roomId = null;
		payload = null;

		// Binding delivers the current room state through initializeRoomState()
		room.bindObserver(this);

		// For example, if the room is in STARTING, all three fields stay null and the error lists
		// them, with the token and payload masked by the log placeholder.
		if (payload == null || authenticationToken == null || roomId == null) {
			return new ZaltaRoError(
					"roomId: " + roomId +
							", authenticationToken: " + Model.Log.getPlaceholder(authenticationToken) +
							", payload: " + Model.Log.getPlaceholder(payload)
			);
		}

		fittingManager.startClient(null, authenticationToken, payload, roomId);
		startedTransport = true;
		return null;
	}

	@Override
	public void stopping() {
		// stopClient() is issued only when the transport is not STOPPED, a start was issued, and
		// no stop has been issued yet in this cycle.
		if (transportState == GeneralStatus.GeneralState.STOPPED) {
			return;
		}
		if (!startedTransport) {
			return;
		}
		if (stoppedTransport) {
			return;
		}
		fittingManager.stopClient();
		stoppedTransport = true;
	}

	public boolean unbindObserver(FittingObserver observer) {
		return model.unbind(observer);
	}

}
