package com.galvemex.zaltaro.model.zaltaro;

/**
 * Steps of a remote support session, from start to the end of the call.
 */
public enum ZaltaRoState {
    /** No session. */
    STOPPED,
    /** The session is starting: authentication and presence. */
    STARTING,
    /** In the rendezvous rooms, waiting for the care professional. */
    LOOKING_FOR_HCP,
    /** The care professional is in the room: the call can be accepted. */
    CALLING_HCP,
    /** The call is running. */
    CONFERENCE,
    /** The call's connection is being restored. */
    RESTARTING,
    /** The session is ending. */
    STOPPING
}
