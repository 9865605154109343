/*
 * Carries an object id, an array context and an already serialized byte payload as one message;
 * the payload stays raw bytes and is never decoded here.
 */
package com.galvemex.monitoring;

public final class MOObjectMessage {

    final int objectId;

    final MOArrayContext context;

    final byte[] serializedObjectPayload;

    public MOObjectMessage(
            int objectId,
            MOArrayContext context,
            byte[] serializedObjectPayload) {
        this.objectId = objectId;
        this.context = context;
        this.serializedObjectPayload = serializedObjectPayload;
    }

    public MOArrayContext getContext() {
        return context;
    }

    public int getObjectId() {
        return objectId;
    }

    /**
     * Returns the stored array itself, so callers share it with this message.
     */
    public byte[] getSerializedObjectPayload() {
        return serializedObjectPayload;
    }

    @Override
    public String toString() {
        // The byte array is concatenated by reference, so the output shows its type and identity
        // hash, not its contents.
        return "MOObjectMessage{" +
                "objectId=" + objectId +
                "," + "context=" + context +
                "," + "serializedObjectPayload=" + serializedObjectPayload +
                "}";
    }

}
