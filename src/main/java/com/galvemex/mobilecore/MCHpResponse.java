/*
 * Groups a response's Hp command id, ack byte and payload into final fields, read through getters
 * and printed by toString.
 */
package com.galvemex.mobilecore;

final class MCHpResponse {
    final byte hpCommandId;

    final byte ack;

    /**
     * Stored by reference; toString shows the array's type and hash code rather than its contents.
     */
    final byte[] payload;

    public MCHpResponse(
            byte hpCommandId,
            byte ack,
            byte[] payload) {
        this.hpCommandId = hpCommandId;
        this.ack = ack;
        this.payload = payload;
    }

    public byte getAck() {
        return ack;
    }

    public byte getHpCommandId() {
        return hpCommandId;
    }

    public byte[] getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "MCHpResponse{" +
                "hpCommandId=" + hpCommandId +
                "," + "ack=" + ack +
                "," + "payload=" + payload +
        "}";
    }
}
