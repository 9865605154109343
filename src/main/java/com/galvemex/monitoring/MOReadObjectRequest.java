/*
 * Names an object to read by an int id plus an array context and carries no payload; its id and
 * context fields have the same types as those in MOObjectMessage.
 */
package com.galvemex.monitoring;

public final class MOReadObjectRequest {

    final int objectId;

    final MOArrayContext context;

    public MOReadObjectRequest(
            int objectId,
            MOArrayContext context) {
        this.objectId = objectId;
        this.context = context;
    }

    public MOArrayContext getContext() {
        return context;
    }

    public int getObjectId() {
        return objectId;
    }

    @Override
    public String toString() {
        return "MOReadObjectRequest{" +
                "objectId=" + objectId +
                "," + "context=" + context +
                "}";
    }

}
