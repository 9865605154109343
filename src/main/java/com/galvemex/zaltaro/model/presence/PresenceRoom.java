package com.galvemex.zaltaro.model.presence;

import com.galvemex.zaltaro.common.utils.Model.Log;

import java.util.HashMap;

/**
 * A presence room with the entry state of both peers, the local and the remote device.
 */
public class PresenceRoom {

    /**
     * Instances never change after construction. Presence swaps in a new room on each status
     * update.
     */
    private final boolean localHasEntered;

    private final boolean remoteHasEntered;

    private final Object payload;

    private final HashMap<String, String> info;

    /**
     * Constructor for PresenceRoom.
     *
     * @param localHasEntered Whether the local device has entered the room or not.
     * @param remoteHasEntered Whether the remote device has entered the room or not.
     * @param payload The payload for the room.
     * @param info The info for the room.
     */
    public PresenceRoom(boolean localHasEntered, boolean remoteHasEntered, Object payload, HashMap<String, String> info) {
        this.localHasEntered = localHasEntered;
        this.remoteHasEntered = remoteHasEntered;
        this.payload = payload;
        this.info = info;
    }

    /**
     * Get the info of the room.
     *
     * @return The info of the room.
     */
    public HashMap<String, String> getInfo() {

        if (info != null) {

            // Returns a copy, so callers cannot change the room's map. A null info stays null.
            return new HashMap<>(info);
        } else {

            return null;
        }
    }

    /**
     * Get the payload of the room.
     *
     * @return The payload of the room.
     */
    public Object getPayload() {
        // The payload is returned as is, without a copy.
        return payload;
    }

    /**
     * Whether the local device has entered the room or not.
     *
     * @return Boolean indicating whether the local device has entered the room or not.
     */
    public boolean hasLocalEntered() {
        return localHasEntered;
    }

    /**
     * Whether the remote device has entered the room or not.
     *
     * @return Boolean indicating whether the remote device has entered the room or not.
     */
    public boolean hasRemoteEntered() {
        return remoteHasEntered;
    }

    /**
     * Return the string representation of the PresenceRoom.
     *
     * @return The PresenceRoom as a String.
     */
    @Override
    public String toString() {
        // The payload is logged through Log.getPlaceholder, while info is printed in full.
        return "PresenceRoom{" +
                "localHasEntered=" + localHasEntered +
                ", remoteHasEntered=" + remoteHasEntered +
                ", payload=" + Log.getPlaceholder(payload) +
                ", info=" + info +
                '}';
    }
}
