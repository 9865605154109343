/*
 * Holds an object id and its MCArrayContext as final fields, read through getters and printed by
 * toString.
 */
package com.galvemex.mobilecore;

final class MCObjectRequest {
    final short objectId;

    /**
     * Unlike the message, notification and response types, this carries no content bytes.
     */
    final MCArrayContext arrayContext;

    public MCObjectRequest(
            short objectId,
            MCArrayContext arrayContext) {
        this.objectId = objectId;
        this.arrayContext = arrayContext;
    }

    public MCArrayContext getArrayContext() {
        return arrayContext;
    }

    public short getObjectId() {
        return objectId;
    }

    @Override
    public String toString() {
        return "MCObjectRequest{" +
                "objectId=" + objectId +
                "," + "arrayContext=" + arrayContext +
        "}";
    }
}
