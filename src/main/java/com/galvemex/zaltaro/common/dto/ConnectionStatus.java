package com.galvemex.zaltaro.common.dto;

import org.jetbrains.annotations.NotNull;

/**
 * Encapsulation class which describes connection state of a given device
 */
public class ConnectionStatus {

    /**
     * The handle of the device
     */
    private final int deviceHandle;

    /**
     * Connection state of the device
     */
    private final State state;

    /**
     * Error description, if any
     */
    private final String error;

    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    /**
     * No checks are made here. Null state or error are kept and shown as "null" by toString.
     */
    public ConnectionStatus(int deviceHandle, State state, String error) {
        this.deviceHandle = deviceHandle;
        this.state = state;
        this.error = error;
    }

    public int getDeviceHandle() {
        return deviceHandle;
    }

    public String getError() {
        return error;
    }

    public State getState() {
        return state;
    }

    @Override
    @NotNull
    public String toString() {
        return "ConnectionStatus{" +
                "deviceHandle=" + deviceHandle +
                ", state=" + state +
                ", error='" + error + '\'' +
                '}';
    }
}
