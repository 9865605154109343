package com.galvemex.zaltaro.model.zaltaro;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galvemex.zaltaro.common.dto.ConnectionInfo;
import com.galvemex.zaltaro.common.dto.GeneralStatus;
import com.galvemex.zaltaro.common.dto.GeneralStatus.GeneralState;
import com.galvemex.zaltaro.common.error.ZaltaRoError;
import com.galvemex.zaltaro.common.utils.Model;
import com.galvemex.zaltaro.model.authentication.RSAuthentication;
import com.galvemex.zaltaro.model.conference.Conference;
import com.galvemex.zaltaro.model.conference.ConferenceAudioVideoObserver;
import com.galvemex.zaltaro.model.conference.ConferenceDelegate;
import com.galvemex.zaltaro.model.fitting.Fitting;
import com.galvemex.zaltaro.model.fitting.FittingObserver;
import com.galvemex.zaltaro.model.room.Room;
import com.galvemex.zaltaro.model.room.RoomObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The remote support session. start() hands the token to the authentication and binds the room,
 * which brings up presence and enters the rendezvous rooms (LOOKING_FOR_HCP). Once the care
 * professional is in a room the session is CALLING_HCP; acceptCall() binds the conference with the
 * video container, and when it has started the session is in CONFERENCE and the fitting channel is
 * bound. stop(), an error or the end of the conference unbind everything again (STOPPING, STOPPED).
 * Every method runs on the main thread, where the bound models report too.
 */
public class ZaltaRo implements RoomObserver, ConferenceDelegate, FittingObserver, ConferenceAudioVideoObserver {

    private static final String TAG = ZaltaRo.class.getSimpleName();

    private final RSAuthentication authentication;
    private final Room room;
    private final Conference conference;
    private final Fitting fitting;
    private final Handler handler;
    private final List<ZaltaRoObserver> observers = new ArrayList<>();

    /**
     * The peer info sent to the room while the call runs; sent again whenever a value changes.
     */
    private final ConnectionInfo connectionInfo = new ConnectionInfo();

    private ZaltaRoState state = ZaltaRoState.STOPPED;
    private ZaltaRoStatus.HcpInfo hcpInfo;
    private GeneralState conferenceState = GeneralState.STOPPED;
    private boolean didBindRoom, didBindConference, didBindFitting;

    public ZaltaRo(RSAuthentication authentication, Room room, Conference conference, Fitting fitting) {
        this.authentication = authentication;
        this.room = room;
        this.conference = conference;
        this.fitting = fitting;
        this.handler = new Handler(Looper.getMainLooper());
        conference.registerAudioVideoObserver(this);
    }

    private ZaltaRoStatus status() {
        return new ZaltaRoStatus(state, hcpInfo);
    }

    private void setState(ZaltaRoState newState, ZaltaRoError error) {
        if (newState == state && error == null) {
            return;
        }
        Model.Log.i(TAG, "setState() " + state + " -> " + newState + ", error: " + error);
        state = newState;
        if (newState == ZaltaRoState.STOPPED) {
            hcpInfo = null;
        }
        final ZaltaRoStatus status = status();
        for (final ZaltaRoObserver observer : new ArrayList<>(observers)) {
            observer.didChangeZaltaRoStatus(status, error);
        }
    }

    public ZaltaRoState getState() {
        return state;
    }

    /**
     * The observer gets the current status at once; it is kept only if it accepts it.
     */
    public boolean registerObserver(ZaltaRoObserver observer) {
        if (observers.contains(observer)) {
            return true;
        }
        if (!observer.initializeZaltaRoStatus(status())) {
            Model.Log.e(TAG, "registerObserver() initialize: false, observer: " + observer);
            return false;
        }
        observers.add(observer);
        return true;
    }

    public boolean unregisterObserver(ZaltaRoObserver observer) {
        observers.remove(observer);
        return false;
    }

    /**
     * Starts a session for the given rendezvous ids. A session already running is left as it is.
     */
    public void start(String authenticationToken, List<String> rendezvousIds, ZaltaRoObserver observer) {
        if (observer != null) {
            registerObserver(observer);
        }
        if (state != ZaltaRoState.STOPPED) {
            Model.Log.w(TAG, "start() state: " + state);
            return;
        }
        Model.Log.i(TAG, "start() rendezvousIds: " + rendezvousIds);
        setState(ZaltaRoState.STARTING, null);
        authentication.setToken(authenticationToken);
        room.setRendezvousIds(rendezvousIds != null ? rendezvousIds : new ArrayList<>());
        didBindRoom = room.bindObserver(this);
        if (!didBindRoom) {
            stop(new ZaltaRoError("didBindRoom: false"));
        }
    }

    /**
     * Accepts the care professional's call: the conference starts with its views in viewContainer.
     * Only while CALLING_HCP.
     */
    public void acceptCall(ViewGroup viewContainer, boolean audioMuted, boolean videoMuted) {
        if (state != ZaltaRoState.CALLING_HCP || didBindConference) {
            Model.Log.w(TAG, "acceptCall() state: " + state + ", didBindConference: " + didBindConference);
            return;
        }
        Model.Log.i(TAG, "acceptCall() audioMuted: " + audioMuted + ", videoMuted: " + videoMuted);
        didBindConference = conference.bindDelegate(this, viewContainer, audioMuted, videoMuted);
        if (!didBindConference) {
            stop(new ZaltaRoError("didBindConference: false"));
        }
    }

    /**
     * Ends the session, as the user hanging up.
     */
    public void stop() {
        stop(null);
    }

