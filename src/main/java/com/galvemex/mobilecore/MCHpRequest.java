/*
 * Groups an Hp command id, the payload bytes and a response size into final fields, read through
 * getters and printed by toString.
 */
package com.galvemex.mobilecore;

final class MCHpRequest {
    final byte hpCommandId;

    /**
     * The array is stored and returned by reference, so changes made by any holder are visible
     * through getPayload; toString prints the array's type and hash code, not its bytes.
     */
    final byte[] payload;

    /**
     * Signed byte, so a size stored as (byte) 200 reads back as -56.
     */
    final byte responseSize;

    public MCHpRequest(
            byte hpCommandId,
            byte[] payload,
            byte responseSize) {
        this.hpCommandId = hpCommandId;
        this.payload = payload;
        this.responseSize = responseSize;
    }

    public byte getHpCommandId() {
        return hpCommandId;
    }

    public byte[] getPayload() {
        return payload;
    }

    public byte getResponseSize() {
        return responseSize;
    }

    @Override
    public String toString() {
        return "MCHpRequest{" +
                "hpCommandId=" + hpCommandId +
                "," + "payload=" + payload +
                "," + "responseSize=" + responseSize +
        "}";
    }
}
