package fm.liveswitch;

public abstract class Transport extends Dynamic {
    /**
     * Gets if the transport is closed.
     */
    public abstract boolean getIsClosed();

    /**
     * Gets the transport round trip time estimate.
     */
    public int getRoundTripTime() {
        // Returns -1 to mean no estimate; subclasses that measure round trip time override it.
        return -1;
    }

    /**
     * Adds a receive event handler to the transport.
     */
    public abstract void addOnReceive(IAction1<DataBuffer> value);

    /**
     * Removes a receive event handler from the transport.
     */
    public abstract void removeOnReceive(IAction1<DataBuffer> value);

    /**
     * Sends a packet over the transport.
     */
    public abstract void send(DataBuffer dataBuffer);

    /**
     * Gets the next transport sequence number.
     */
    public abstract int getNextTransportSequenceNumber();
}
