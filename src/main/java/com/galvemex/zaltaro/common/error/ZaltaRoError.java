package com.galvemex.zaltaro.common.error;

/**
 * An error of the remote support library: a message and, when one caused it, the throwable.
 */
public class ZaltaRoError {

    private final String errorMsg;

    private final Throwable throwable;

    public ZaltaRoError(String errorMsg) {
        this(errorMsg, null);
    }

    public ZaltaRoError(String errorMsg, Throwable throwable) {
        this.errorMsg = errorMsg;
        this.throwable = throwable;
    }

    /**
     * Takes the throwable's message, or its class name when it has none.
     */
    public ZaltaRoError(Throwable throwable) {
        this(throwable.getMessage() != null ? throwable.getMessage() : throwable.getClass().getSimpleName(), throwable);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ZaltaRoError{errorMsg='" + errorMsg + "'" + (throwable != null ? ", throwable=" + throwable : "") + "}";
    }
}
