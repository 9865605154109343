/*
 * Carries one object notification: an integer object id, an addressing context without a non-null
 * annotation, and the object's serialized bytes; change observers receive lists of these.
 */
package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

public final class ObjectMessage {
    
    public ObjectMessage(
            int objectId,
            ArrayContext context,
            @NonNull byte[] serializedObjectPayload) {
        this.objectId = objectId;
        // context may be null, in which case toString prints it as null.
        this.context = context;
        // The payload array is stored by reference, so the caller and getSerializedObjectPayload
        // share the same bytes.
        this.serializedObjectPayload = serializedObjectPayload;
    }
    
    public int getObjectId() {
        // objectId has no range check; any int, including negatives, is kept as passed.
        return objectId;
    }
    
    /** Addressing context inside the table */
    public ArrayContext getContext() {
        return context;
    }
    
    /** Binary representation of the serialized payload. */
    @NonNull
    public byte[] getSerializedObjectPayload() {
        return serializedObjectPayload;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ObjectMessage");
        builder.append("{");
        builder.append("objectId=");
        builder.append(objectId);
        builder.append(",");
        builder.append("context=");
        builder.append(context);
        builder.append(",");
        builder.append("serializedObjectPayload=");
        builder.append(serializedObjectPayload);
        builder.append("}");
        return builder.toString();
    }

    final int objectId;

    final ArrayContext context;

    final byte[] serializedObjectPayload;

}