    private void stop(ZaltaRoError error) {
        if (state == ZaltaRoState.STOPPED || state == ZaltaRoState.STOPPING) {
            return;
        }
        setState(ZaltaRoState.STOPPING, error);
        if (didBindFitting) {
            didBindFitting = fitting.unbindObserver(this);
        }
        if (didBindConference) {
            didBindConference = conference.unbindDelegate(this);
        }
        if (didBindRoom) {
            didBindRoom = room.unbindObserver(this);
            room.resetIds();
        }
        authentication.setToken(null);
        conferenceState = GeneralState.STOPPED;
        // Posted, so observers see STOPPING before STOPPED.
        handler.post(() -> {
            if (state == ZaltaRoState.STOPPING) {
                setState(ZaltaRoState.STOPPED, null);
            }
        });
    }

    /**
     * Used from the models' callbacks: unbinding while a model notifies its observers would change
     * the list it is going through, so the stop runs right after.
     */
    private void postStop(ZaltaRoError error) {
        handler.post(() -> stop(error));
    }

    private void sendConnectionInfo(boolean changed) {
        if (changed) {
            room.sendConnectionInfo(connectionInfo);
        }
    }

    public void setMobileBatteryCharge(double charge) {
        sendConnectionInfo(connectionInfo.setBatteryStatus(charge));
    }

    public void setConnectionInfo(String connectionType, double connectionStrength) {
        final boolean typeChanged = connectionInfo.setConnectionType(connectionType);
        sendConnectionInfo(connectionInfo.setConnectionStrength(connectionStrength) || typeChanged);
    }

    /**
     * A phone call or similar interruption mutes the call until it ends.
     */
    public void setInterruption(boolean interruption) {
        conference.setInterruption(interruption);
    }

    /**
     * In the background the local video is paused.
     */
    public void setApplicationInBackground(boolean background) {
        conference.setBackground(background);
        sendConnectionInfo(connectionInfo.setIsAppInBackground(background));
    }

    //region - RoomObserver -
    @Override
    public boolean initializeRoomState(GeneralState generalState, String authenticationToken, String roomId, Object payload,
                                       HashMap<String, String> info) {
        return true;
    }

    @Override
    public void didChangeRoomState(GeneralState generalState, String authenticationToken, String roomId, Object payload,
                                   HashMap<String, String> info, ZaltaRoError error) {
        if (!didBindRoom) {
            return;
        }
        Model.Log.i(TAG, "didChangeRoomState() roomState: " + generalState + ", roomId: " + roomId + ", error: " + error);
        if (error != null) {
            postStop(error);
            return;
        }
        switch (generalState) {
            case STARTING:
                if (state == ZaltaRoState.STARTING) {
                    setState(ZaltaRoState.LOOKING_FOR_HCP, null);
                }
                break;
            case STARTED:
                if (state == ZaltaRoState.STARTING || state == ZaltaRoState.LOOKING_FOR_HCP) {
                    hcpInfo = ZaltaRoStatus.HcpInfo.fromRoomInfo(info);
                    setState(ZaltaRoState.CALLING_HCP, null);
                }
                break;
            default:
                postStop(new ZaltaRoError("roomState: " + generalState));
                break;
        }
    }
    //endregion - RoomObserver -

    //region - ConferenceDelegate -
    @Override
    public boolean initializeConferenceState(GeneralState generalState) {
        conferenceState = generalState;
        return true;
    }

    @Override
    public void conferenceStateDidChange(GeneralState generalState, GeneralStatus.StoppedReason stoppedReason, ZaltaRoError error) {
        if (!didBindConference) {
            return;
        }
        Model.Log.i(TAG, "conferenceStateDidChange() state: " + generalState + ", stoppedReason: " + stoppedReason + ", error: " + error);
        final GeneralState previous = conferenceState;
        conferenceState = generalState;
        if (error != null) {
            postStop(error);
            return;
        }
        switch (generalState) {
            case STARTED:
                setState(ZaltaRoState.CONFERENCE, null);
                room.sendConnectionInfo(connectionInfo);
                if (!didBindFitting) {
                    didBindFitting = fitting.bindObserver(this);
                }
                break;
            case STARTING:
                if (previous == GeneralState.STARTED) {
                    setState(ZaltaRoState.RESTARTING, null);
                }
                break;
            default:
                // The conference ended from the other side: the care professional hung up.
                postStop(null);
                break;
        }
    }
    //endregion - ConferenceDelegate -

    //region - FittingObserver -
    @Override
    public boolean initializeFittingState(GeneralState generalState) {
        return true;
    }

    @Override
    public void didChangeFittingState(GeneralState generalState, ZaltaRoError error) {
        // The call goes on whatever happens to the fitting channel.
        Model.Log.i(TAG, "didChangeFittingState() state: " + generalState + ", error: " + error);
    }
    //endregion - FittingObserver -

    //region - ConferenceAudioVideoObserver -
    @Override
    public boolean initialize(State audioState, State videoState, View localVideoView) {
        connectionInfo.setIsAudioMuted(audioState != State.UNMUTED);
        connectionInfo.setIsVideoMuted(videoState != State.UNMUTED);
        return true;
    }

    @Override
    public void didChangeAudioState(State audioState) {
        sendConnectionInfo(connectionInfo.setIsAudioMuted(audioState != State.UNMUTED));
    }

    @Override
    public void didChangeVideoState(State videoState, View localVideoView) {
        sendConnectionInfo(connectionInfo.setIsVideoMuted(videoState != State.UNMUTED));
    }
    //endregion - ConferenceAudioVideoObserver -
}
