/*
 * Tracks which rendezvous room a Presence connection has settled on and publishes that selection
 * to RoomObserver instances through an RSActivePassiveObserverModel. The model drives starting()
 * and stopping() and checks allStarted()/allStopped(); starting() first binds this object to
 * Presence, then, once presence reports STARTED, enters every rendezvous room. Presence callbacks
 * are posted to the handler, where they update the state, token and selected room (id, payload,
 * info) and call model.update(). The model then calls initialize() or notify() to hand a snapshot
 * to each observer. stopping() clears the selection and unbinds from Presence.
 */
package com.galvemex.zaltaro.model.room;

import android.os.Handler;
import android.os.Looper;

import com.galvemex.zaltaro.common.dto.ConnectionInfo;
import com.galvemex.zaltaro.common.dto.GeneralStatus.GeneralState;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.zaltaro.model.presence.Presence;
import com.galvemex.zaltaro.model.presence.PresenceObserver;
import com.galvemex.zaltaro.model.presence.PresenceRoom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Room implements PresenceObserver, RSActivePassiveObserverModel.Delegate<RoomObserver> {
	
	private static final String TAG = Room.class.getSimpleName();
	/**
	 * Returned by getStoppingDelayMs() as the stopping delay in milliseconds.
	 */
	private static final int DELAY = 200;

	private final RSActivePassiveObserverModel<RoomObserver> model;
	private final Presence presence;
	private final Handler handler;

	private GeneralState generalState;
	private String authenticationToken;
	private String roomId;
	private Object payload;
	private HashMap<String, String> info;
	/**
	 * Failure per rendezvous room id, keyed so repeated failures from one room count once; cleared
	 * when binding and when unbinding leaves didBindPresence false.
	 */
	private final Map<String, ZaltaRoError> errors = new HashMap<>();

	/**
	 * Kept free of duplicates by setRendezvousIds(), so its size is the number of distinct rooms
	 * that must fail before a failure is reported.
	 */
	private List<String> rendezvousIds = new ArrayList<>();
	
	boolean rendendezvousIdAvailable;
	private boolean didBindPresence;
	private boolean didEnterRoom;

	public Room(Presence presence) {
		this.presence = presence;
		this.generalState = GeneralState.STOPPED;
		this.handler = new Handler(Looper.getMainLooper());
		this.model = new RSActivePassiveObserverModel<>(TAG, this.handler);
		this.model.setDelegate(this);
	}
	
	public Room(Presence presence, Handler handler, RSActivePassiveObserverModel<RoomObserver> model) {
		this.presence = presence;
		this.generalState = GeneralState.STOPPED;
		this.handler = handler;
		this.model = model;
		this.model.setDelegate(this);
	}
	
    /**
     * Returns false without calling presence for a null or empty array; otherwise true, whatever
     * enterRoom does with each id.
     */
    private boolean enterRooms(final String[] rooms) {
        if (rooms == null || rooms.length == 0) return false;
        for (final String room : rooms) {
        	presence.enterRoom(room);
        }
        return true;
    }
    
	/**
	 * Going through a HashSet drops the list order, e.g. [a, b, a] becomes two entries in
	 * unspecified order, so rooms are entered in no fixed order.
	 */
	private List<String> removeDuplicatesFromList(List<String> sourceList) {
		final Set<String> copySet = new HashSet<>(sourceList);
		return new ArrayList<>(copySet);
	}
    
	@Override
	public boolean allStarted() {
		// Started only when bound, presence is STARTED and a room with a payload has been
		// selected.
		return this.didBindPresence && this.generalState == GeneralState.STARTED && roomId != null && payload != null;
	}

	@Override
	public boolean allStopped() {
		// Stopped once unbound and no room entry is pending or held.
		return !this.didBindPresence && !this.didEnterRoom;
	}

	/**
	 * Observers are managed entirely by the model, which later calls initialize() and notify() on
	 * them.
	 */
	public boolean bindObserver(final RoomObserver observer) {
		return this.model.bind(observer);
	}

	@Override
	public void didChange(GeneralState state) {
	
	}
	
	@Override
	public void didChangePresenceRoom(final String roomId, final PresenceRoom room, final ZaltaRoError error) {
		// Work runs on the handler; events that arrive after unbinding are logged and dropped.
		this.handler.post(() -> {
			if (!this.didBindPresence) {
				Model.Log.w(TAG, "didChangePresenceRoom() didBindPresence: " + didBindPresence + ", room: " + roomId + ", presenceRoom:" + room + ", error:" + error);
				return;
			}
			Model.Log.i(TAG, "didChangePresenceRoom() room: " + roomId + ", presenceRoom:" + room + ", error:" + error);
			ZaltaRoError myError = error;
						
			// With a room already selected, only events for that room can change it: if either
			// side has left, the selection is cleared and reported as an error. Events for other
			// rooms fall through and update with their incoming error.
			if (this.roomId != null) {
				if (Objects.equals(this.roomId, roomId)) {
					if (!room.hasLocalEntered() || !room.hasRemoteEntered()) {
						myError = new ZaltaRoError("room: " + roomId + ", presenceRoom: " + room + ", error:" + error);
						this.roomId = null;
						payload = null;
						info = null;
					} 
				}
			} else {
				// With no room selected, the first reported room where both sides have entered and
				// that carries a payload becomes the selection; a room without a payload is
				// reported as an error.
				if (room.hasLocalEntered() && room.hasRemoteEntered()) {
					if (room.getPayload() != null && roomId != null) {
						this.roomId = roomId;
						payload = room.getPayload();
						info = room.getInfo();
						didEnterRoom = true;
					} else {
						myError = new ZaltaRoError("room: " + roomId + ", presenceRoom: " + room + ", error:" + error);
					}
				} else if (myError != null) {
					// Only report once every rendezvous room has failed
					this.errors.put(roomId, error);
					// Example: with three rendezvous ids, the first two failing rooms are logged
					// and ignored, and the third distinct failure reaches model.update().
					if (this.errors.size() < this.rendezvousIds.size()) {
						Model.Log.e(TAG, "didChangePresenceRoom() ignore room: " + roomId + ", presenceRoom: " + room + ", error:" + error);
						return;
					}
				}	
			}
			this.model.update(myError, false);
		});
	}
	
	@Override
	public void didChangePresenceState(GeneralState presState, String authToken, ZaltaRoError error) {
		this.handler.post(() -> {
			if (!this.didBindPresence) {
				Model.Log.w(TAG, "didChangePresenceState() didBindPresence: " + this.didBindPresence + ", presState: " + presState + ", authToken: " + Model.Log.getPlaceholder(authToken) + ", error: " + error);
				return;
			}
			ZaltaRoError myError = error;
			Model.Log.i(TAG, "didChangePresenceState() presState: " + presState + ", authToken: " + Model.Log.getPlaceholder(authToken) + ", error: " + myError);
			// Unknown states become an error and leave the stored state unchanged. STOPPED,
			// STARTING and STOPPING clear the token and selection. STARTED keeps the state even
			// when the token is null, but reports that as an error.
			switch (presState) {
			default:
				myError = new ZaltaRoError("presState: " + presState + ", authToken: " + Model.Log.getPlaceholder(authToken) + ", error: " + myError);
				break;
			case STOPPED:
			case STARTING:
			case STOPPING:
				generalState = presState;
				authenticationToken = null;
				this.roomId = null;
				payload = null;
				info = null;
				break;
			case STARTED:
				generalState = presState;
				authenticationToken = authToken;
				if (authToken == null) {
					myError = new ZaltaRoError("presState: " + presState + ", authToken: " + Model.Log.getPlaceholder(authToken) + ", error: " + myError);
				}
				break;
			}
			this.model.update(myError, false);
		});
	}
	
	@Override
	public int getStoppingDelayMs() {
		return DELAY;
	}

	@Override
	public boolean initialize(RoomObserver observer, GeneralState modelGeneralState) {
		GeneralState presState = null;
		String authToken = null;
		String roomId = null;
		Object payload = null;
		HashMap<String, String> info = null;
		switch (modelGeneralState) {
		case STOPPED:
			presState = GeneralState.STOPPED;
			break;
		case STARTING:
			presState = GeneralState.STARTING;
			break;
		case STOPPING:
			presState = GeneralState.STOPPING;
			break;
		case STARTED:
			presState = GeneralState.STARTED;
			authToken = authenticationToken;
			roomId = this.roomId;
			payload = this.payload;
			// Observers get a copy, so changes they make do not reach the stored info map.
			info = this.info != null ? new HashMap<>(this.info) : null;
			break;
		default:
			Model.Log.e(TAG, "initialize() modelGeneralState: " + modelGeneralState);
			return false;
		}
		return observer.initializeRoomState(presState, authToken, roomId, payload, info);
	}

	@Override
	public void notify(RoomObserver observer, GeneralState modelGeneralState, ZaltaRoError error) {
		// Like initialize(): only STARTED passes the token, the selected room and its payload.
		if (modelGeneralState == GeneralState.STARTED) {
			observer.didChangeRoomState(modelGeneralState, authenticationToken, roomId, payload, info != null ? new HashMap<>(info) : null, error);
		} else {
			observer.didChangeRoomState(modelGeneralState, null, null, null, null, error);
		}
	}
		
	@Override
	public boolean initializePresenceState(GeneralState generalState, String authenticationToken, Map<String, PresenceRoom> rooms) {
		Model.Log.i(TAG, "initializePresenceState() presState: " + generalState + ", authToken: " + Model.Log.getPlaceholder(authenticationToken) + ", presenceRooms: " + rooms);
		switch (generalState) {
		default:
			Model.Log.e(TAG, "initializePresenceState() generalState: " + this.generalState);
			return false;
		case STOPPED:
		case STARTING:
		case STOPPING:
			this.generalState = generalState;
			this.authenticationToken = null;
			this.roomId = null;
			this.payload = null;
			this.info = null;
			break;
		case STARTED:
			if (authenticationToken == null) {
				Model.Log.e(TAG, "initializePresenceState() authToken: null");
				return false;
			}
			// With no fully entered room, the state is still STARTED with its token, but nothing
			// is selected.
			String keyWithPayload = null;
			Object payloadObject = null;
			HashMap<String, String> info = null;
			for (final String key : rooms.keySet()) {
				final PresenceRoom room = rooms.get(key);
				if (room != null) {
					if (room.hasLocalEntered() && room.hasRemoteEntered()) {
						if (room.getPayload() != null) {
							keyWithPayload = key;
							payloadObject = room.getPayload();
							info = room.getInfo();
						} else {
							Model.Log.e(TAG, "initializePresenceState() roomId: " + key + ", presenceRoom: " + room);
							return false;
						}
						break;
					}
				}
			}
			if (keyWithPayload != null && payloadObject != null) {
				this.generalState = generalState;
				this.authenticationToken = authenticationToken;
				this.roomId = keyWithPayload;
				this.payload = payloadObject;
				this.info = info;
				// A room taken from the snapshot counts as entered, so starting() will not enter
				// the rendezvous rooms again.
				this.didEnterRoom = true;
			} else {
				this.generalState = generalState;
				this.authenticationToken = authenticationToken;
				this.roomId = null;
				this.payload = null;	
				this.info = null;
			}
			break;
		}
		return true;
	}
	
	@Override
	public void messageOnRoomReceived(String roomId, ZaltaRoError error) {
	}
	
	/**
	 * Only the id list is cleared; recorded errors stay until the next bind.
	 */
	public void resetIds() {
		this.rendezvousIds.clear();
	}
	
	public void sendConnectionInfo(final ConnectionInfo connectionInfo) {
		// Without a selected room there is no target, so the info is dropped.
		if (this.allStarted()) {
			Model.Log.i(TAG, "sendConnectionInfo() connectionInfo: " + connectionInfo);
			this.presence.sendConnectionInfo(connectionInfo, this.roomId);
		}
	}

	public void setRendezvousIds(final List<String> rendezvousIds) {
		// Duplicates are removed so each room is entered once and the error count can reach the
		// list size.
		this.rendezvousIds = removeDuplicatesFromList(rendezvousIds);
	}
		
	@Override
	public ZaltaRoError starting() {
		// Rooms are entered only when bound, presence is STARTED and no entry is held. Otherwise
		// this only binds if needed and returns null, waiting for a later call once presence
		// reports STARTED.
		if (!this.didBindPresence || this.generalState != GeneralState.STARTED || this.didEnterRoom) {
	        if (this.didBindPresence == false) {
	        	// No rendezvous ids is an error reported before any binding is tried.
	        	if (this.rendezvousIds.size() == 0) {
	        		return new ZaltaRoError("didBindPresence: false, subscriptionAvailable: false, rendendezvousIdAvailable: false");
	        	}
	        	this.errors.clear();
	        	this.didBindPresence = this.presence.bindObserver(this);
	        	if (this.didBindPresence == false) {
	        		return new ZaltaRoError("didBindPresence: false");
	        	} else if (this.generalState == GeneralState.STARTED) {
	        		return this.starting();
	        	}
	        }
	        return null;
		}
        ZaltaRoError error = null;
        // Because the list is non-empty at this point, enterRooms returns true here.
        this.rendendezvousIdAvailable = enterRooms(this.rendezvousIds.toArray(new String[] {}));
        if (this.rendendezvousIdAvailable == false) {
    		return new ZaltaRoError("didBindPresence: true, subscriptionAvailable: false, rendendezvousIdAvailable: false");
        }
        this.didEnterRoom = true;
        return error;
    }

	@Override
	public void stopping() {
		// The selection is cleared first whether or not an unbind follows.
		this.didEnterRoom = false;
		this.roomId = null;
		this.payload = null;
		this.info = null;
		if (this.didBindPresence) {
			// didBindPresence takes the result of unbindObserver; the errors and token are cleared
			// only when that result is false.
			this.didBindPresence = this.presence.unbindObserver(this);
            if (this.didBindPresence == false) {
            	this.errors.clear();
            	this.authenticationToken = null;
            }
    	}
	}

	public boolean unbindObserver(final RoomObserver observer) {
		return this.model.unbind(observer);
	}
}
