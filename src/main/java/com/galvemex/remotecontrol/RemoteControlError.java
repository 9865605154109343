package com.galvemex.remotecontrol;

import g.n0_2;

/** Details about an error that is reported on a remote control operation. */
public final class RemoteControlError {
    /**
     * Code and message are stored as given. With no equals or hashCode, two errors with the same
     * code and message are not equal, unlike RemoteControlWarning.
     */
    final RemoteControlErrorCode errorCode;
    final String message;

    public RemoteControlError(@n0_2 RemoteControlErrorCode errorCode,
                              @n0_2 String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @n0_2
    public RemoteControlErrorCode getErrorCode() {
        return errorCode;
    }

    /** Message describing the error details. */
    @n0_2
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RemoteControlError{" +
                "errorCode=" + errorCode + "," +
                "message=" + message +
            "}";
    }

}
