/*
 * Holds an object id, its MCArrayContext and content bytes as final fields, read through getters
 * and printed by toString.
 */
package com.galvemex.mobilecore;

final class MCObjectNotification {
    /**
     * Signed short, so an id stored as (short) 40000 reads back as -25536.
     */
    final short objectId;

    final MCArrayContext arrayContext;

    /**
     * Stored and returned by reference; toString prints the array's type and hash code, not its
     * bytes.
     */
    final byte[] content;

    public MCObjectNotification(
            short objectId,
            MCArrayContext arrayContext,
            byte[] content) {
        this.objectId = objectId;
        this.arrayContext = arrayContext;
        this.content = content;
    }

    public MCArrayContext getArrayContext() {
        return arrayContext;
    }

    public byte[] getContent() {
        return content;
    }

    public short getObjectId() {
        return objectId;
    }

    @Override
    public String toString() {
        return "MCObjectNotification{" +
                "objectId=" + objectId +
                "," + "arrayContext=" + arrayContext +
                "," + "content=" + content +
        "}";
    }
}
