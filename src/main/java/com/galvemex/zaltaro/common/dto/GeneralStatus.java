package com.galvemex.zaltaro.common.dto;

import com.galvemex.zaltaro.common.error.ZaltaRoError;

/**
 * Immutable snapshot of the library state together with the error that caused it.
 */
public class GeneralStatus {
    /**
     * The general state of the library
     */
    private final GeneralState state;

    /**
     * The error related to a GeneralState change, if any
     */
    private final ZaltaRoError error;

    public enum GeneralState {
        STARTING,
        STARTED,
        STOPPING,
        STOPPED
    }

    /**
     * error is null when the state change has none, and toString then prints "error=null".
     */
    public GeneralStatus(GeneralState state, ZaltaRoError error) {
        this.state = state;
        this.error = error;
    }

    public ZaltaRoError getError() {
        return error;
    }

    public GeneralState getState() {
        return state;
    }

    @Override
    public String toString() {
        return "GeneralStatus{" +
                "state=" + state +
                ", error=" + error +
                '}';
    }

    /**
     * The reason of the stop of the library
     */
    public enum StoppedReason {
        INVALID,
        /**
         * Local user hang up
         */
        LOCALHANGUP,
        /**
         * Remote user hang up
         */
        REMOTEHANGUP
    }
}
