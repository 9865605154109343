package com.galvemex.remotecontrol;

/** Represents a request to read an object. */
public final class ReadObjectRequest {
    /** Id of the object to read. */
    final int objectId;
    final ArrayContext context;

    /**
     * Stores objectId and context without checks, so any int is accepted, including negative ids.
     */
    public ReadObjectRequest(int objectId,
                             ArrayContext context) {
        this.objectId = objectId;
        this.context = context;
    }

    public ArrayContext getContext() {
        return context;
    }

    /** Id of the object to read. */
    public int getObjectId() {
        return objectId;
    }

    @Override
    public String toString() {
        return "ReadObjectRequest{" +
                "objectId=" + objectId + "," +
                "context=" + context +
            "}";
    }

}
