/*
 * Pairs a Side value with an int client handle, both fixed at construction; the getters return
 * them as stored and toString prints both fields.
 */
package com.galvemex.remotecontrol;

public final class SideBox {
    public final Side unboxed;

    public final int clientHandle;

    public SideBox(
            Side unboxed,
            int clientHandle
    ) {
        this.unboxed = unboxed;
        this.clientHandle = clientHandle;
    }

    public int getClientHandle() {
        return clientHandle;
    }

    public Side getUnboxed() {
        return unboxed;
    }

    @Override
    public String toString() {
        return "SideBox{" +
                "unboxed=" + unboxed +
                "," + "clientHandle=" + clientHandle +
                "}";
    }
}
