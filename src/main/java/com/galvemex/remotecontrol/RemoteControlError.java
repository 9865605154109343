package com.galvemex.remotecontrol;

import androidx.annotation.NonNull;

/** Details about an error that is reported on a remote control operation. */
public final class RemoteControlError {
    /**
     * Code and message are stored as given. With no equals or hashCode, two errors with the same
     * code and message are not equal, unlike RemoteControlWarning.
     */
    final RemoteControlErrorCode errorCode;
    final String message;

    public RemoteControlError(@NonNull RemoteControlErrorCode errorCode,
                              @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    @NonNull
    public RemoteControlErrorCode getErrorCode() {
        return errorCode;
    }

    /** Message describing the error details. */
    @NonNull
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
