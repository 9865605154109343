package com.galvemex.mobilecore

/**
 * Neither send method returns a result. Incoming data reaches callers only through
 * PacketReceivedObserver.
 */
interface FittingChannel {
    /**
     * Because this is a fun interface, an observer can be passed as a lambda. Unregistering then
     * needs the same instance that was registered.
     */
    fun interface PacketReceivedObserver {
        /**
         * Invoked when a packet has been received from a device.
         *
         * @param device the device the packet was received from.
         * @param data the received data.
         */
        fun onPacketReceived(device: Device, data: ByteArray)
    }

    /**
     * Sends the given packet to the remote.
     *
     * @param data the data to send.
     */
    fun sendPacket(data: ByteArray)

    /**
     * Sends a packet containing a HP command ID and the given payload to the remote.
     *
     * @param hpCommandId the HP command ID to send.
     * @param data the payload to send.
     */
    fun sendHpPacket(hpCommandId: Byte, data: ByteArray)

    /**
     * Registers a new observer for packet events on this communication channel.
     *
     * @param observer the observer to add, must not be null.
     */
    fun registerObserver(observer: PacketReceivedObserver)

    /**
     * Unregisters an existing observer for packet events on this communication channel.
     *
     * @param observer the observer to remove, must not be null.
     */
    fun unregisterObserver(observer: PacketReceivedObserver)
}
